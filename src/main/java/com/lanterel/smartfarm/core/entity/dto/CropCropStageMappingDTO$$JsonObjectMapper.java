/*
 * Maps CropCropStageMappingDTO to and from JSON for LoganSquare; all six of its own properties are
 * Integers. parse walks one object's keys and sends each to parseField, which sets the matching
 * property or hands the key to the BaseDTO mapper. serialize writes the non-null properties, then
 * writes the BaseDTO fields into the same object through that shared mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropCropStageMappingDTO$$JsonObjectMapper extends JsonMapper<CropCropStageMappingDTO> {
  /**
   * Static and shared across calls. Used both for keys this class does not handle and for writing
   * the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropCropStageMappingDTO parse(JsonParser parser) throws IOException {
    CropCropStageMappingDTO instance = new CropCropStageMappingDTO();
    // Only a parser that has not been read yet is advanced, so this works as an entry point and
    // also on a value an enclosing mapper has already reached.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // Input that is not an object yields null, after skipChildren steps over any array so the
    // caller's position stays consistent.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Skips a nested value that parseField left unread, so the loop resumes at the next key.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropCropStageMappingDTO instance, String fieldName, JsonParser parser) throws IOException {
    if ("cropId".equals(fieldName)) {
      // A JSON null stays null instead of becoming 0, and a string such as "12" is coerced to 12
      // by getValueAsInt.
      instance.setCropId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("cropTypeStageId".equals(fieldName)) {
      instance.setCropTypeStageId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("daysAfterSowing".equals(fieldName)) {
      instance.setDaysAfterSowing(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("sequenceNo".equals(fieldName)) {
      instance.setSequenceNo(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("stageId".equals(fieldName)) {
      instance.setStageId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else {
      // Keys outside this class, including those BaseDTO handles, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, parser);
    }
  }

  @Override
  public void serialize(CropCropStageMappingDTO object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // Null properties are left out rather than written as JSON null.
    if (object.getCropId() != null) {
      generator.writeNumberField("cropId", object.getCropId());
    }

    if (object.getCropTypeId() != null) {
      generator.writeNumberField("cropTypeId", object.getCropTypeId());
    }

    if (object.getCropTypeStageId() != null) {
      generator.writeNumberField("cropTypeStageId", object.getCropTypeStageId());
    }

    if (object.getDaysAfterSowing() != null) {
      generator.writeNumberField("daysAfterSowing", object.getDaysAfterSowing());
    }

    if (object.getSequenceNo() != null) {
      generator.writeNumberField("sequenceNo", object.getSequenceNo());
    }

    if (object.getStageId() != null) {
      generator.writeNumberField("stageId", object.getStageId());
    }
    // false keeps the BaseDTO fields inside this object, written after the six fields above.
    parentObjectMapper.serialize(object, generator, false);

    // Closes the object only when it was opened above.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
