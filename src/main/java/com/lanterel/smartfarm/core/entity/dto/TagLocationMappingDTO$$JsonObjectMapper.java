/*
 * Turns TagLocationMappingDTO into JSON and back. The parse loop reads a key, advances to its
 * value, lets parseField assign clientId or one of the three integer ids, and skips any unread
 * nested value before moving on. Unknown keys go to the BaseDTO mapper held in a static field.
 * serialize writes each non-null property and then the parent's, so a DTO with only geoId 5 set
 * writes {"geoId":5 followed by the BaseDTO output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagLocationMappingDTO$$JsonObjectMapper extends JsonMapper<TagLocationMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public TagLocationMappingDTO parse(JsonParser jsonParser) throws IOException {
    TagLocationMappingDTO instance = new TagLocationMappingDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returning null rather than an empty DTO separates a non-object input, such as [1,2], from
      // an object with no fields.
      return null;
    }
    // Members are applied in input order, so a key that appears twice keeps its last value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagLocationMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("geoId".equals(fieldName)) {
      // A JSON null gives a null geoId. Otherwise the value is read with getValueAsInt(). tagId and
      // tagLocationMappingId follow the same rule.
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("tagLocationMappingId".equals(fieldName)) {
      instance.setTagLocationMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Keys are compared exactly, so "GeoId" or "geo_id" falls through to the parent mapper and
      // does not set geoId.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagLocationMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException  {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getGeoId() != null) {
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(object.getGeoId());
    }
    if (object.getTagId() != null) {
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(object.getTagId());
    }
    if (object.getTagLocationMappingId() != null) {
      jsonGenerator.writeFieldName("tagLocationMappingId");
      jsonGenerator.writeNumber(object.getTagLocationMappingId());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
