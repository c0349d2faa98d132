/*
 * JSON conversion for USSDFailureMessage, covering its five own fields, four integers and one
 * string, and deferring any other name to the BaseEntity mapper. Parsing dispatches each
 * name/value pair through parseField. Serializing writes the own fields, then the BaseEntity
 * fields in the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class USSDFailureMessage$$JsonObjectMapper extends JsonMapper<USSDFailureMessage> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


  @Override
  public USSDFailureMessage parse(JsonParser jsonParser) throws IOException {
    USSDFailureMessage instance = new USSDFailureMessage();
    // Moves a parser that has not been advanced yet onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object yields null once it has been skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread nested value so the next read lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(USSDFailureMessage instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // Each id is a primitive int, so a JSON null, a missing field or unparsable text all yield
      // 0.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("ussdConfigurationId".equals(fieldName)) {
      instance.setUssdConfigurationId(jsonParser.getValueAsInt());
    } else if ("ussdErrorId".equals(fieldName)) {
      instance.setUssdErrorId(jsonParser.getValueAsInt());
    } else if ("ussdFailureId".equals(fieldName)) {
      instance.setUssdFailureId(jsonParser.getValueAsInt());
    } else if ("ussdFailureMessage".equals(fieldName)) {
      // A JSON null, object or array leaves the message null.
      instance.setUssdFailureMessage(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(USSDFailureMessage object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // All four ids are written unconditionally and the message is left out when null, so the
    // output always carries at least these four numbers.
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    jsonGenerator.writeNumberField("ussdConfigurationId", object.getUssdConfigurationId());
    jsonGenerator.writeNumberField("ussdErrorId", object.getUssdErrorId());
    jsonGenerator.writeNumberField("ussdFailureId", object.getUssdFailureId());
    if (object.getUssdFailureMessage() != null) {
      jsonGenerator.writeStringField("ussdFailureMessage", object.getUssdFailureMessage());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
