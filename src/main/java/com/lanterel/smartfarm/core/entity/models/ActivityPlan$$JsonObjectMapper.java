/*
 * Converts ActivityPlan objects to and from JSON objects with Jackson's streaming API, in the same
 * shape as the other entity mappers here. parse walks the keys of one object and feeds each to
 * parseField, and keys not listed are handed to the BaseEntity mapper. serialize writes its own
 * keys before letting that mapper add the inherited ones into the same object. All four numeric
 * properties are nullable Integers, so a JSON null and a missing key both leave them null, and
 * null values are not written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityPlan$$JsonObjectMapper extends JsonMapper<ActivityPlan> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityPlan parse(JsonParser jsonParser) throws IOException {
    ActivityPlan instance = new ActivityPlan();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object yields null; skipChildren steps past it if it is an
    // array.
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
  public void parseField(ActivityPlan instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityPlanId".equals(fieldName)) {
      // Checks for VALUE_NULL before calling getIntValue, so {"activityPlanId": null} sets null
      // rather than reading a number; a numeric value such as 7 is boxed to Integer 7.
      instance.setActivityPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("activityPlanName".equals(fieldName)) {
      instance.setActivityPlanName(jsonParser.getValueAsString(null));
    } else if ("activityPlanNameTrn".equals(fieldName)) {
      instance.setActivityPlanNameTrn(jsonParser.getValueAsString(null));
    } else if ("activityTypeId".equals(fieldName)) {
      instance.setActivityTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("languageId".equals(fieldName)) {
      instance.setLanguageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityPlan object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The null check guards the unboxing, and a null id writes no key at all. So a plan with only
    // activityPlanName set produces just that key plus whatever the BaseEntity mapper adds.
    if (object.getActivityPlanId() != null) {
      int lactivityPlanId = object.getActivityPlanId();
      jsonGenerator.writeFieldName("activityPlanId");
      jsonGenerator.writeNumber(lactivityPlanId);
    }
    if (object.getActivityPlanName() != null) {
      String ltActivityPlanName = object.getActivityPlanName();
      jsonGenerator.writeFieldName("activityPlanName");
      jsonGenerator.writeString(ltActivityPlanName);
    }
    if (object.getActivityPlanNameTrn() != null) {
      String ltActivityPlanNameTrn = object.getActivityPlanNameTrn();
      jsonGenerator.writeFieldName("activityPlanNameTrn");
      jsonGenerator.writeString(ltActivityPlanNameTrn);
    }
    if (object.getActivityTypeId() != null) {
      int lactivityTypeId = object.getActivityTypeId();
      jsonGenerator.writeFieldName("activityTypeId");
      jsonGenerator.writeNumber(lactivityTypeId);
    }
    if (object.getCropTypeId() != null) {
      int lcropTypeId = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(lcropTypeId);
    }
    if (object.getLanguageId() != null) {
      int llanguageId = object.getLanguageId();
      jsonGenerator.writeFieldName("languageId");
      jsonGenerator.writeNumber(llanguageId);
    }
    // Called with false so the parent adds its keys inside this object instead of opening another.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
