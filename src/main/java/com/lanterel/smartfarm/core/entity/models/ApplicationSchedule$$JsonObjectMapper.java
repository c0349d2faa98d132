/*
 * Converts ApplicationSchedule objects to and from JSON with Jackson's streaming parser and
 * generator, as a LoganSquare JsonMapper. parse walks one JSON object key by key and hands each
 * value to parseField. parseField sets the matching property and passes every other key to the
 * shared BaseEntity mapper. serialize writes this type's properties, then has that same BaseEntity
 * mapper add the inherited ones into the same object, so both directions cover the whole
 * hierarchy.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ApplicationSchedule using camelCase field-name keys such as
 * "dalmeLorId", not the TC_ column names.
 */
public final class ApplicationSchedule$$JsonObjectMapper extends JsonMapper<ApplicationSchedule> {
  /**
   * Resolved once when this class loads and shared by parseField and serialize; it handles every
   * key this mapper does not recognise and writes the inherited BaseEntity properties.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ApplicationSchedule parse(JsonParser jsonParser) throws IOException {
    ApplicationSchedule instance = new ApplicationSchedule();
    // A fresh parser has no current token yet, so one step puts it on the first token; a parser
    // already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField always sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this skips to its end
      // so the next loop step lands on the next key; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApplicationSchedule instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dalmeLorId".equals(fieldName)) {
      // getValueAsInt yields 0 for values it cannot convert, such as null or a non-numeric string,
      // so a bad id becomes 0 instead of throwing.
      instance.setDalmeLorId(jsonParser.getValueAsInt());
    } else if ("applicationScheduleId".equals(fieldName)) {
      instance.setApplicationScheduleId(jsonParser.getValueAsInt());
    } else if ("applicationScheduleName".equals(fieldName)) {
      // getValueAsString(null) leaves the name null when the JSON value is null or not a scalar.
      instance.setApplicationScheduleName(jsonParser.getValueAsString(null));
    } else if ("applicationScheduleNameTrn".equals(fieldName)) {
      instance.setApplicationScheduleNameTrn(jsonParser.getValueAsString(null));
    } else if ("canMixChemicals".equals(fieldName)) {
      instance.setCanMixChemicals(jsonParser.getValueAsBoolean());
    } else if ("daysAfterSowing".equals(fieldName)) {
      instance.setDaysAfterSowing(jsonParser.getValueAsInt());
    } else if ("gracePeriod".equals(fieldName)) {
      instance.setGracePeriod(jsonParser.getValueAsInt());
    } else if ("interval".equals(fieldName)) {
      instance.setInterval(jsonParser.getValueAsInt());
    } else if ("justificationForUseId".equals(fieldName)) {
      instance.setJustificationForUseId(jsonParser.getValueAsInt());
    } else if ("methodOfApplicationId".equals(fieldName)) {
      instance.setMethodOfApplicationId(jsonParser.getValueAsInt());
    } else if ("monthOfApplication".equals(fieldName)) {
      instance.setMonthOfApplication(jsonParser.getValueAsInt());
    } else {
      // Keys not matched above fall through to BaseEntity's mapper, so inherited properties are
      // parsed without being repeated here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplicationSchedule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false, as this method does for its parent, lets a caller write these keys into an
    // object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive properties are always written, so a default 0 or false still appears in the
    // output.
    jsonGenerator.writeFieldName("dalmeLorId");
    jsonGenerator.writeNumber(object.getDalmeLorId());
    jsonGenerator.writeFieldName("applicationScheduleId");
    jsonGenerator.writeNumber(object.getApplicationScheduleId());
    if (object.getApplicationScheduleName() != null) {
      jsonGenerator.writeFieldName("applicationScheduleName");
      jsonGenerator.writeString(object.getApplicationScheduleName());
    }
    // The getter falls back to applicationScheduleName when the translation is null or empty, so a
    // schedule named "Spray" with no translation writes "applicationScheduleNameTrn":"Spray", and
    // parsing that output stores "Spray" as the translation; the key is omitted only when the
    // getter returns null.
    if (object.getApplicationScheduleNameTrn() != null) {
      jsonGenerator.writeFieldName("applicationScheduleNameTrn");
      jsonGenerator.writeString(object.getApplicationScheduleNameTrn());
    }
    jsonGenerator.writeFieldName("canMixChemicals");
    jsonGenerator.writeBoolean(object.isCanMixChemicals());
    jsonGenerator.writeFieldName("daysAfterSowing");
    jsonGenerator.writeNumber(object.getDaysAfterSowing());
    jsonGenerator.writeFieldName("gracePeriod");
    jsonGenerator.writeNumber(object.getGracePeriod());
    jsonGenerator.writeFieldName("interval");
    jsonGenerator.writeNumber(object.getInterval());
    jsonGenerator.writeFieldName("justificationForUseId");
    jsonGenerator.writeNumber(object.getJustificationForUseId());
    jsonGenerator.writeFieldName("methodOfApplicationId");
    jsonGenerator.writeNumber(object.getMethodOfApplicationId());
    jsonGenerator.writeFieldName("monthOfApplication");
    jsonGenerator.writeNumber(object.getMonthOfApplication());
    // BaseEntity keys are appended after this type's keys inside the same object, before the
    // closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
