/*
 * Converts PlotAdditionalAttribute objects to and from JSON as a LoganSquare mapper, using
 * Jackson's streaming parser and generator. parse walks one JSON object key by key and hands each
 * value to parseField. parseField either calls the matching setter or passes an unknown key to the
 * BaseEntity mapper. serialize writes the non-null fields, then lets the BaseEntity mapper add its
 * fields to the same object. Every numeric field is an Integer, so a JSON null and a missing key
 * both leave the field null, and serialize then omits it.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlotAdditionalAttribute$$JsonObjectMapper extends JsonMapper<PlotAdditionalAttribute> {
  /**
   * Mapper for the superclass, looked up once when this class loads; parseField and serialize
   * delegate inherited fields to it.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public PlotAdditionalAttribute parse(JsonParser jsonParser) throws IOException {
    com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute instance = new com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute();
    // A freshly created parser has no current token yet, so it is moved onto the first one; a
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null; skipChildren
    // consumes a whole array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips to the end of an object or array value that parseField did not consume; after a
      // scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString(null));
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as null, which getValueAsInt alone would turn into
      // 0; a string such as "7" still becomes 7.
      instance.setCompanyId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("plotAttributeId".equals(fieldName)) {
      instance.setPlotAttributeId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Keys this class does not know go to the BaseEntity mapper; a repeated key simply
      // overwrites the earlier value through its setter.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when this object is written inside an enclosing mapper's object,
    // so that caller supplies the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeName() != null) {
      jsonGenerator.writeStringField("attributeName", object.getAttributeName());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeStringField("attributeValue", object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getPlotAttributeId() != null) {
      jsonGenerator.writeNumberField("plotAttributeId", object.getPlotAttributeId());
    }
    if (object.getSequence() != null) {
      jsonGenerator.writeNumberField("sequence", object.getSequence());
    }

    // Passing false puts the inherited fields after this class's fields, inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
