/*
 * Converts GradewiseBatchItem to and from a JSON object with Jackson's streaming API. parse steps
 * through one object's keys and calls parseField once per value. serialize writes the known
 * fields, then the parent mapper adds its own into the same object. Every numeric field here is
 * boxed, so none is written when null. The selected flag is neither read nor written, so it never
 * survives a round trip through JSON.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GradewiseBatchItem$$JsonObjectMapper extends JsonMapper<GradewiseBatchItem> {
  /**
   * Resolved once for the class; it handles the keys parseField does not match and writes the
   * parent's fields on output.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public GradewiseBatchItem parse(JsonParser jsonParser) throws IOException {
    GradewiseBatchItem instance = new GradewiseBatchItem();
    // Moves a fresh parser onto its first token and leaves an already-positioned parser alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as null or an array, returns null after the whole value
    // is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value that parseField left unread, so the next key is
      // found correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GradewiseBatchItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batchCreationDate".equals(fieldName)) {
      instance.batchCreationDate = jsonParser.getValueAsString(null);
    } else if ("batchNumber".equals(fieldName)) {
      instance.batchNumber = jsonParser.getValueAsString(null);
    } else if ("cropTypeId".equals(fieldName)) {
      // The VALUE_NULL check keeps an explicit null as null; without it getValueAsInt would store
      // 0.
      instance.cropTypeId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.cropTypeQualityMappingId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("expectedQuantity".equals(fieldName)) {
      // An absent key keeps the initial value, so expectedQuantity stays 0.0 when missing but
      // becomes null when sent as null.
      instance.expectedQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("elnoTorHarvestScheduleGradeWiseId".equals(fieldName)) {
      instance.elnoTorHarvestScheduleGradeWiseId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("gradeName".equals(fieldName)) {
      instance.gradeName = jsonParser.getValueAsString(null);
    } else if ("numberOfSKUs".equals(fieldName)) {
      // numberOfSKUs is read as a double, so 3 becomes 3.0 and 2.5 is kept as is.
      instance.numberOfSKUs = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("qualityDesc".equals(fieldName)) {
      instance.qualityDesc = jsonParser.getValueAsString(null);
    } else if ("qualityDescTrn".equals(fieldName)) {
      // qualityDescTrn is stored as given, with no fallback to qualityDesc.
      instance.qualityDescTrn = jsonParser.getValueAsString(null);
    } else if ("qualityId".equals(fieldName)) {
      instance.qualityId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GradewiseBatchItem object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if (writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }

    if (object.batchCreationDate != null) {
      jsonGenerator.writeStringField("batchCreationDate", object.batchCreationDate);
    }

    if (object.batchNumber != null) {
      jsonGenerator.writeStringField("batchNumber", object.batchNumber);
    }

    // Null fields are omitted, so a field parsed as null is absent from the output rather than
    // written as null.
    if (object.cropTypeId != null) {
      jsonGenerator.writeNumberField("cropTypeId", object.cropTypeId);
    }

    if (object.cropTypeQualityMappingId != null) {
      jsonGenerator.writeNumberField("cropTypeQualityMappingId", object.cropTypeQualityMappingId);
    }

    if (object.expectedQuantity != null) {
      jsonGenerator.writeNumberField("expectedQuantity", object.expectedQuantity);
    }

    if (object.elnoTorHarvestScheduleGradeWiseId != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleGradeWiseId", object.elnoTorHarvestScheduleGradeWiseId);
    }

    if (object.gradeName != null) {
      jsonGenerator.writeStringField("gradeName", object.gradeName);
    }

    if (object.numberOfSKUs != null) {
      jsonGenerator.writeNumberField("numberOfSKUs", object.numberOfSKUs);
    }

    if (object.price != null) {
      jsonGenerator.writeNumberField("price", object.price);
    }

    if (object.qualityDesc != null) {
      jsonGenerator.writeStringField("qualityDesc", object.qualityDesc);
    }

    if (object.qualityDescTrn != null) {
      jsonGenerator.writeStringField("qualityDescTrn", object.qualityDescTrn);
    }

    if (object.qualityId != null) {
      jsonGenerator.writeNumberField("qualityId", object.qualityId);
    }

    // Passing false keeps the parent from opening a nested object, so its fields follow these
    // inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
