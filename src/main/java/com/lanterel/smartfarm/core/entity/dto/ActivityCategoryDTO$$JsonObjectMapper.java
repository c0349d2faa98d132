/*
 * Converts ActivityCategoryDTO to and from JSON with a Jackson parser and generator. parse checks
 * for an object and runs each key through parseField. parseField sets the category id, name and
 * name Trn, and passes any other key to the shared BaseDTO mapper. serialize writes these fields
 * and then the base fields into the same object.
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
 * JsonObjectMapper for {@link ActivityCategoryDTO}
 */
public final class ActivityCategoryDTO$$JsonObjectMapper extends JsonMapper<ActivityCategoryDTO> {
  /**
   * Fetched once when the class is initialised and shared for every key and field outside this
   * class's three.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ActivityCategoryDTO parse(JsonParser jsonParser) throws IOException {
    ActivityCategoryDTO instance = new ActivityCategoryDTO();
    // An unstarted parser has no current token, so it is advanced before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on keys by skipping a nested value that parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityCategoryDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityCategoryId".equals(fieldName)) {
      // JSON null yields a null id; any other token goes through getValueAsInt, which gives 0 when
      // the value cannot be read as a number.
      instance.setActivityCategoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("categoryName".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or an object or array, and the text of
      // other scalars, so true becomes "true".
      instance.setCategoryName(jsonParser.getValueAsString(null));
    } else if ("categoryNameTrn".equals(fieldName)) {
      instance.setCategoryNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityCategoryDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With id 3, categoryName "Spraying" and categoryNameTrn null, this writes
    // "activityCategoryId":3 and "categoryName":"Spraying", leaves out categoryNameTrn, then adds
    // the base fields.
    if (object.getActivityCategoryId() != null) {
      jsonGenerator.writeFieldName("activityCategoryId");
      jsonGenerator.writeNumber(object.getActivityCategoryId());
    }
    if (object.getCategoryName() != null) {
      jsonGenerator.writeStringField("categoryName", object.getCategoryName());
    }
    if (object.getCategoryNameTrn() != null) {
      jsonGenerator.writeStringField("categoryNameTrn", object.getCategoryNameTrn());
    }
    // false keeps the base fields inside this object rather than opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
