/*
 * Converts ActivityAttributesMasterDTO to and from JSON with a Jackson parser and generator. parse
 * accepts only an object and dispatches each key through parseField. parseField sets the attribute
 * id, name and name Trn, and gives any other key to the shared BaseDTO mapper. serialize writes
 * the non-null own fields and then the base fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JsonObjectMapper for {@link ActivityAttributesMasterDTO}
 */
public final class ActivityAttributesMasterDTO$$JsonObjectMapper extends JsonMapper<ActivityAttributesMasterDTO> {
  /**
   * Resolved once at class initialisation and used for all keys and fields not owned by this
   * class.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ActivityAttributesMasterDTO parse(JsonParser jsonParser) throws IOException {
    ActivityAttributesMasterDTO instance = new ActivityAttributesMasterDTO();
    // Moves a parser that has not started onto its first token so the object check can work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and reported as null instead of an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested array or object value left unread by parseField; a plain value needs no
      // skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributesMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeId".equals(fieldName)) {
      // JSON null keeps the id null; "9" or 9 gives 9, and text that is not a number gives 0.
      instance.setAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString(null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      // attributeName and attributeNameTrn are independent keys; neither falls back to the other
      // when absent.
      instance.setAttributeNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributesMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeId() != null) {
      jsonGenerator.writeFieldName("attributeId");
      jsonGenerator.writeNumber(object.getAttributeId());
    }
    // Fields that are null are omitted rather than written as JSON null.
    if (object.getAttributeName() != null) {
      jsonGenerator.writeStringField("attributeName", object.getAttributeName());
    }
    if (object.getAttributeNameTrn() != null) {
      jsonGenerator.writeStringField("attributeNameTrn", object.getAttributeNameTrn());
    }
    // Base fields are appended inside the same braces because false tells the BaseDTO mapper not
    // to open its own object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
