/*
 * Converts ElnoTorHarvestScheduleGradeWise objects to and from JSON with the LoganSquare
 * JsonMapper API over a Jackson streaming parser and generator. parse walks one JSON object key by
 * key and hands each value to parseField. parseField fills the eight fields this class declares
 * and passes every other key to the BaseEntity mapper. serialize writes the non-null fields first,
 * then lets that same parent mapper add the inherited ones inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestScheduleGradeWise$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestScheduleGradeWise> {
  /**
   * Looked up once when the class loads and shared by every call. parseField and serialize both
   * delegate the inherited BaseEntity keys to it, so those keys share one JSON object with the
   * keys of this class.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * Returns null instead of an instance when the parser is not on an object, for example on an
   * array or a bare number. A parser that has no current token yet is first moved onto its first
   * token.
   */
  @Override
  public ElnoTorHarvestScheduleGradeWise parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestScheduleGradeWise instance = new ElnoTorHarvestScheduleGradeWise();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // On START_ARRAY, skipChildren jumps past the matching END_ARRAY so the caller's parser ends
    // up after the whole value. On a scalar it does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField always sees the value token rather than
      // the FIELD_NAME.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a nested object or array was left unread by parseField, this skips to its end so the
      // next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestScheduleGradeWise instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batchCreationDate".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text form of any other scalar,
      // so a number 42 is stored as "42".
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // An explicit JSON null stays null. Any other value is coerced by getValueAsInt: a string
      // "12" gives 12, and text that is not a number gives 0 instead of throwing.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedQuantity".equals(fieldName)) {
      // Same null rule as the integers. A number 2 is read as 2.0 and a string "2.5" as 2.5.
      instance.setExpectedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("elnoTorHarvestScheduleGradeWiseId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleGradeWiseId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("gradeName".equals(fieldName)) {
      instance.setGradeName(jsonParser.getValueAsString(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Every key not matched above, including the BaseEntity ones, goes to the parent mapper with
      // the parser still on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is true for a standalone object. It is false when another mapper writes these
   * fields into an object it has already opened, as this mapper does with its parent.
   */
  @Override
  public void serialize(ElnoTorHarvestScheduleGradeWise object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null. Parsing that output leaves the
    // field at its default null, so the value survives a round trip.
    if (object.getBatchCreationDate() != null) {
      jsonGenerator.writeStringField("batchCreationDate", object.getBatchCreationDate());
    }
    if (object.getBatchNumber() != null) {
      jsonGenerator.writeStringField("batchNumber", object.getBatchNumber());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    if (object.getExpectedQuantity() != null) {
      jsonGenerator.writeNumberField("expectedQuantity", object.getExpectedQuantity());
    }
    if (object.getElnoTorHarvestScheduleGradeWiseId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleGradeWiseId", object.getElnoTorHarvestScheduleGradeWiseId());
    }
    if (object.getElnoTorHarvestScheduleId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleId", object.getElnoTorHarvestScheduleId());
    }
    if (object.getGradeName() != null) {
      jsonGenerator.writeStringField("gradeName", object.getGradeName());
    }
    if (object.getQualityId() != null) {
      jsonGenerator.writeNumberField("qualityId", object.getQualityId());
    }
    // Called with false so the inherited fields go inside the brace opened above; the closing
    // brace must come after this call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
