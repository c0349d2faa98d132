/*
 * Maps MasterCropTypesDTO to and from JSON with Jackson's streaming API. parse expects to start
 * before or on an opening brace. It reads name/value pairs until the matching closing brace and
 * sends each one to parseField. parseField sets the fourteen crop-type fields and hands every
 * unmatched name to the BaseDTO mapper held in a static field. serialize writes the non-null
 * fields in a fixed order and then adds the BaseDTO fields into the same object, so output from
 * serialize can be read back by parse.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MasterCropTypesDTO$$JsonObjectMapper extends JsonMapper<MasterCropTypesDTO> {
  /**
   * Fetched once, when this class is initialised, and shared by every call. Both parseField and
   * serialize depend on it for inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  @Override
  public MasterCropTypesDTO parse(JsonParser jsonParser) throws IOException {
    MasterCropTypesDTO instance = new MasterCropTypesDTO();
    // A parser that has not been read yet has no current token, so it is moved to the first one. A
    // parser already sitting on the opening brace is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For input such as [1,2], skipChildren consumes the whole array and parse returns null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name to its value, so parseField always sees the value token and
      // never the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Has effect only when the value is an object or array. Scalars are already fully consumed,
      // so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MasterCropTypesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("areaUnitId".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as a null Integer. Calling getValueAsInt on it would
      // give 0 instead.
      instance.setAreaUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("cropTypeDesc".equals(fieldName)) {
      // Returns null for a JSON null and for an object or array value. A number such as 7 comes
      // back as the text "7".
      instance.setCropTypeDesc(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("daysForPreHarvestSampling".equals(fieldName)) {
      instance.setDaysForPreHarvestSampling(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedHarvestDays".equals(fieldName)) {
      instance.setExpectedHarvestDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      // A fractional value such as 2.9 is cut to 2, and a string such as "42" is parsed to 42.
      instance.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestUnitId".equals(fieldName)) {
      instance.setHarvestUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("managementTypeId".equals(fieldName)) {
      instance.setManagementTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("masterCrop_id".equals(fieldName)) {
      instance.setMasterCrop_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("torriVoFlag".equals(fieldName)) {
      // Besides true and false, a number other than 0 reads as true. Any other non-null value,
      // such as the string "yes", reads as false.
      instance.setTorriVoFlag(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("sync".equals(fieldName)) {
      instance.setSync(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("typeOfPlantingId".equals(fieldName)) {
      instance.setTypeOfPlantingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Names not matched above, including unknown ones, go to the BaseDTO mapper. What happens to
      // them depends on that mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MasterCropTypesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers pass false only when this object's fields must be merged into an object they have
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null. A round trip therefore
    // turns an explicit null into a missing key.
    if (object.getAreaUnitId() != null) {
      jsonGenerator.writeNumberField("areaUnitId", object.getAreaUnitId());
    }
    if (object.getCropId() != null) {
      jsonGenerator.writeNumberField("cropId", object.getCropId());
    }
    if (object.getCropTypeDesc() != null) {
      jsonGenerator.writeStringField("cropTypeDesc", object.getCropTypeDesc());
    }
    if (object.getCropTypeId() != null) {
      jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
    }
    if (object.getDaysForPreHarvestSampling() != null) {
      jsonGenerator.writeNumberField("daysForPreHarvestSampling", object.getDaysForPreHarvestSampling());
    }
    if (object.getExpectedHarvestDays() != null) {
      jsonGenerator.writeNumberField("expectedHarvestDays", object.getExpectedHarvestDays());
    }
    if (object.getExpectedQuantityPerAcre() != null) {
      jsonGenerator.writeNumberField("expectedQuantityPerAcre", object.getExpectedQuantityPerAcre());
    }
    if (object.getHarvestUnitId() != null) {
      jsonGenerator.writeNumberField("harvestUnitId", object.getHarvestUnitId());
    }
    if (object.getManagementTypeId() != null) {
      jsonGenerator.writeNumberField("managementTypeId", object.getManagementTypeId());
    }
    if (object.getMasterCrop_id() != null) {
      jsonGenerator.writeNumberField("masterCrop_id", object.getMasterCrop_id());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getTorriVoFlag() != null) {
      jsonGenerator.writeBooleanField("torriVoFlag", object.getTorriVoFlag());
    }
    if (object.getSync() != null) {
      jsonGenerator.writeBooleanField("sync", object.getSync());
    }
    if (object.getTypeOfPlantingId() != null) {
      jsonGenerator.writeNumberField("typeOfPlantingId", object.getTypeOfPlantingId());
    }
    // Inherited fields are written after this class's own fields and inside the same braces,
    // because false stops the parent from opening its own object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
