/*
 * Converts TagUserMappingDTO objects to and from JSON with the same token walk as the tag master
 * mapper, and serves as the element mapper for its tagUserMappings list. parse returns null for
 * any value that is not an object. Otherwise it reads each field through parseField, which sets
 * clientId, tagUserMappingId and userId and passes every other name to the BaseDTO mapper.
 * serialize writes only the non-null properties, then the BaseDTO fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagUserMappingDTO$$JsonObjectMapper extends JsonMapper<TagUserMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public TagUserMappingDTO parse(JsonParser jsonParser) throws IOException {
    TagUserMappingDTO instance = new TagUserMappingDTO();
    // Advancing only when there is no current token lets this work both on a fresh parser and on
    // one already placed on an array element's START_OBJECT.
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
      // Consumes any object or array value that parseField left unread, so the loop continues at
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagUserMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) leaves clientId null for a JSON null or a non-scalar value.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("tagUserMappingId".equals(fieldName)) {
      // A JSON null gives a null id; other tokens are read with getIntValue, which throws for
      // non-numeric values.
      instance.setTagUserMappingId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagUserMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted from the output rather than written as JSON null.
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getTagUserMappingId() != null) {
      jsonGenerator.writeFieldName("tagUserMappingId");
      jsonGenerator.writeNumber(object.getTagUserMappingId());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(object.getUserId());
    }
    // False keeps the parent's fields inside this object instead of opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
