/*
 * Converts ElnoTorHarvestScheduleItem to and from a JSON object using Jackson's streaming parser
 * and generator. parse walks one object key by key and calls parseField for each value. parseField
 * expects the parser to already sit on that value, and parse puts it there. serialize writes this
 * class's fields first, then has the parent mapper append its fields before the object is closed,
 * so both sets share one pair of braces.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestschedule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ElnoTorHarvestScheduleItem with a Jackson streaming parser. Keys it does not
 * list are handed to the BaseEntity mapper, so parent fields share the same JSON object.
 */
public final class ElnoTorHarvestScheduleItem$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestScheduleItem> {
  /**
   * Resolved once when the class loads and shared by every call; parseField and serialize both
   * delegate to it.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ElnoTorHarvestScheduleItem parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is simply dropped when the input is
    // not an object.
    ElnoTorHarvestScheduleItem instance = new ElnoTorHarvestScheduleItem();
    // A fresh parser has no current token yet, and advancing once puts it on the first token; a
    // parser already positioned, for example inside an enclosing array, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, yields null; skipChildren consumes an
    // array or object whole so the caller's parser stays in step, and does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the inner nextToken moves onto its value so
    // parseField can read it directly.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps past its
      // closing token; for scalars it does nothing, so the next nextToken lands on the following
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestScheduleItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) gives null for a JSON null and returns the text of a number or
    // boolean value.
    if ("batchCreationDate".equals(fieldName)) {
      instance.batchCreationDate = jsonParser.getValueAsString(null);
    } else if ("batchNumber".equals(fieldName)) {
      instance.batchNumber = jsonParser.getValueAsString(null);
    } else if ("cropTypeId".equals(fieldName)) {
      // cropTypeId is a primitive with no null check, so a JSON null or non-numeric text stores 0,
      // while a numeric string such as "7" is converted to 7.
      instance.cropTypeId = jsonParser.getValueAsInt();
    } else if ("deliveryDate".equals(fieldName)) {
      instance.deliveryDate = jsonParser.getValueAsString(null);
    } else if ("expectedQuantity".equals(fieldName)) {
      // Boxed fields test for VALUE_NULL first, so an explicit null stays null instead of becoming
      // 0 or 0.0, and serialize then leaves the key out.
      instance.expectedQuantity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("elnoTorHarvestId".equals(fieldName)) {
      instance.elnoTorHarvestId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
      instance.elnoTorHarvestScheduleId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("elnoTorId".equals(fieldName)) {
      instance.elnoTorId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("elnoTorLocalId".equals(fieldName)) {
      instance.elnoTorLocalId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("farmerFirstName".equals(fieldName)) {
      instance.farmerFirstName = jsonParser.getValueAsString(null);
    } else if ("farmerId".equals(fieldName)) {
      instance.farmerId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("harvestDate".equals(fieldName)) {
      instance.harvestDate = jsonParser.getValueAsString(null);
    } else if ("harvestUnitId".equals(fieldName)) {
      instance.harvestUnitId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("noOfLabourers".equals(fieldName)) {
      // Like cropTypeId, both counts are primitives, so a null input becomes 0 and the counts can
      // never be absent on output.
      instance.noOfLabourers = jsonParser.getValueAsInt();
    } else if ("noOfSkus".equals(fieldName)) {
      instance.noOfSkus = jsonParser.getValueAsInt();
    } else if ("scheduleDate".equals(fieldName)) {
      instance.scheduleDate = jsonParser.getValueAsString(null);
    } else if ("skuCapacity".equals(fieldName)) {
      instance.skuCapacity = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null;
    } else if ("supplierId".equals(fieldName)) {
      instance.supplierId = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("unitName".equals(fieldName)) {
      instance.unitName = jsonParser.getValueAsString(null);
    } else if ("unitNameTrn".equals(fieldName)) {
      instance.unitNameTrn = jsonParser.getValueAsString(null);
    } else {
      // Unmatched keys reach the parent mapper with the parser already on their value; anything
      // nested that it leaves unread is skipped back in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestScheduleItem object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    // False when this object is written inside an enclosing object, so only the fields go into the
    // caller's already-open object.
    if (writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out entirely rather than written as JSON null, so a later parse leaves
    // them at their initial values.
    if (object.batchCreationDate != null) {
      jsonGenerator.writeStringField("batchCreationDate", object.batchCreationDate);
    }

    if (object.batchNumber != null) {
      jsonGenerator.writeStringField("batchNumber", object.batchNumber);
    }

    // Primitive, so always written; an unset value appears as 0.
    jsonGenerator.writeNumberField("cropTypeId", object.cropTypeId);

    if (object.deliveryDate != null) {
      jsonGenerator.writeStringField("deliveryDate", object.deliveryDate);
    }

    if (object.expectedQuantity != null) {
      jsonGenerator.writeNumberField("expectedQuantity", object.expectedQuantity);
    }

    if (object.elnoTorHarvestId != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestId", object.elnoTorHarvestId);
    }

    if (object.elnoTorHarvestScheduleId != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleId", object.elnoTorHarvestScheduleId);
    }

    if (object.elnoTorId != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.elnoTorId);
    }

    if (object.elnoTorLocalId != null) {
      jsonGenerator.writeNumberField("elnoTorLocalId", object.elnoTorLocalId);
    }

    if (object.farmerFirstName != null) {
      jsonGenerator.writeStringField("farmerFirstName", object.farmerFirstName);
    }

    if (object.farmerId != null) {
      jsonGenerator.writeNumberField("farmerId", object.farmerId);
    }

    if (object.harvestDate != null) {
      jsonGenerator.writeStringField("harvestDate", object.harvestDate);
    }

    if (object.harvestUnitId != null) {
      jsonGenerator.writeNumberField("harvestUnitId", object.harvestUnitId);
    }

    // Both counts are always written, as 0 when never set.
    jsonGenerator.writeNumberField("noOfLabourers", object.noOfLabourers);
    jsonGenerator.writeNumberField("noOfSkus", object.noOfSkus);

    if (object.scheduleDate != null) {
      jsonGenerator.writeStringField("scheduleDate", object.scheduleDate);
    }

    if (object.skuCapacity != null) {
      jsonGenerator.writeNumberField("skuCapacity", object.skuCapacity);
    }

    if (object.supplierId != null) {
      jsonGenerator.writeNumberField("supplierId", object.supplierId);
    }

    if (object.unitName != null) {
      jsonGenerator.writeStringField("unitName", object.unitName);
    }

    // This goes through getUnitNameTrn, which falls back to unitName. An item with unitNameTrn
    // null and unitName "kg" is written with unitNameTrn "kg", and parsing that output sets the
    // field itself to "kg".
    if (object.getUnitNameTrn() != null) {
      jsonGenerator.writeStringField("unitNameTrn", object.getUnitNameTrn());
    }

    // Passing false makes the parent add its fields inside the object opened here, after this
    // class's fields and before the object is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
