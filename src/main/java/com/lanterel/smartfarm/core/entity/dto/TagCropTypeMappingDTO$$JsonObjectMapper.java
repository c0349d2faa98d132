/*
 * Converts TagCropTypeMappingDTO to and from JSON. parse confirms the input starts an object, then
 * for each member reads the key, moves to the value and lets parseField store it. The string
 * clientId and the four integer ids are set through the DTO's setters, and unknown keys go to the
 * BaseDTO mapper. serialize emits only the non-null properties, then the parent's, all within one
 * object when writeStartAndEnd is true.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagCropTypeMappingDTO$$JsonObjectMapper extends JsonMapper<TagCropTypeMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public TagCropTypeMappingDTO parse(JsonParser jsonParser) throws IOException {
    TagCropTypeMappingDTO instance = new TagCropTypeMappingDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagCropTypeMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) turns a number such as 42 into "42" and gives null for a JSON null.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      // Each numeric id below keeps null for a JSON null and reads the value through getValueAsInt()
      // otherwise.
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tagCropTypeMappingId".equals(fieldName)) {
      // getValueAsInt() converts other token kinds as well: 3.9 gives 3, the string "12" gives 12,
      // true gives 1, and text that is not a number gives 0.
      instance.setTagCropTypeMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tag_id".equals(fieldName)) {
      // tag_id and tagId are separate keys with separate fields. A payload holding only "tag_id":
      // 7 sets tag_id to 7 and leaves tagId null.
      instance.setTag_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagCropTypeMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException  {
    // The false case writes the fields into an object the caller has already opened, as serialize
    // does below when it calls the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getCropTypeId() != null) {
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(object.getCropTypeId());
    }
    if (object.getTagCropTypeMappingId() != null) {
      jsonGenerator.writeFieldName("tagCropTypeMappingId");
      jsonGenerator.writeNumber(object.getTagCropTypeMappingId());
    }
    if (object.getTagId() != null) {
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(object.getTagId());
    }
    if (object.getTag_id() != null) {
      jsonGenerator.writeFieldName("tag_id");
      jsonGenerator.writeNumber(object.getTag_id());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
