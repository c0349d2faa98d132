/*
 * Reads and writes CropMasterDTO as JSON, with parse driving parseField once per key and serialize
 * writing keys in a fixed order. Primitive int fields are always written, but String fields only
 * when their getter returns non-null. Keys this class does not know, and the superclass's fields,
 * go through the shared BaseDTO mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropMasterDTO$$JsonObjectMapper
  extends JsonMapper<CropMasterDTO>
{
  /**
   * A single BaseDTO mapper shared by parseField and serialize, fetched when the class loads.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  
  @Override
  public CropMasterDTO parse(JsonParser jsonParser)
    throws IOException
  {
    CropMasterDTO instance = new CropMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value at the top level produces null, and any array it holds is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT)
    {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField did not consume, so the loop stays aligned
      // on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }
  
  @Override
  public void parseField(CropMasterDTO instance, String fieldName, JsonParser jsonParser)
    throws IOException
  {
    if ("cropCode".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null, objects and arrays, and gives text for
      // scalars, for example 5 becomes "5".
      instance.setCropCode(jsonParser.getValueAsString(null));
    } else if ("cropId".equals(fieldName)) {
      // The target is a primitive int, so JSON null and unconvertible values both become 0. A
      // missing cropId cannot be told apart from 0.
      instance.setCropId(jsonParser.getValueAsInt());
    } else if ("cropImage".equals(fieldName)) {
      instance.setCropImage(jsonParser.getValueAsString(null));
    } else if ("cropName".equals(fieldName)) {
      instance.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.setCropNameTrn(jsonParser.getValueAsString(null));
    } else if ("masterReferenceId".equals(fieldName)) {
      instance.setMasterReferenceId(jsonParser.getValueAsInt());
    } else if ("scientificName".equals(fieldName)) {
      instance.setScientificName(jsonParser.getValueAsString(null));
    } else if ("scientificNameTrn".equals(fieldName)) {
      instance.setScientificNameTrn(jsonParser.getValueAsString(null));
    } else if ("sowingSeasonId".equals(fieldName)) {
      instance.setSowingSeasonId(jsonParser.getValueAsInt());
    } else if ("trnKey".equals(fieldName)) {
      instance.setTrnKey(jsonParser.getValueAsInt());
    } else {
      // Any key not listed above goes to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }
  
  @Override
  public void serialize(CropMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
    throws IOException
  {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (instance.getCropCode() != null)
    {
      String cropCode = instance.getCropCode();
      jsonGenerator.writeFieldName("cropCode");
      jsonGenerator.writeString(cropCode);
    }
    // Written even if never set, so a fresh instance emits "cropId":0.
    int cropId = instance.getCropId();
    jsonGenerator.writeFieldName("cropId");
    jsonGenerator.writeNumber(cropId);
    if (instance.getCropImage() != null)
    {
      String cropImage = instance.getCropImage();
      jsonGenerator.writeFieldName("cropImage");
      jsonGenerator.writeString(cropImage);
    }
    if (instance.getCropName() != null)
    {
      String cropName = instance.getCropName();
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(cropName);
    }
    // The check and the value both go through getCropNameTrn, which falls back to cropName. For
    // example, cropName "Rice" with cropNameTrn "" writes "cropNameTrn":"Rice", and after parsing
    // that back the translation field holds "Rice". The key is left out only when both are null or
    // empty.
    if (instance.getCropNameTrn() != null)
    {
      String cropNameTrn = instance.getCropNameTrn();
      jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(cropNameTrn);
    }
    int masterReferenceId = instance.getMasterReferenceId();
    jsonGenerator.writeFieldName("masterReferenceId");
    jsonGenerator.writeNumber(masterReferenceId);
    if (instance.getScientificName() != null)
    {
      String scientificName = instance.getScientificName();
      jsonGenerator.writeFieldName("scientificName");
      jsonGenerator.writeString(scientificName);
    }
    // Same fallback as the translated name: the scientific name is written under this key when no
    // translation is set.
    if (instance.getScientificNameTrn() != null)
    {
      String scientificNameTrn = instance.getScientificNameTrn();
      jsonGenerator.writeFieldName("scientificNameTrn");
      jsonGenerator.writeString(scientificNameTrn);
    }
    // Written unconditionally, like the other int fields. A default 0 looks the same as a real 0.
    int sowingSeasonId = instance.getSowingSeasonId();
    jsonGenerator.writeFieldName("sowingSeasonId");
    jsonGenerator.writeNumber(sowingSeasonId);
    int trnKey = instance.getTrnKey();
    jsonGenerator.writeFieldName("trnKey");
    jsonGenerator.writeNumber(trnKey);
    // Appends BaseDTO's fields inside the object already opened above.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
