/*
 * Reads and writes ActiveIngredientMaster objects as flat JSON objects for LoganSquare. parse
 * walks one object and passes each key to parseField, which sets the two own fields and forwards
 * any other key to the BaseEntity mapper. serialize writes the own fields and then lets the parent
 * mapper add its fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActiveIngredientMaster$$JsonObjectMapper extends JsonMapper<ActiveIngredientMaster> {
  /**
   * Looked up once when the class loads and shared by every call; it takes the keys this mapper
   * does not know and writes the inherited fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActiveIngredientMaster parse(JsonParser jsonParser) throws IOException {
    ActiveIngredientMaster instance = new ActiveIngredientMaster();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a bare scalar, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array value that parseField left unread, so the loop's next
      // token is the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActiveIngredientMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeIngredientId".equals(fieldName)) {
      instance.setActiveIngredientId(jsonParser.getValueAsInt());
    } else if ("activeIngredientName".equals(fieldName)) {
      instance.setActiveIngredientName(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActiveIngredientMaster object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeFieldName("activeIngredientId");
    generator.writeNumber(object.getActiveIngredientId());
    if (object.getActiveIngredientName() != null) {
      String activeIngredientName = object.getActiveIngredientName();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("activeIngredientName");
      baseGenerator.writeString(activeIngredientName);
    }
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
