/*
 * Converts IssueKMDBDTO to and from JSON as its LoganSquare mapper, using Jackson's streaming
 * parser and generator. parse walks one JSON object and hands each field value to parseField,
 * which sets the matching property or passes unknown names to the BaseDTO mapper. serialize writes
 * the non-null properties and then has the BaseDTO mapper add its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssueKMDBDTO$$JsonObjectMapper extends JsonMapper<IssueKMDBDTO> {
  /**
   * Looked up once at class load and shared by all calls; it reads and writes the fields inherited
   * from BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Returns null rather than an empty DTO when the current token is not an object start, e.g. for
   * a JSON array; that value is skipped so the caller's stream stays aligned.
   */
  @Override
  public IssueKMDBDTO parse(JsonParser jsonParser) throws IOException {
    IssueKMDBDTO instance = new IssueKMDBDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unconsumed array or object, this jumps past it so the
      // next nextToken lands on a field name; on scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IssueKMDBDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("advice".equals(fieldName)) {
      instance.setAdvice(jsonParser.getValueAsString(null));
    } else if ("adviceTrn".equals(fieldName)) {
      instance.setAdviceTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeIssueId".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as Java null instead of 0; a quoted number such as
      // "7" is still read as 7.
      instance.setCropTypeIssueId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("cropTypeIssue_id".equals(fieldName)) {
      instance.setCropTypeIssue_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("crop_id".equals(fieldName)) {
      instance.setCrop_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString(null));
    } else if ("imagePulled".equals(fieldName)) {
      instance.setImagePulled(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("kmdbId".equals(fieldName)) {
      // kmdbId is a primitive int, so JSON null or a non-numeric value becomes 0.
      instance.setKmdbId(jsonParser.getValueAsInt());
    } else if ("symptoms".equals(fieldName)) {
      instance.setSymptoms(jsonParser.getValueAsString(null));
    } else if ("symptomsTrn".equals(fieldName)) {
      instance.setSymptomsTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IssueKMDBDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when this object's fields go into an enclosing object; null
    // properties are omitted, but kmdbId is always written, 0 included.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdvice() != null) {
      jsonGenerator.writeStringField("advice", object.getAdvice());
    }
    if (object.getAdviceTrn() != null) {
      jsonGenerator.writeStringField("adviceTrn", object.getAdviceTrn());
    }
    if (object.getCropTypeIssueId() != null) {
      jsonGenerator.writeNumberField("cropTypeIssueId", object.getCropTypeIssueId());
    }
    if (object.getCropTypeIssue_id() != null) {
      jsonGenerator.writeNumberField("cropTypeIssue_id", object.getCropTypeIssue_id());
    }
    if (object.getCrop_id() != null) {
      jsonGenerator.writeNumberField("crop_id", object.getCrop_id());
    }
    if (object.getImageName() != null) {
      jsonGenerator.writeStringField("imageName", object.getImageName());
    }
    if (object.getImagePulled() != null) {
      jsonGenerator.writeBooleanField("imagePulled", object.getImagePulled());
    }
    jsonGenerator.writeNumberField("kmdbId", object.getKmdbId());
    if (object.getSymptoms() != null) {
      jsonGenerator.writeStringField("symptoms", object.getSymptoms());
    }
    if (object.getSymptomsTrn() != null) {
      jsonGenerator.writeStringField("symptomsTrn", object.getSymptomsTrn());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
