/*
 * Reads and writes the audit fields shared by entity subclasses (active flag, creator and modifier
 * ids, creation and modification dates) between JSON and a BaseEntity. The BatchConfiguration and
 * BatchPool mappers hold it as their parent mapper. They pass each field name they don't recognise
 * to parseField, and they call serialize with writeStartAndEnd false so these fields land inside
 * the subclass's own JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class BaseEntity$$JsonObjectMapper extends JsonMapper<BaseEntity> {

  /**
   * Names not matched here are ignored, so this is the last stop for fields a subclass mapper
   * passes up.
   */
  public void parseField(BaseEntity object, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("active".equals(fieldName)) {
      object.setActive(jsonParser.getValueAsBoolean());
    }
    else if ("createdBy".equals(fieldName)) {
      // Assigns the field directly rather than through setCreatedBy, whose int parameter could not
      // take the null that a JSON null maps to; lastModifiedBy below does the same.
      object.createdBy = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null;
    }
    else if ("createdDate".equals(fieldName)) {
      object.setCreatedDate(jsonParser.getValueAsString(null));
    }
    else if ("lastModifiedBy".equals(fieldName)) {
      object.lastModifiedBy = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null;
    }
    else if ("lastModifiedDate".equals(fieldName)) {
      object.setLastModifiedDate(jsonParser.getValueAsString(null));
    }
  }

  public BaseEntity parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    return null;
    }

  public void serialize(BaseEntity object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The active flag is a primitive and is always written. The boxed and String fields below are
    // omitted when null, so a later parse leaves them null.
    boolean value = object.isActive();
    jsonGenerator.writeFieldName("active");
    jsonGenerator.writeBoolean(value);
    if (object.getCreatedBy() != null) {
      Integer value1 = object.getCreatedBy();
      jsonGenerator.writeFieldName("createdBy");
      jsonGenerator.writeNumber(value1);
    }
    if (object.getCreatedDate() != null) {
      String value2 = object.getCreatedDate();
      jsonGenerator.writeFieldName("createdDate");
      jsonGenerator.writeString(value2);
    }
    if (object.getLastModifiedBy() != null) {
      Integer value3 = object.getLastModifiedBy();
      jsonGenerator.writeFieldName("lastModifiedBy");
      jsonGenerator.writeNumber(value3);
    }
    if (object.getLastModifiedDate() != null) {
      String value4 = object.getLastModifiedDate();
      jsonGenerator.writeFieldName("lastModifiedDate");
      jsonGenerator.writeString(value4);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
