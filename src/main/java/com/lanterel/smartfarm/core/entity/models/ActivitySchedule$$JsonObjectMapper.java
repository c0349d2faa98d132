/*
 * Converts ActivitySchedule objects to and from JSON objects with Jackson's streaming API. parse
 * loops over one object's keys, and parseField sets the matching property or defers to the
 * BaseEntity mapper. serialize writes its own keys, then lets that mapper append the inherited
 * ones inside the same braces. Nullable ids and strings are written only when set, while the two
 * boolean flags are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivitySchedule$$JsonObjectMapper extends JsonMapper<ActivitySchedule> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivitySchedule parse(JsonParser jsonParser) throws IOException {
    ActivitySchedule instance = new ActivitySchedule();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start returns null; skipChildren consumes an array so the
    // parser ends past it.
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
  public void parseField(ActivitySchedule instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityScheduleId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null id as null instead of calling getIntValue on it.
      instance.setActivityScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("formEditable".equals(fieldName)) {
      // getValueAsBoolean maps JSON null and false to false, and a number to true when non-zero,
      // so {"formEditable": 1} sets true.
      instance.setFormEditable(jsonParser.getValueAsBoolean());
    } else if ("languageId".equals(fieldName)) {
      instance.setLanguageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jsonParser.getValueAsBoolean());
    } else if ("suggestions".equals(fieldName)) {
      instance.setSuggestions(jsonParser.getValueAsString(null));
    } else if ("suggestionsTrn".equals(fieldName)) {
      instance.setSuggestionsTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivitySchedule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActivityScheduleId() != null) {
      int lactivityScheduleId = object.getActivityScheduleId();
      jsonGenerator.writeFieldName("activityScheduleId");
      jsonGenerator.writeNumber(lactivityScheduleId);
    }
    // Always written, so an instance whose flag was never set serializes as "formEditable": false.
    boolean lformEditable = object.isFormEditable();
    jsonGenerator.writeFieldName("formEditable");
    jsonGenerator.writeBoolean(lformEditable);
    if (object.getLanguageId() != null) {
      int llanguageId = object.getLanguageId();
      jsonGenerator.writeFieldName("languageId");
      jsonGenerator.writeNumber(llanguageId);
    }
    boolean lmandatory = object.isMandatory();
    jsonGenerator.writeFieldName("mandatory");
    jsonGenerator.writeBoolean(lmandatory);
    // Null strings are skipped, but an empty string is written as "".
    if (object.getSuggestions() != null) {
      String ltSuggestions = object.getSuggestions();
      jsonGenerator.writeFieldName("suggestions");
      jsonGenerator.writeString(ltSuggestions);
    }
    if (object.getSuggestionsTrn() != null) {
      String ltSuggestionsTrn = object.getSuggestionsTrn();
      jsonGenerator.writeFieldName("suggestionsTrn");
      jsonGenerator.writeString(ltSuggestionsTrn);
    }
    // false stops the parent mapper from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
