/*
 * Converts CropsDTO to and from JSON for LoganSquare using Jackson's streaming parser and
 * generator. parse checks that the input starts an object, then passes each field name and value
 * to parseField. parseField fills the matching setter, sends nested objects and list elements to
 * the static per-type mappers, and passes any unknown name to the BaseDTO mapper. serialize walks
 * the getters in a fixed order, writes only non-null values, and then lets the BaseDTO mapper add
 * its fields inside the same object. Because serialize reads getters, four text fields may be
 * written from cropMasterDTO rather than from the values parse stored.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CropsDTO$$JsonObjectMapper extends JsonMapper<CropsDTO> {
  /**
   * Resolved once when the class loads. parseField falls back to it for names not matched above,
   * and serialize calls it with writeStartAndEnd false so BaseDTO fields land inside this object's
   * braces instead of a second object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * One mapper per nested DTO type, looked up once through LoganSquare and shared by every call.
   * Each handles a single nested object, and the list branches call it once per array entry.
   */
  public static final JsonMapper<SubVarietyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUBVARIETYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubVarietyDTO.class);
  public static final JsonMapper<CropIssueMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPISSUEMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropIssueMappingDTO.class);
  public static final JsonMapper<CropTypeQualityMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropTypeQualityMappingDTO.class);
  public static final JsonMapper<CropTypeChemicalMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPECHEMICALMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropTypeChemicalMappingDTO.class);
  public static final JsonMapper<CropMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropMasterDTO.class);
  public static final JsonMapper<CropTypeQualityParametersDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYPARAMETERSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropTypeQualityParametersDTO.class);
  public static final JsonMapper<CropCropStageMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPCROPSTAGEMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropCropStageMappingDTO.class);
  public static final JsonMapper<HarvestScheduleDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_HARVESTSCHEDULEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(HarvestScheduleDTO.class);

  @Override
  public CropsDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks, but on non-object input it is discarded and
    // null is returned instead.
    CropsDTO instance = new CropsDTO();
    // A fresh parser has no current token yet, so advancing once puts it on the first token. A
    // parser already positioned by an enclosing mapper, for example on an array element, is left
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a number or an array, yields null.
    // skipChildren consumes a whole array or object so the caller's next nextToken lands after it,
    // and it does nothing on scalars.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the extra nextToken moves onto the value so
    // parseField always sees the value as its current token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the START_OBJECT or START_ARRAY of a value it did not
      // consume, this skips to the matching end so the next nextToken reaches the next field name.
      // After a consumed value the parser sits on a closing or scalar token and nothing is
      // skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Integer fields map JSON null to a null Integer. Any other token goes through Jackson's
    // getValueAsInt, which coerces numeric text and returns 0 for a value it cannot convert, so
    // {"cropId":"x"} stores 0 rather than failing.
    if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("cropImage".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for objects or arrays, so only
      // scalar values are stored as text.
      instance.setCropImage(jsonParser.getValueAsString(null));
    } else if ("cropMasterDTO".equals(fieldName)) {
      // Whatever the nested mapper returns replaces cropMasterDTO; a null result makes the four
      // fallback getters in CropsDTO return the local values again.
      instance.setCropMasterDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("cropName".equals(fieldName)) {
      instance.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.setCropNameTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeChemicalMappings".equals(fieldName)) {
      // Any token other than START_ARRAY, including a JSON null or a single object, sets the list
      // to null; an empty array gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropTypeChemicalMappingDTO> collection1 = new ArrayList<CropTypeChemicalMappingDTO>();
        // Each nextToken lands on an element's first token and the element mapper's result is
        // appended, so the list keeps one entry per array element, in array order.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CropTypeChemicalMappingDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPECHEMICALMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setCropTypeChemicalMappings(collection1);
      } else {
        instance.setCropTypeChemicalMappings(null);
      }
    } else if ("cropTypeCode".equals(fieldName)) {
      instance.setCropTypeCode(jsonParser.getValueAsString(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.setCropTypeDesc(jsonParser.getValueAsString(null));
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.setCropTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("cropTypeIssueMappings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropIssueMappingDTO> collection1 = new ArrayList<CropIssueMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CropIssueMappingDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPISSUEMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setCropTypeIssueMappings(collection1);
      } else {
        instance.setCropTypeIssueMappings(null);
      }
    } else if ("cropTypeQualityMappings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropTypeQualityMappingDTO> collection1 = new ArrayList<CropTypeQualityMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CropTypeQualityMappingDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setCropTypeQualityMappings(collection1);
      } else {
        instance.setCropTypeQualityMappings(null);
      }
    } else if ("cropTypeQualityParameterss".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropTypeQualityParametersDTO> collection1 = new ArrayList<CropTypeQualityParametersDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CropTypeQualityParametersDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYPARAMETERSDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setCropTypeQualityParameterss(collection1);
      } else {
        instance.setCropTypeQualityParameterss(null);
      }
    } else if ("cropTypeStageMappings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropCropStageMappingDTO> collection1 = new ArrayList<CropCropStageMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CropCropStageMappingDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPCROPSTAGEMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setCropTypeStageMappings(collection1);
      } else {
        instance.setCropTypeStageMappings(null);
      }
    } else if ("daysForPreHarvestSampling".equals(fieldName)) {
      instance.setDaysForPreHarvestSampling(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      // Double fields follow the same null rule through getValueAsDouble, so an integer such as
      // 1200 is stored as 1200.0.
      instance.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("harvestSchedules".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HarvestScheduleDTO> collection1 = new ArrayList<HarvestScheduleDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HarvestScheduleDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_HARVESTSCHEDULEDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setHarvestSchedules(collection1);
      } else {
        instance.setHarvestSchedules(null);
      }
    } else if ("harvestUnitId".equals(fieldName)) {
      instance.setHarvestUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("managementTypeId".equals(fieldName)) {
      instance.setManagementTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("preferredSKUTypeId".equals(fieldName)) {
      instance.setPreferredSKUTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("processStandardDeduction".equals(fieldName)) {
      instance.setProcessStandardDeduction(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("scientificName".equals(fieldName)) {
      instance.setScientificName(jsonParser.getValueAsString(null));
    } else if ("skuApplicable".equals(fieldName)) {
      // Boolean fields use Jackson's getValueAsBoolean, so a value that is neither a boolean nor
      // convertible becomes false rather than null.
      instance.setSkuApplicable(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("torriVoFlag".equals(fieldName)) {
      instance.setTorriVoFlag(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("subVarieties".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubVarietyDTO> collection1 = new ArrayList<SubVarietyDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SubVarietyDTO result1;
          result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUBVARIETYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setSubVarieties(collection1);
      } else {
        instance.setSubVarieties(null);
      }
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Names not listed above, including BaseDTO properties, go to the parent mapper; parse's
      // skipChildren afterwards still skips any nested value left unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Nested calls pass true so each element gets its own braces; a caller embedding these fields
    // in an object it has already opened passes false.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every property is written only when non-null, so an absent value and a JSON null both come
    // back out as no key at all. Key order here is fixed regardless of the order parse met them.
    if (object.getCropId() != null) {
      Integer value = object.getCropId();
      jsonGenerator.writeFieldName("cropId");
      jsonGenerator.writeNumber(value);
    }
    // getCropImage prefers a non-empty image on cropMasterDTO, so the written value may differ
    // from the one parse stored. For example, a local "a.png" with a master image "b.png" writes
    // "b.png", and parsing that output back stores "b.png" locally.
    if (object.getCropImage() != null) {
      String value = object.getCropImage();
      jsonGenerator.writeFieldName("cropImage");
      jsonGenerator.writeString(value);
    }
    // The nested object is written with its own braces; the same master also supplies the fallback
    // values written for cropImage, cropName, cropNameTrn and scientificName.
    if (object.getCropMasterDTO() != null) {
      jsonGenerator.writeFieldName("cropMasterDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPMASTERDTO__JSONOBJECTMAPPER.serialize(object.getCropMasterDTO(), jsonGenerator, true);
    }
    if (object.getCropName() != null) {
      String value = object.getCropName();
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(value);
    }
    if (object.getCropNameTrn() != null) {
      String value = object.getCropNameTrn();
      jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(value);
    }
    List<CropTypeChemicalMappingDTO> lcropTypeChemicalMappings = object.getCropTypeChemicalMappings();
    if (lcropTypeChemicalMappings != null) {
      // Null entries in the list are skipped rather than written, so the array can be shorter than
      // the list. An empty non-null list still reaches writeEndArray, while a null list writes
      // nothing for this key.
      Iterator<CropTypeChemicalMappingDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "cropTypeChemicalMappings", lcropTypeChemicalMappings);
      while (iterator.hasNext()) {
        CropTypeChemicalMappingDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPECHEMICALMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      // Runs once for every non-null list, whether or not any element was written.
      jsonGenerator.writeEndArray();
    }
    if (object.getCropTypeCode() != null) {
      String value = object.getCropTypeCode();
      jsonGenerator.writeFieldName("cropTypeCode");
      jsonGenerator.writeString(value);
    }
    if (object.getCropTypeDesc() != null) {
      String value = object.getCropTypeDesc();
      jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(value);
    }
    if (object.getCropTypeDescTrn() != null) {
      String value = object.getCropTypeDescTrn();
      jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getCropTypeId() != null) {
      Integer value = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(value);
    }
    List<CropIssueMappingDTO> lcropTypeIssueMappings = object.getCropTypeIssueMappings();
    if (lcropTypeIssueMappings != null) {
      Iterator<CropIssueMappingDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "cropTypeIssueMappings", lcropTypeIssueMappings);
      while (iterator.hasNext()) {
        CropIssueMappingDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPISSUEMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CropTypeQualityMappingDTO> lcropTypeQualityMappings = object.getCropTypeQualityMappings();
    if (lcropTypeQualityMappings != null) {
      Iterator<CropTypeQualityMappingDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "cropTypeQualityMappings", lcropTypeQualityMappings);
      while (iterator.hasNext()) {
        CropTypeQualityMappingDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CropTypeQualityParametersDTO> lcropTypeQualityParameterss = object.getCropTypeQualityParameterss();
    if (lcropTypeQualityParameterss != null) {
      Iterator<CropTypeQualityParametersDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "cropTypeQualityParameterss", lcropTypeQualityParameterss);
      while (iterator.hasNext()) {
        CropTypeQualityParametersDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPTYPEQUALITYPARAMETERSDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CropCropStageMappingDTO> lcropTypeStageMappings = object.getCropTypeStageMappings();
    if (lcropTypeStageMappings != null) {
      Iterator<CropCropStageMappingDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "cropTypeStageMappings", lcropTypeStageMappings);
      while (iterator.hasNext()) {
        CropCropStageMappingDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPCROPSTAGEMAPPINGDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDaysForPreHarvestSampling() != null) {
      Integer value = object.getDaysForPreHarvestSampling();
      jsonGenerator.writeFieldName("daysForPreHarvestSampling");
      jsonGenerator.writeNumber(value);
    }
    // writeNumber unboxes the value, so the null check above is what keeps a missing Double or
    // Integer from failing here.
    if (object.getExpectedQuantityPerAcre() != null) {
      Double value = object.getExpectedQuantityPerAcre();
      jsonGenerator.writeFieldName("expectedQuantityPerAcre");
      jsonGenerator.writeNumber(value);
    }
    List<HarvestScheduleDTO> lharvestSchedules = object.getHarvestSchedules();
    if (lharvestSchedules != null) {
      Iterator<HarvestScheduleDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "harvestSchedules", lharvestSchedules);
      while (iterator.hasNext()) {
        HarvestScheduleDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_HARVESTSCHEDULEDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getHarvestUnitId() != null) {
      Integer value = object.getHarvestUnitId();
      jsonGenerator.writeFieldName("harvestUnitId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getManagementTypeId() != null) {
      Integer value = object.getManagementTypeId();
      jsonGenerator.writeFieldName("managementTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getPreferredSKUTypeId() != null) {
      Integer value = object.getPreferredSKUTypeId();
      jsonGenerator.writeFieldName("preferredSKUTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getProcessStandardDeduction() != null) {
      Double value = object.getProcessStandardDeduction();
      jsonGenerator.writeFieldName("processStandardDeduction");
      jsonGenerator.writeNumber(value);
    }
    // getScientificName substitutes the master's non-empty scientificNameTrn, so that value is
    // written under this key when present.
    if (object.getScientificName() != null) {
      String value = object.getScientificName();
      jsonGenerator.writeFieldName("scientificName");
      jsonGenerator.writeString(value);
    }
    // Boxed Booleans are written only when set, so false is written but an unset flag is left out.
    if (object.getSkuApplicable() != null) {
      Boolean value = object.getSkuApplicable();
      jsonGenerator.writeFieldName("skuApplicable");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getTorriVoFlag() != null) {
      Boolean value = object.getTorriVoFlag();
      jsonGenerator.writeFieldName("torriVoFlag");
      jsonGenerator.writeBoolean(value);
    }
    List<SubVarietyDTO> lsubVarieties = object.getSubVarieties();
    if (lsubVarieties != null) {
      Iterator<SubVarietyDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "subVarieties", lsubVarieties);
      while (iterator.hasNext()) {
        SubVarietyDTO value = iterator.next();
        if (value != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUBVARIETYDTO__JSONOBJECTMAPPER.serialize(value, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getUserId() != null) {
      Integer value = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(value);
    }
    // Runs after all of this class's own fields with writeStartAndEnd false, so BaseDTO properties
    // appear at the end of the same object. Moving it after writeEndObject would put them outside
    // the braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
