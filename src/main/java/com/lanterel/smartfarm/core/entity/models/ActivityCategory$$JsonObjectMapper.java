/*
 * Maps ActivityCategory to and from JSON for LoganSquare. parse reads one object key by key
 * through parseField, which sets activityCategoryId, categoryName and categoryNameTrn and forwards
 * all other keys to the BaseEntity mapper; serialize writes the id always, each name only when
 * non-null, and then the parent's fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityCategory$$JsonObjectMapper extends JsonMapper<ActivityCategory> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityCategory parse(JsonParser jsonParser) throws IOException {
    ActivityCategory instance = new ActivityCategory();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including an array of categories, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips unread nested values so the next iteration starts at a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityCategoryId".equals(fieldName)) {
      // A JSON null or a non-numeric id becomes 0 through getValueAsInt.
      instance.setActivityCategoryId(jsonParser.getValueAsInt());
    } else if ("categoryName".equals(fieldName)) {
      instance.setCategoryName(jsonParser.getValueAsString((String) null));
    } else if ("categoryNameTrn".equals(fieldName)) {
      instance.setCategoryNameTrn(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityCategory object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeFieldName("activityCategoryId");
    generator.writeNumber(object.getActivityCategoryId());
    if (object.getCategoryName() != null) {
      String categoryName = object.getCategoryName();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("categoryName");
      baseGenerator.writeString(categoryName);
    }
    // getCategoryNameTrn substitutes categoryName for a null or empty translation, so a parsed
    // empty categoryNameTrn is written back as the category name.
    if (object.getCategoryNameTrn() != null) {
      String categoryNameTrn = object.getCategoryNameTrn();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("categoryNameTrn");
      baseGenerator.writeString(categoryNameTrn);
    }
    // Writes the inherited fields without a new start or end, keeping them in this object.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
