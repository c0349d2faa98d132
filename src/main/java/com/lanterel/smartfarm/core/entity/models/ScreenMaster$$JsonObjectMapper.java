/*
 * Turns ScreenMaster objects into JSON and back for LoganSquare over a Jackson stream. parse reads
 * the object's fields one by one through parseField. parseField knows screenId and screenName and
 * leaves the rest to the BaseEntity mapper. serialize always writes screenId, writes screenName
 * only when non-null, then writes BaseEntity's fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ScreenMaster$$JsonObjectMapper extends JsonMapper<ScreenMaster> {
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ScreenMaster parse(JsonParser jsonParser) throws IOException {
    ScreenMaster instance = new ScreenMaster();
    // A fresh parser has no current token yet, so it is stepped once onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an opening brace is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Drops unread nested content so the loop stays at field level.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScreenMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("screenId".equals(fieldName)) {
      instance.setScreenId(jsonParser.getValueAsInt());
    } else if ("screenName".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or a non-scalar value.
      instance.setScreenName(jsonParser.getValueAsString(null));
    } else {
    	parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScreenMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("screenId", object.getScreenId());
    if (object.getScreenName() != null) {
      jsonGenerator.writeStringField("screenName", object.getScreenName());
    }
    // With false, the parent writes its fields only, with no braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
