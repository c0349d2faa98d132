/*
 * Converts ReceiveHarvestTotalWiseItem objects to and from JSON, as a LoganSquare JsonMapper built
 * on Jackson's streaming parser and generator. parse walks one JSON object key by key and hands
 * each key to parseField. parseField fills the matching field and passes any other key on to the
 * BaseEntity mapper. serialize writes each non-null field of the item, then lets the BaseEntity
 * mapper add the inherited fields inside the same object. Both directions share the static parent
 * mapper, so the item's own keys and BaseEntity's keys sit in one flat JSON object.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReceiveHarvestTotalWiseItem$$JsonObjectMapper extends JsonMapper<ReceiveHarvestTotalWiseItem> {
  /**
   * Mapper for the superclass, looked up once when the class loads. parseField falls back to it
   * for keys it does not list, and serialize uses it to append the inherited fields without a
   * second pair of braces.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * Returns null rather than an empty item when the input is not an object, such as a bare number
   * or an array. skipChildren first moves past an array, so the caller's parser stays in step with
   * the stream.
   */
  @Override
  public ReceiveHarvestTotalWiseItem parse(JsonParser parser) throws IOException {
    ReceiveHarvestTotalWiseItem instance = new ReceiveHarvestTotalWiseItem();
    // A fresh parser has no current token yet, so one step is needed to reach the opening brace. A
    // parser already placed on the value by an outer mapper is used as it is.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    // Each turn starts on a field name, steps onto its value and lets parseField read it.
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // skipChildren moves past any nested object or array that parseField left unread, such as a
      // key holding a list. This way the next nextToken lands on a field name or the closing
      // brace, not inside that value.
      parser.skipChildren();
    }
    return instance;
  }

  /**
   * Called with the parser already on the value token. Numeric fields test for VALUE_NULL first,
   * because getValueAsDouble and getValueAsInt would turn a JSON null into 0; with the test, null
   * stays null. String fields use getValueAsString(null), which gives null for a JSON null and for
   * objects or arrays.
   */
  @Override
  public void parseField(ReceiveHarvestTotalWiseItem instance, String fieldName, JsonParser parser) throws IOException {
    // The JSON key starts with a capital R while the Java field does not. The key must be spelled
    // the same way here and in serialize, or the value would fall through to the parent mapper.
    if ("ReceivedQuantity".equals(fieldName)) {
      instance.receivedQuantity = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("address1".equals(fieldName)) {
      instance.address1 = parser.getValueAsString(null);
    } else if ("attributeNameListString".equals(fieldName)) {
      instance.attributeNameListString = parser.getValueAsString(null);
    } else if ("attributeValueListString".equals(fieldName)) {
      instance.attributeValueListString = parser.getValueAsString(null);
    } else if ("batchCreationDate".equals(fieldName)) {
      instance.batchCreationDate = parser.getValueAsString(null);
    } else if ("batchNumber".equals(fieldName)) {
      instance.batchNumber = parser.getValueAsString(null);
    } else if ("cropName".equals(fieldName)) {
      instance.cropName = parser.getValueAsString(null);
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.cropNameTrn = parser.getValueAsString(null);
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.cropTypeDesc = parser.getValueAsString(null);
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.cropTypeDescTrn = parser.getValueAsString(null);
    } else if ("farmerCode".equals(fieldName)) {
      instance.farmerCode = parser.getValueAsString(null);
    } else if ("elnoTorHarvestIdList".equals(fieldName)) {
      instance.elnoTorHarvestIdList = parser.getValueAsString(null);
    } else if ("elnoTorHarvestLocalIdList".equals(fieldName)) {
      instance.elnoTorHarvestLocalIdList = parser.getValueAsString(null);
    } else if ("elnoTorLocalIdList".equals(fieldName)) {
      instance.elnoTorLocalIdList = parser.getValueAsString(null);
    } else if ("fileName".equals(fieldName)) {
      instance.fileName = parser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = parser.getValueAsString(null);
    } else if ("geoName".equals(fieldName)) {
      instance.geoName = parser.getValueAsString(null);
    } else if ("geoNameTrn".equals(fieldName)) {
      instance.geoNameTrn = parser.getValueAsString(null);
    } else if ("harvestDate".equals(fieldName)) {
      instance.harvestDate = parser.getValueAsString(null);
    } else if ("harvestQuantity".equals(fieldName)) {
      instance.harvestQuantity = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("harvestUnitIdList".equals(fieldName)) {
      instance.harvestUnitIdList = parser.getValueAsString(null);
    } else if ("landName".equals(fieldName)) {
      instance.landName = parser.getValueAsString(null);
    } else if ("netQuantity".equals(fieldName)) {
      instance.netQuantity = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("numberOfSKUs".equals(fieldName)) {
      instance.numberOfSKUs = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("processStandardDeduction".equals(fieldName)) {
      instance.processStandardDeduction = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("qualityDesc".equals(fieldName)) {
      instance.qualityDesc = parser.getValueAsString(null);
    } else if ("skuCapacity".equals(fieldName)) {
      instance.skuCapacity = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("skuTypeId".equals(fieldName)) {
      instance.skuTypeId = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null;
    } else if ("skuTypeName".equals(fieldName)) {
      instance.skuTypeName = parser.getValueAsString(null);
    } else if ("skuUnitID".equals(fieldName)) {
      instance.skuUnitID = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null;
    } else if ("standardDeductionPercentage".equals(fieldName)) {
      instance.standardDeductionPercentage = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsDouble() : null;
    } else if ("subVarietyId".equals(fieldName)) {
      instance.subVarietyId = parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null;
    } else if ("subVarietyName".equals(fieldName)) {
      instance.subVarietyName = parser.getValueAsString(null);
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      instance.subVarietyNameTrn = parser.getValueAsString(null);
    } else if ("taluka".equals(fieldName)) {
      instance.taluka = parser.getValueAsString(null);
    } else if ("unitName".equals(fieldName)) {
      instance.unitName = parser.getValueAsString(null);
    } else if ("unitNameTrn".equals(fieldName)) {
      instance.unitNameTrn = parser.getValueAsString(null);
    } else if ("village".equals(fieldName)) {
      instance.village = parser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, parser);
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, so a caller can place them inside an
   * object it opened itself, as this method does with the parent mapper. Null fields are left out
   * instead of being written as JSON null, so parsing the output back gives null for them again.
   */
  @Override
  public void serialize(ReceiveHarvestTotalWiseItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Boxed numbers are unboxed into a local only after the null check, since unboxing null would
    // throw a NullPointerException.
    if (object.receivedQuantity != null) {
      double value = object.receivedQuantity;
      jsonGenerator.writeFieldName("ReceivedQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.address1 != null) {
      jsonGenerator.writeFieldName("address1");
      jsonGenerator.writeString(object.address1);
    }
    if (object.attributeNameListString != null) {
      jsonGenerator.writeFieldName("attributeNameListString");
      jsonGenerator.writeString(object.attributeNameListString);
    }
    if (object.attributeValueListString != null) {
      jsonGenerator.writeFieldName("attributeValueListString");
      jsonGenerator.writeString(object.attributeValueListString);
    }
    if (object.batchCreationDate != null) {
      jsonGenerator.writeFieldName("batchCreationDate");
      jsonGenerator.writeString(object.batchCreationDate);
    }
    if (object.batchNumber != null) {
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(object.batchNumber);
    }
    if (object.cropName != null) {
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(object.cropName);
    }
    // The getter, not the field, is read here. A null or empty cropNameTrn falls back to cropName,
    // so an item with cropName "Wheat" and no translation is written with cropNameTrn "Wheat". The
    // same applies to cropTypeDescTrn, geoNameTrn and unitNameTrn below.
    if (object.getCropNameTrn() != null) {
      jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(object.getCropNameTrn());
    }
    if (object.cropTypeDesc != null) {
      jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(object.cropTypeDesc);
    }
    if (object.getCropTypeDescTrn() != null) {
      jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(object.getCropTypeDescTrn());
    }
    if (object.farmerCode != null) {
      jsonGenerator.writeFieldName("farmerCode");
      jsonGenerator.writeString(object.farmerCode);
    }
    if (object.elnoTorHarvestIdList != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestIdList");
      jsonGenerator.writeString(object.elnoTorHarvestIdList);
    }
    if (object.elnoTorHarvestLocalIdList != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestLocalIdList");
      jsonGenerator.writeString(object.elnoTorHarvestLocalIdList);
    }
    if (object.elnoTorLocalIdList != null) {
      jsonGenerator.writeFieldName("elnoTorLocalIdList");
      jsonGenerator.writeString(object.elnoTorLocalIdList);
    }
    if (object.fileName != null) {
      jsonGenerator.writeFieldName("fileName");
      jsonGenerator.writeString(object.fileName);
    }
    if (object.firstName != null) {
      jsonGenerator.writeFieldName("firstName");
      jsonGenerator.writeString(object.firstName);
    }
    if (object.geoName != null) {
      jsonGenerator.writeFieldName("geoName");
      jsonGenerator.writeString(object.geoName);
    }
    if (object.getGeoNameTrn() != null) {
      jsonGenerator.writeFieldName("geoNameTrn");
      jsonGenerator.writeString(object.getGeoNameTrn());
    }
    if (object.harvestDate != null) {
      jsonGenerator.writeFieldName("harvestDate");
      jsonGenerator.writeString(object.harvestDate);
    }
    if (object.harvestQuantity != null) {
      double value = object.harvestQuantity;
      jsonGenerator.writeFieldName("harvestQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.harvestUnitIdList != null) {
      jsonGenerator.writeFieldName("harvestUnitIdList");
      jsonGenerator.writeString(object.harvestUnitIdList);
    }
    if (object.landName != null) {
      jsonGenerator.writeFieldName("landName");
      jsonGenerator.writeString(object.landName);
    }
    if (object.netQuantity != null) {
      double value = object.netQuantity;
      jsonGenerator.writeFieldName("netQuantity");
      jsonGenerator.writeNumber(value);
    }
    // getNumberOfSKUs never returns null, so this key is always written, as 0.0 when the field is
    // unset. Parsing that output back gives 0.0, not null.
    if (object.getNumberOfSKUs() != null) {
      double value = object.getNumberOfSKUs();
      jsonGenerator.writeFieldName("numberOfSKUs");
      jsonGenerator.writeNumber(value);
    }
    if (object.processStandardDeduction != null) {
      double value = object.processStandardDeduction;
      jsonGenerator.writeFieldName("processStandardDeduction");
      jsonGenerator.writeNumber(value);
    }
    if (object.qualityDesc != null) {
      jsonGenerator.writeFieldName("qualityDesc");
      jsonGenerator.writeString(object.qualityDesc);
    }
    if (object.skuCapacity != null) {
      double value = object.skuCapacity;
      jsonGenerator.writeFieldName("skuCapacity");
      jsonGenerator.writeNumber(value);
    }
    // Integer fields are written as JSON integers, so a skuTypeId of 3 appears as 3 rather than
    // 3.0.
    if (object.skuTypeId != null) {
      int value = object.skuTypeId;
      jsonGenerator.writeFieldName("skuTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.skuTypeName != null) {
      jsonGenerator.writeFieldName("skuTypeName");
      jsonGenerator.writeString(object.skuTypeName);
    }
    if (object.skuUnitID != null) {
      int value = object.skuUnitID;
      jsonGenerator.writeFieldName("skuUnitID");
      jsonGenerator.writeNumber(value);
    }
    if (object.standardDeductionPercentage != null) {
      double value = object.standardDeductionPercentage;
      jsonGenerator.writeFieldName("standardDeductionPercentage");
      jsonGenerator.writeNumber(value);
    }
    if (object.subVarietyId != null) {
      int value = object.subVarietyId;
      jsonGenerator.writeFieldName("subVarietyId");
      jsonGenerator.writeNumber(value);
    }
    if (object.subVarietyName != null) {
      jsonGenerator.writeFieldName("subVarietyName");
      jsonGenerator.writeString(object.subVarietyName);
    }
    // subVarietyNameTrn has no fallback getter, so the field is written as it is and left out when
    // null.
    if (object.subVarietyNameTrn != null) {
      jsonGenerator.writeFieldName("subVarietyNameTrn");
      jsonGenerator.writeString(object.subVarietyNameTrn);
    }
    if (object.taluka != null) {
      jsonGenerator.writeFieldName("taluka");
      jsonGenerator.writeString(object.taluka);
    }
    if (object.unitName != null) {
      jsonGenerator.writeFieldName("unitName");
      jsonGenerator.writeString(object.unitName);
    }
    if (object.getUnitNameTrn() != null) {
      jsonGenerator.writeFieldName("unitNameTrn");
      jsonGenerator.writeString(object.getUnitNameTrn());
    }
    if (object.village != null) {
      jsonGenerator.writeFieldName("village");
      jsonGenerator.writeString(object.village);
    }
    // Inherited fields follow the item's own fields inside the same object. Passing false keeps
    // the parent mapper from opening a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
