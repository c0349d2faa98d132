/*
 * Converts BatchNumberInfo to and from a JSON object using Jackson's streaming parser and
 * generator, under the LoganSquare JsonMapper contract. parse walks the object's fields one at a
 * time and hands each one to parseField, which fills the matching property and passes any name it
 * does not know to the BaseEntity mapper. serialize writes every non-null property, then lets the
 * BaseEntity mapper add its own fields inside the same object.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BatchNumberInfo$$JsonObjectMapper extends JsonMapper<BatchNumberInfo> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the BaseEntity part
   * of the object in both parse and serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public BatchNumberInfo parse(JsonParser jsonParser) throws IOException {
    BatchNumberInfo instance = new BatchNumberInfo();
    // A fresh parser has no current token yet, so one step forward reaches the first token; a
    // parser already placed on a value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null, a string or an array, is skipped whole and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which parseField expects to be the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of a nested object or array it did not read,
      // this skips to its end so the next loop step lands on a field name; after a scalar it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BatchNumberInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batchCreationDate".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and for objects or arrays, so such values
      // clear the field rather than fail.
      instance.batchCreationDate = jsonParser.getValueAsString(null);
    } else if ("capacity".equals(fieldName)) {
      // An explicit JSON null keeps the field null; any other token goes through getValueAsDouble,
      // which parses numeric strings and gives 0.0 for values it cannot convert, so "12.5" becomes
      // 12.5 and "abc" becomes 0.0.
      instance.capacity = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble());
    } else if ("cropName".equals(fieldName)) {
      instance.cropName = jsonParser.getValueAsString(null);
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.cropNameTrn = jsonParser.getValueAsString(null);
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.cropTypeDesc = jsonParser.getValueAsString(null);
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.cropTypeDescTrn = jsonParser.getValueAsString(null);
    } else if ("cropexFarmerCode".equals(fieldName)) {
      instance.cropexFarmerCode = jsonParser.getValueAsString(null);
    } else if ("farmerLocalId".equals(fieldName)) {
      // Same null rule as capacity; getValueAsInt truncates a fractional number, so 7.9 becomes 7.
      instance.farmerLocalId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("harvestDate".equals(fieldName)) {
      instance.harvestDate = jsonParser.getValueAsString(null);
    } else if ("harvestPrice".equals(fieldName)) {
      instance.harvestPrice = jsonParser.getValueAsString(null);
    } else if ("harvestQuantity".equals(fieldName)) {
      instance.harvestQuantity = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble());
    } else if ("landName".equals(fieldName)) {
      instance.landName = jsonParser.getValueAsString(null);
    } else if ("lastModifiedDate".equals(fieldName)) {
      // Goes through the setter, which this class overrides to store the value in its own
      // lastModifiedDate field.
      instance.setLastModifiedDate(jsonParser.getValueAsString(null));
    } else if ("nameToRoot".equals(fieldName)) {
      instance.nameToRoot = jsonParser.getValueAsString(null);
    } else if ("noOfSacks".equals(fieldName)) {
      instance.noOfSacks = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble());
    } else if ("skuTypeName".equals(fieldName)) {
      instance.skuTypeName = jsonParser.getValueAsString(null);
    } else if ("subVarietyName".equals(fieldName)) {
      instance.subVarietyName = jsonParser.getValueAsString(null);
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      instance.subVarietyNameTrn = jsonParser.getValueAsString(null);
    } else if ("unitName".equals(fieldName)) {
      instance.unitName = jsonParser.getValueAsString(null);
    } else {
      // Every name not matched above goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BatchNumberInfo object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // Callers that pass false write the fields into an object they have already opened themselves,
    // as this method does with the parent mapper below.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Each property is written only when it is non-null, so null fields are left out of the output
    // instead of being written as JSON null.
    if (object.batchCreationDate != null) {
      generator.writeFieldName("batchCreationDate");
      generator.writeString(object.batchCreationDate);
    }
    if (object.capacity != null) {
      generator.writeFieldName("capacity");
      generator.writeNumber(object.capacity.doubleValue());
    }
    if (object.cropName != null) {
      generator.writeFieldName("cropName");
      generator.writeString(object.cropName);
    }
    // Uses the getter, which falls back to cropName when cropNameTrn is null or empty; with
    // cropNameTrn null and cropName "Maize" the output holds cropNameTrn "Maize", and parsing it
    // back stores "Maize" in cropNameTrn itself.
    if (object.getCropNameTrn() != null) {
      generator.writeFieldName("cropNameTrn");
      generator.writeString(object.getCropNameTrn());
    }
    if (object.cropTypeDesc != null) {
      generator.writeFieldName("cropTypeDesc");
      generator.writeString(object.cropTypeDesc);
    }
    if (object.getCropTypeDescTrn() != null) {
      generator.writeFieldName("cropTypeDescTrn");
      generator.writeString(object.getCropTypeDescTrn());
    }
    if (object.cropexFarmerCode != null) {
      generator.writeFieldName("cropexFarmerCode");
      generator.writeString(object.cropexFarmerCode);
    }
    if (object.farmerLocalId != null) {
      generator.writeFieldName("farmerLocalId");
      generator.writeNumber(object.farmerLocalId.intValue());
    }
    if (object.firstName != null) {
      generator.writeFieldName("firstName");
      generator.writeString(object.firstName);
    }
    if (object.harvestDate != null) {
      generator.writeFieldName("harvestDate");
      generator.writeString(object.harvestDate);
    }
    if (object.harvestPrice != null) {
      generator.writeFieldName("harvestPrice");
      generator.writeString(object.harvestPrice);
    }
    if (object.harvestQuantity != null) {
      generator.writeFieldName("harvestQuantity");
      generator.writeNumber(object.harvestQuantity.doubleValue());
    }
    if (object.landName != null) {
      generator.writeFieldName("landName");
      generator.writeString(object.landName);
    }
    if (object.getLastModifiedDate() != null) {
      generator.writeFieldName("lastModifiedDate");
      generator.writeString(object.getLastModifiedDate());
    }
    if (object.nameToRoot != null) {
      generator.writeFieldName("nameToRoot");
      generator.writeString(object.nameToRoot);
    }
    if (object.noOfSacks != null) {
      generator.writeFieldName("noOfSacks");
      generator.writeNumber(object.noOfSacks.doubleValue());
    }
    if (object.skuTypeName != null) {
      generator.writeFieldName("skuTypeName");
      generator.writeString(object.skuTypeName);
    }
    if (object.subVarietyName != null) {
      generator.writeFieldName("subVarietyName");
      generator.writeString(object.subVarietyName);
    }
    if (object.getSubVarietyNameTrn() != null) {
      generator.writeFieldName("subVarietyNameTrn");
      generator.writeString(object.getSubVarietyNameTrn());
    }
    if (object.unitName != null) {
      generator.writeFieldName("unitName");
      generator.writeString(object.unitName);
    }
    // Passing false keeps the BaseEntity fields inside this object's braces, so this call must
    // come before writeEndObject.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
