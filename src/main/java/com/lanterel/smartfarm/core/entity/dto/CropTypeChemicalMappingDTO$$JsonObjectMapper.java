/*
 * Reads and writes CropTypeChemicalMappingDTO as JSON. It covers eleven fields: translated
 * strings, nullable Integer ids, and nullable Double amounts. parse loops over an object's keys
 * and passes each to parseField, which sets matching fields and gives any other key to the BaseDTO
 * mapper. serialize writes each non-null field in a fixed alphabetical order and then lets the
 * parent mapper add its fields to the same object. Both directions share the static
 * parentObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropTypeChemicalMappingDTO$$JsonObjectMapper
  extends JsonMapper<CropTypeChemicalMappingDTO>
{
  /**
   * Resolved once at class load and shared by parseField and serialize for BaseDTO's fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  
  @Override
  public CropTypeChemicalMappingDTO parse(JsonParser jsonParser)
    throws IOException
  {
    CropTypeChemicalMappingDTO instance = new CropTypeChemicalMappingDTO();
    // Advances a parser that has not read any token yet, so the START_OBJECT check below sees real
    // input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and gives null instead of a partly filled
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      return null;
    }
    // Stops at this object's closing brace. Each pass starts on a key token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      // parseField expects to be on the value, not the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned when a nested object or array value was not consumed by parseField.
      jsonParser.skipChildren();
    }
    return instance;
  }
  
  @Override
  public void parseField(CropTypeChemicalMappingDTO instance, String fieldName, JsonParser jsonParser)
    throws IOException
  {
    if ("activeIngredientTrn".equals(fieldName)) {
      // Null, object and array values give null, and scalars become their text form.
      instance.setActiveIngredientTrn(jsonParser.getValueAsString(null));
    } else if ("agroChemicalId".equals(fieldName)) {
      // JSON null keeps null. Other values go through getValueAsInt, so "7" becomes 7 and
      // unconvertible values become 0.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setAgroChemicalId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setAgroChemicalId(null);
      }
    } else if ("concentration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        // getValueAsDouble converts whole numbers and numeric strings, for example 2 to 2.0 and
        // "0.5" to 0.5. Tokens it cannot convert become 0.0, while only JSON null stays null.
        instance.setConcentration(Double.valueOf(jsonParser.getValueAsDouble()));
      } else {
        instance.setConcentration(null);
      }
    } else if ("concentrationUnitId".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setConcentrationUnitId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setConcentrationUnitId(null);
      }
    } else if ("cropTypeChemicalId".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setCropTypeChemicalId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setCropTypeChemicalId(null);
      }
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.setCropTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setCropTypeId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setCropTypeId(null);
      }
    } else if ("pesticideCategoryTrn".equals(fieldName)) {
      instance.setPesticideCategoryTrn(jsonParser.getValueAsString(null));
    } else if ("remarkTrn".equals(fieldName)) {
      instance.setRemarkTrn(jsonParser.getValueAsString(null));
    } else if ("standardQuantity".equals(fieldName)) {
      // Handled the same way as concentration: null stays null, and other tokens become a double.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setStandardQuantity(Double.valueOf(jsonParser.getValueAsDouble()));
      } else {
        instance.setStandardQuantity(null);
      }
    } else if ("unitId".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        instance.setUnitId(Integer.valueOf(jsonParser.getValueAsInt()));
      } else {
        instance.setUnitId(null);
      }
    } else {
      // Falls through to the BaseDTO mapper for keys not matched above.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }
  
  @Override
  public void serialize(CropTypeChemicalMappingDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
    throws IOException
  {
    // A caller that has already opened the object passes false, so no extra braces are written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out instead of written as JSON null. Parsing leaves absent keys null,
    // so a round trip keeps them null.
    if (instance.getActiveIngredientTrn() != null)
    {
      String activeIngredientTrn = instance.getActiveIngredientTrn();
      jsonGenerator.writeFieldName("activeIngredientTrn");
      jsonGenerator.writeString(activeIngredientTrn);
    }
    if (instance.getAgroChemicalId() != null)
    {
      int agroChemicalId = instance.getAgroChemicalId().intValue();
      jsonGenerator.writeFieldName("agroChemicalId");
      jsonGenerator.writeNumber(agroChemicalId);
    }
    if (instance.getConcentration() != null)
    {
      // Unboxed only after the null check above. A value of 2.0 is written as a double, not as the
      // int 2.
      double concentration = instance.getConcentration().doubleValue();
      jsonGenerator.writeFieldName("concentration");
      jsonGenerator.writeNumber(concentration);
    }
    if (instance.getConcentrationUnitId() != null)
    {
      int concentrationUnitId = instance.getConcentrationUnitId().intValue();
      jsonGenerator.writeFieldName("concentrationUnitId");
      jsonGenerator.writeNumber(concentrationUnitId);
    }
    if (instance.getCropTypeChemicalId() != null)
    {
      int cropTypeChemicalId = instance.getCropTypeChemicalId().intValue();
      jsonGenerator.writeFieldName("cropTypeChemicalId");
      jsonGenerator.writeNumber(cropTypeChemicalId);
    }
    if (instance.getCropTypeDescTrn() != null)
    {
      String cropTypeDescTrn = instance.getCropTypeDescTrn();
      jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(cropTypeDescTrn);
    }
    if (instance.getCropTypeId() != null)
    {
      int cropTypeId = instance.getCropTypeId().intValue();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(cropTypeId);
    }
    if (instance.getPesticideCategoryTrn() != null)
    {
      String pesticideCategoryTrn = instance.getPesticideCategoryTrn();
      jsonGenerator.writeFieldName("pesticideCategoryTrn");
      jsonGenerator.writeString(pesticideCategoryTrn);
    }
    if (instance.getRemarkTrn() != null)
    {
      String remarkTrn = instance.getRemarkTrn();
      jsonGenerator.writeFieldName("remarkTrn");
      jsonGenerator.writeString(remarkTrn);
    }
    if (instance.getStandardQuantity() != null)
    {
      double standardQuantity = instance.getStandardQuantity().doubleValue();
      jsonGenerator.writeFieldName("standardQuantity");
      jsonGenerator.writeNumber(standardQuantity);
    }
    // unitId is the last of this class's keys. Keys are written in alphabetical order, matching
    // the branch order in parseField.
    if (instance.getUnitId() != null)
    {
      int unitId = instance.getUnitId().intValue();
      jsonGenerator.writeFieldName("unitId");
      jsonGenerator.writeNumber(unitId);
    }
    // Adds BaseDTO's fields after this class's fields within the same object.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
