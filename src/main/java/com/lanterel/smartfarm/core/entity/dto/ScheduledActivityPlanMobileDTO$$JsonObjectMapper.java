/*
 * Reads and writes ScheduledActivityPlanMobileDTO as JSON with Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each one to parseField, which sets the
 * matching property or passes unknown names to the BaseDTO mapper. serialize writes this class's
 * non-null fields, then lets the BaseDTO mapper add its own fields into the same object. Schedule
 * entries go through the ActivityScheduleLWDTO mapper in both directions.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ScheduledActivityPlanMobileDTO$$JsonObjectMapper extends JsonMapper<ScheduledActivityPlanMobileDTO> {

  /**
   * Shared by all calls; parseField and serialize both defer to it for the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  public static final JsonMapper<ActivityScheduleLWDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYSCHEDULELWDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActivityScheduleLWDTO.class);

  @Override
  public ScheduledActivityPlanMobileDTO parse(JsonParser jsonParser) throws IOException {
    ScheduledActivityPlanMobileDTO instance = new ScheduledActivityPlanMobileDTO();
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    // Anything but an object, such as JSON null or an array, gives null rather than an empty DTO;
    // skipChildren steps past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField leaves the parser on the start of an object or array, this skips to its
      // matching end so the next token is a field name; after a scalar or a fully read array it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduledActivityPlanMobileDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityPlanId".equals(fieldName)) {
      // JSON null stays null; other tokens go through getValueAsInt, so 7 or "7" gives 7 and a
      // value Jackson cannot convert gives 0.
      instance.setActivityPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("activityPlanName".equals(fieldName)) {
      instance.setActivityPlanName(jsonParser.getValueAsString(null));
    } else if ("activityPlanNameTrn".equals(fieldName)) {
      instance.setActivityPlanNameTrn(jsonParser.getValueAsString(null));
    } else if ("activitySchedules".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityScheduleLWDTO> schedules = new ArrayList<ActivityScheduleLWDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element parses to null and is still added, so [{...}, null] gives a list
          // of two.
          ActivityScheduleLWDTO schedule = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYSCHEDULELWDTO__JSONOBJECTMAPPER.parse(jsonParser);
          schedules.add(schedule);
        }
        instance.setActivitySchedules(schedules);
      } else {
        instance.setActivitySchedules(null);
      }
    } else if ("activityTypeId".equals(fieldName)) {
      instance.setActivityTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("languageId".equals(fieldName)) {
      instance.setLanguageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScheduledActivityPlanMobileDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null.
    if (object.getActivityPlanId() != null) {
      jsonGenerator.writeNumberField("activityPlanId", object.getActivityPlanId());
    }
    String lslocalActivityPlanName = object.getActivityPlanName();
    if (lslocalActivityPlanName != null) {
      jsonGenerator.writeStringField("activityPlanName", lslocalActivityPlanName);
    }
    String lslocalActivityPlanNameTrn = object.getActivityPlanNameTrn();
    if (lslocalActivityPlanNameTrn != null) {
      jsonGenerator.writeStringField("activityPlanNameTrn", lslocalActivityPlanNameTrn);
    }
    List<ActivityScheduleLWDTO> lslocalActivitySchedules = object.getActivitySchedules();
    if (lslocalActivitySchedules != null) {
      Iterator<ActivityScheduleLWDTO> scheduleIterator = FormTextUtils.sendAndIterate(jsonGenerator, "activitySchedules", (lslocalActivitySchedules));
      while (scheduleIterator.hasNext()) {
        ActivityScheduleLWDTO schedule = scheduleIterator.next();
        // Null entries are skipped, so [a, null, b] is written as two objects.
        if (schedule != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ACTIVITYSCHEDULELWDTO__JSONOBJECTMAPPER.serialize(schedule, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getActivityTypeId() != null) {
      jsonGenerator.writeNumberField("activityTypeId", object.getActivityTypeId());
    }
    if (object.getCropTypeId() != null) {
      jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
    }
    if (object.getLanguageId() != null) {
      jsonGenerator.writeNumberField("languageId", object.getLanguageId());
    }
    // Called with false so the BaseDTO fields land inside this object, after its own fields and
    // before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
