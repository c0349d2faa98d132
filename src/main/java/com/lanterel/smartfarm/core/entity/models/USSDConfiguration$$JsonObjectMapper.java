/*
 * Reads and writes USSDConfiguration as JSON, covering its eleven own fields and deferring
 * anything else to the BaseEntity mapper. It therefore skips the TransactionEntity level and never
 * reads or writes `_id`. Parsing loops over name/value pairs and routes each through parseField by
 * exact name. Serializing writes this class's fields in alphabetical order, then the BaseEntity
 * fields in the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class USSDConfiguration$$JsonObjectMapper extends JsonMapper<USSDConfiguration> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


  @Override
  public USSDConfiguration parse(JsonParser jsonParser) throws IOException {
    USSDConfiguration instance = new USSDConfiguration();
    // A parser that has not been advanced yet is moved onto its first token before the object
    // check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, returns null after skipping it whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that a field handler left unread, keeping the loop
      // aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(USSDConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amountCaptured".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, an object or an array, and turns
      // numbers and booleans into text, so 250 becomes "250".
      instance.setAmountCaptured(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // The int fields are primitives, so a null, missing or unparsable value leaves 0, while a
      // numeric string such as "5" is converted to 5.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("configurationName".equals(fieldName)) {
      instance.setConfigurationName(jsonParser.getValueAsString(null));
    } else if ("countryId".equals(fieldName)) {
      instance.setCountryId(jsonParser.getValueAsInt());
    } else if ("miscellaneous".equals(fieldName)) {
      instance.setMiscellaneous(jsonParser.getValueAsString(null));
    } else if ("recipientNumber".equals(fieldName)) {
      instance.setRecipientNumber(jsonParser.getValueAsString(null));
    } else if ("referenceID".equals(fieldName)) {
      instance.setReferenceID(jsonParser.getValueAsString(null));
    } else if ("ussdConfigurationId".equals(fieldName)) {
      // The primary key is parsed like any other int, and nothing here rejects a missing id, which
      // stays 0.
      instance.setUssdConfigurationId(jsonParser.getValueAsInt());
    } else if ("ussdFormat".equals(fieldName)) {
      instance.setUssdFormat(jsonParser.getValueAsString(null));
    } else if ("ussdResponse".equals(fieldName)) {
      instance.setUssdResponse(jsonParser.getValueAsString(null));
    } else if ("vendorId".equals(fieldName)) {
      instance.setVendorId(jsonParser.getValueAsInt());
    } else {
      // Name matching is case-sensitive, so "referenceId" would miss the referenceID branch and go
      // to BaseEntity instead.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(USSDConfiguration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // String fields are written only when non-null, so a null amountCaptured is absent from the
    // output rather than written as null.
    if (object.getAmountCaptured() != null) {
      jsonGenerator.writeStringField("amountCaptured", object.getAmountCaptured());
    }
    // The int fields have no null state and are always written, 0 included.
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    if (object.getConfigurationName() != null) {
      jsonGenerator.writeStringField("configurationName", object.getConfigurationName());
    }
    jsonGenerator.writeNumberField("countryId", object.getCountryId());
    if (object.getMiscellaneous() != null) {
      jsonGenerator.writeStringField("miscellaneous", object.getMiscellaneous());
    }
    if (object.getRecipientNumber() != null) {
      jsonGenerator.writeStringField("recipientNumber", object.getRecipientNumber());
    }
    if (object.getReferenceID() != null) {
      jsonGenerator.writeStringField("referenceID", object.getReferenceID());
    }
    jsonGenerator.writeNumberField("ussdConfigurationId", object.getUssdConfigurationId());
    if (object.getUssdFormat() != null) {
      jsonGenerator.writeStringField("ussdFormat", object.getUssdFormat());
    }
    if (object.getUssdResponse() != null) {
      jsonGenerator.writeStringField("ussdResponse", object.getUssdResponse());
    }
    jsonGenerator.writeNumberField("vendorId", object.getVendorId());
    // Inherited fields follow this class's own fields inside the same object, because of the false
    // flag.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
