/*
 * Converts ActiveIngredientMasterDTO to and from JSON with LoganSquare's streaming JsonMapper over
 * a Jackson parser and generator. parse walks one JSON object and sends each key to parseField.
 * parseField fills the id and the name and passes any other key to the shared BaseDTO mapper.
 * serialize writes the non-null own fields and then lets that mapper write into the same object.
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
 * JsonObjectMapper for {@link ActiveIngredientMasterDTO}
 */
public final class ActiveIngredientMasterDTO$$JsonObjectMapper extends JsonMapper<ActiveIngredientMasterDTO> {
  /**
   * Looked up once when the class is initialised and shared by parseField and serialize for every
   * key or field this class does not handle itself.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ActiveIngredientMasterDTO parse(JsonParser jsonParser) throws IOException {
    ActiveIngredientMasterDTO instance = new ActiveIngredientMasterDTO();
    // A parser that has not yet been advanced has no current token, so it is first moved onto the
    // first token.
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
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value that parseField left unread, so the next loop step
      // lands on a key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActiveIngredientMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeIngredientId".equals(fieldName)) {
      // A JSON null stays null, while other values go through getValueAsInt, so "7" or 7 gives 7
      // and unconvertible text gives 0.
      instance.setActiveIngredientId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("activeIngredientName".equals(fieldName)) {
      instance.setActiveIngredientName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActiveIngredientMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActiveIngredientId() != null) {
      jsonGenerator.writeFieldName("activeIngredientId");
      jsonGenerator.writeNumber(object.getActiveIngredientId());
    }
    if (object.getActiveIngredientName() != null) {
      jsonGenerator.writeStringField("activeIngredientName", object.getActiveIngredientName());
    }
    // Passing false keeps the base fields inside the braces opened above instead of starting a
    // second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
