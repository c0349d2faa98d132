/*
 * Converts QualityMaster objects to and from JSON as a LoganSquare mapper, using Jackson streaming
 * calls. parse loops over the keys of one object, and parseField sets the matching field or defers
 * to the BaseEntity mapper. serialize writes this class's fields, then the inherited ones. The
 * three id fields are ints, so they are always written, and a JSON null reads back as 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QualityMaster$$JsonObjectMapper extends JsonMapper<QualityMaster> {
  /**
   * Superclass mapper, resolved once when the class loads.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public QualityMaster parse(JsonParser jsonParser) throws IOException {
    com.lanterel.smartfarm.core.entity.models.QualityMaster instance = new com.lanterel.smartfarm.core.entity.models.QualityMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null; skipChildren consumes an array so the caller's parser stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that was left unread; does nothing after a scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(com.lanterel.smartfarm.core.entity.models.QualityMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // A numeric string such as "4" gives 4; null or text that is not a number gives 0.
      instance.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.setCropTypeQualityMappingId(jsonParser.getValueAsInt());
    } else if ("harvestGradeCode".equals(fieldName)) {
      instance.setHarvestGradeCode(jsonParser.getValueAsString(null));
    } else if ("qualityDesc".equals(fieldName)) {
      instance.setQualityDesc(jsonParser.getValueAsString(null));
    } else if ("qualityDescTrn".equals(fieldName)) {
      // Stores the raw value; an empty string here still makes the getter fall back to
      // qualityDesc.
      instance.setQualityDescTrn(jsonParser.getValueAsString(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(com.lanterel.smartfarm.core.entity.models.QualityMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
    jsonGenerator.writeNumberField("cropTypeQualityMappingId", object.getCropTypeQualityMappingId());
    if (object.getHarvestGradeCode() != null) {
      jsonGenerator.writeStringField("harvestGradeCode", object.getHarvestGradeCode());
    }
    if (object.getQualityDesc() != null) {
      jsonGenerator.writeStringField("qualityDesc", object.getQualityDesc());
    }
    // Written through the getter, so when qualityDescTrn is null or empty, qualityDesc is written
    // under this key. For example, qualityDesc "Grade A" with no translation serializes as
    // "qualityDescTrn": "Grade A", and after a round trip the field holds that copy.
    if (object.getQualityDescTrn() != null) {
      jsonGenerator.writeStringField("qualityDescTrn", object.getQualityDescTrn());
    }
    jsonGenerator.writeNumberField("qualityId", object.getQualityId());

    // Passing false keeps the inherited fields inside the braces written above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
