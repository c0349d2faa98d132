/*
 * Converts ApplicationHistoryAttributeItem to and from JSON with Jackson's streaming API under
 * LoganSquare. parse walks one object and routes each key through parseField, which fills the four
 * own fields and hands any other key to the BaseEntity mapper. serialize writes the non-null own
 * fields and then lets that mapper add its fields inside the same object.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationHistoryAttributeItem$$JsonObjectMapper extends JsonMapper<ApplicationHistoryAttributeItem> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ApplicationHistoryAttributeItem parse(JsonParser jp) throws IOException {
    ApplicationHistoryAttributeItem object = new ApplicationHistoryAttributeItem();
    // A fresh parser has no current token yet; a value that is not an object, such as JSON null,
    // is skipped and yields null.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // Skips any nested content the handler left unread, so the next token is the next key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ApplicationHistoryAttributeItem object, String fieldName, JsonParser jp) throws IOException {
    if ("attributeDisplayName".equals(fieldName)) {
      object.attributeDisplayName = jp.getValueAsString(null);
    } else if ("attributeDisplayNameTrn".equals(fieldName)) {
      object.attributeDisplayNameTrn = jp.getValueAsString(null);
    } else if ("attributeValue".equals(fieldName)) {
      object.attributeValue = jp.getValueAsString(null);
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      // JSON null stays null; other tokens go through getValueAsInt, which gives 0 when the value
      // cannot be read as a number.
      object.elnoTorApplicationId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else {
    parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(ApplicationHistoryAttributeItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.attributeDisplayName != null) {
      jsonGenerator.writeFieldName("attributeDisplayName");
      jsonGenerator.writeString(object.attributeDisplayName);
    }
    // The getter falls back to the base name, so an empty translation is written as that name,
    // e.g. "Dose", which then parses back into the translated field.
    if (object.getAttributeDisplayNameTrn() != null) {
      jsonGenerator.writeFieldName("attributeDisplayNameTrn");
      jsonGenerator.writeString(object.getAttributeDisplayNameTrn());
    }
    if (object.attributeValue != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.attributeValue);
    }
    if (object.elnoTorApplicationId != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(object.elnoTorApplicationId);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
