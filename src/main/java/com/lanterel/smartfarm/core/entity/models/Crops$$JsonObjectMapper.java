/*
 * Converts Crops objects to and from JSON using the LoganSquare and Jackson streaming API, with
 * camel-case keys that match the Crops properties. parse walks one JSON object and passes each key
 * to parseField. parseField sets the matching Crops property and sends any unknown key to the
 * BaseEntity mapper. serialize writes the Crops keys, then lets that same mapper append the
 * inherited keys into the same object. Primitive properties are always written, but
 * reference-typed properties are written only when they are non-null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Crops$$JsonObjectMapper extends JsonMapper<Crops> {
  /**
   * Mapper for the BaseEntity superclass, looked up once when the class loads. It handles every
   * key that parseField does not list and writes the inherited fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public Crops parse(JsonParser jsonParser) throws IOException {
    Crops obj = new Crops();
    // A fresh parser has no current token yet, so it is advanced once. If the caller already
    // placed it on the object's start, this step is skipped.
    if ((jsonParser.getCurrentToken() == null)) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and
    // yields null. Callers must handle a null result.
    if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the next call moves to its value. skipChildren
    // then steps past any nested object or array that parseField did not read, so the loop lands
    // on the next key or on END_OBJECT.
    while ((jsonParser.nextToken()) != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(obj, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return obj;
  }

  @Override
  public void parseField(Crops obj, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropId".equals(fieldName)) {
      obj.setCropId(jsonParser.getValueAsInt());
    } else if ("cropImage".equals(fieldName)) {
      obj.setCropImage(jsonParser.getValueAsString(null));
    } else if ("cropName".equals(fieldName)) {
      obj.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropNameTrn".equals(fieldName)) {
      obj.setCropNameTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeCode".equals(fieldName)) {
      obj.setCropTypeCode(jsonParser.getValueAsString(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      obj.setCropTypeDesc(jsonParser.getValueAsString(null));
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      obj.setCropTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      obj.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("daysForPreHarvestSampling".equals(fieldName)) {
      obj.setDaysForPreHarvestSampling(jsonParser.getValueAsInt());
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      // Checking for VALUE_NULL first keeps a JSON null as a null Double instead of 0.0. For
      // example, null stays null and 12.5 stores 12.5.
      obj.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("harvestUnitId".equals(fieldName)) {
      obj.setHarvestUnitId(jsonParser.getValueAsInt());
    } else if ("managementTypeId".equals(fieldName)) {
      // Same null handling, so managementTypeId stays null instead of becoming 0.
      obj.setManagementTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("preferredSKUTypeId".equals(fieldName)) {
      obj.setPreferredSKUTypeId(jsonParser.getValueAsInt());
    } else if ("processStandardDeduction".equals(fieldName)) {
      obj.setProcessStandardDeduction(jsonParser.getValueAsDouble());
    } else if ("scientificName".equals(fieldName)) {
      obj.setScientificName(jsonParser.getValueAsString(null));
    } else if ("skuApplicable".equals(fieldName)) {
      obj.setSkuApplicable(jsonParser.getValueAsBoolean());
    } else if ("torriVoFlag".equals(fieldName)) {
      obj.setTorriVoFlag(jsonParser.getValueAsBoolean());
    } else if ("userId".equals(fieldName)) {
      obj.setUserId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(obj, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Crops obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      // int, double and boolean properties have no null state, so they are written even when they
      // still hold 0 or false.
      int tmpValue = obj.getCropId();
          jsonGenerator.writeFieldName("cropId");
      jsonGenerator.writeNumber(tmpValue);
        }
    if (obj.getCropImage() != null) {
      String tmpValue = obj.getCropImage();
          jsonGenerator.writeFieldName("cropImage");
      jsonGenerator.writeString(tmpValue);
        }
    if (obj.getCropName() != null) {
      String tmpValue = obj.getCropName();
          jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(tmpValue);
        }
    // The getter returns cropName when the stored translation is null or empty. So a crop with
    // cropName "Rice" and no translation is written as "cropNameTrn": "Rice".
    if (obj.getCropNameTrn() != null) {
      String tmpValue = obj.getCropNameTrn();
          jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(tmpValue);
        }
    if (obj.getCropTypeCode() != null) {
      String tmpValue = obj.getCropTypeCode();
          jsonGenerator.writeFieldName("cropTypeCode");
      jsonGenerator.writeString(tmpValue);
        }
    if (obj.getCropTypeDesc() != null) {
      String tmpValue = obj.getCropTypeDesc();
          jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(tmpValue);
        }
    if (obj.getCropTypeDescTrn() != null) {
      String tmpValue = obj.getCropTypeDescTrn();
          jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(tmpValue);
        }
    {
      int tmpValue = obj.getCropTypeId();
          jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      int tmpValue = obj.getDaysForPreHarvestSampling();
          jsonGenerator.writeFieldName("daysForPreHarvestSampling");
      jsonGenerator.writeNumber(tmpValue);
        }
    if (obj.getExpectedQuantityPerAcre() != null) {
      // Unboxing happens only after the null check above, so a missing quantity is left out of the
      // output.
      double tmpValue = obj.getExpectedQuantityPerAcre();
          jsonGenerator.writeFieldName("expectedQuantityPerAcre");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      int tmpValue = obj.getHarvestUnitId();
          jsonGenerator.writeFieldName("harvestUnitId");
      jsonGenerator.writeNumber(tmpValue);
        }
    if (obj.getManagementTypeId() != null) {
      int tmpValue = obj.getManagementTypeId();
          jsonGenerator.writeFieldName("managementTypeId");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      int tmpValue = obj.getPreferredSKUTypeId();
          jsonGenerator.writeFieldName("preferredSKUTypeId");
      jsonGenerator.writeNumber(tmpValue);
        }
    {
      double tmpValue = obj.getProcessStandardDeduction();
          jsonGenerator.writeFieldName("processStandardDeduction");
      jsonGenerator.writeNumber(tmpValue);
        }
    if (obj.getScientificName() != null) {
      String tmpValue = obj.getScientificName();
          jsonGenerator.writeFieldName("scientificName");
      jsonGenerator.writeString(tmpValue);
        }
    {
      boolean tmpValue = obj.isSkuApplicable();
          jsonGenerator.writeFieldName("skuApplicable");
      jsonGenerator.writeBoolean(tmpValue);
        }
    {
      boolean tmpValue = obj.isTorriVoFlag();
          jsonGenerator.writeFieldName("torriVoFlag");
      jsonGenerator.writeBoolean(tmpValue);
        }
    {
      int tmpValue = obj.getUserId();
          jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(tmpValue);
        }
    // Passing false makes the parent mapper write the inherited fields inside this object instead
    // of opening a second one.
    parentObjectMapper.serialize(obj, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
