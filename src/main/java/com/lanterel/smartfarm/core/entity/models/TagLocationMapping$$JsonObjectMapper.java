/*
 * Converts TagLocationMapping objects to and from JSON using the Jackson streaming parser and
 * generator. It handles the four fields declared on TagLocationMapping and hands every other field
 * to the TransactionEntity mapper, which reads and writes `_id` and defers the rest to the
 * BaseEntity mapper. Parsing walks the object's name/value pairs and sends each one through
 * parseField. Serializing writes this class's fields first and then the inherited ones, all inside
 * the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagLocationMapping$$JsonObjectMapper extends JsonMapper<TagLocationMapping> {
  /**
   * Looked up once when the class loads, then used both for field names this mapper does not
   * recognise and for writing the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);


  @Override
  public TagLocationMapping parse(JsonParser jsonParser) throws IOException {
    TagLocationMapping instance = new TagLocationMapping();
    // A parser that has not been advanced yet has no current token, so it is moved forward once to
    // reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before dispatch.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this skips past it so
      // the loop resumes at the next field name; for a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagLocationMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("tagId".equals(fieldName)) {
      // A JSON null leaves tagId null instead of 0, unlike geoId, which is a primitive and takes
      // getValueAsInt's default of 0.
      instance.setTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("tagLocationMappingId".equals(fieldName)) {
      instance.setTagLocationMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagLocationMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // geoId is always written, even when it is 0, while null strings and Integers are left out
    // entirely.
    jsonGenerator.writeNumberField("geoId", object.getGeoId());
    if (object.getTagId() != null) {
      jsonGenerator.writeNumberField("tagId", object.getTagId());
    }
    if (object.getTagLocationMappingId() != null) {
      jsonGenerator.writeNumberField("tagLocationMappingId", object.getTagLocationMappingId());
    }
    // Passing false stops the parent from opening a second object, so its fields land in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
