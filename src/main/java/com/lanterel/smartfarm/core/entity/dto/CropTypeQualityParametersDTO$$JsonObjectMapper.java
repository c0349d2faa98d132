package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class CropTypeQualityParametersDTO$$JsonObjectMapper extends JsonMapper<CropTypeQualityParametersDTO> {
  /**
   * Keys not matched in parseField, including BaseDTO's fields, are delegated to this mapper.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropTypeQualityParametersDTO parse(JsonParser jsonParser) throws IOException {
    CropTypeQualityParametersDTO instance = new CropTypeQualityParametersDTO();
    // When c_3 is null on entry, p() is called first so that the START_OBJECT check below sees a
    // value.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Returns null rather than an empty DTO when the input is not at START_OBJECT. Callers must
    // handle a null result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // One key per pass: read the name, call p(), let parseField take the value, then q(). q() runs
    // even for keys nothing here recognises.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(CropTypeQualityParametersDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // For the Double fields a JSON null gives Java null, not 0.0, and l() is only reached for
    // non-null tokens.
    if ("acceptMaxValue".equals(fieldName)) {
      instance.setAcceptMaxValue(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("acceptMinValue".equals(fieldName)) {
      instance.setAcceptMinValue(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("cropTypeId".equals(fieldName)) {
      // Same rule for the Integer ids: a JSON null stays null, and m() is skipped.
      instance.setCropTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("cropTypeQualityParameterId".equals(fieldName)) {
      instance.setCropTypeQualityParameterId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("dataTypeId".equals(fieldName)) {
      instance.setDataTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("description".equals(fieldName)) {
      // String fields go through c(null) with no VALUE_NULL check of their own.
      instance.setDescription(jsonParser.c(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.c(null));
    } else if ("maxValue".equals(fieldName)) {
      instance.setMaxValue(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.c(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.c(null));
    } else if ("optionsGroupId".equals(fieldName)) {
      instance.setOptionsGroupId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("qualityParameterId".equals(fieldName)) {
      instance.setQualityParameterId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      // Only keys unmatched above reach BaseDTO's mapper. A key declared both here and in BaseDTO
      // is handled here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropTypeQualityParametersDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null values are omitted rather than written as JSON null. Parsing the output back leaves
    // them null, because a new instance starts with null fields.
    if (object.getAcceptMaxValue() != null) {
      // Unboxing to double is safe only because of the null check on the line above.
      double acceptMaxValue = object.getAcceptMaxValue();
      jsonGenerator.b("acceptMaxValue");
      jsonGenerator.a(acceptMaxValue);
    }
    if (object.getAcceptMinValue() != null) {
      double acceptMinValue = object.getAcceptMinValue();
      jsonGenerator.b("acceptMinValue");
      jsonGenerator.a(acceptMinValue);
    }
    if (object.getCropTypeId() != null) {
      int cropTypeId = object.getCropTypeId();
      jsonGenerator.b("cropTypeId");
      jsonGenerator.a(cropTypeId);
    }
    if (object.getCropTypeQualityParameterId() != null) {
      int cropTypeQualityParameterId = object.getCropTypeQualityParameterId();
      jsonGenerator.b("cropTypeQualityParameterId");
      jsonGenerator.a(cropTypeQualityParameterId);
    }
    if (object.getDataTypeId() != null) {
      int dataTypeId = object.getDataTypeId();
      jsonGenerator.b("dataTypeId");
      jsonGenerator.a(dataTypeId);
    }
    if (object.getDescription() != null) {
      String description = object.getDescription();
      jsonGenerator.b("description");
      jsonGenerator.d(description);
    }
    if (object.getDescriptionTrn() != null) {
      String descriptionTrn = object.getDescriptionTrn();
      jsonGenerator.b("descriptionTrn");
      jsonGenerator.d(descriptionTrn);
    }
    if (object.getMaxValue() != null) {
      double maxValue = object.getMaxValue();
      jsonGenerator.b("maxValue");
      jsonGenerator.a(maxValue);
    }
    if (object.getMinValue() != null) {
      double minValue = object.getMinValue();
      jsonGenerator.b("minValue");
      jsonGenerator.a(minValue);
    }
    if (object.getName() != null) {
      String name = object.getName();
      jsonGenerator.b("name");
      jsonGenerator.d(name);
    }
    if (object.getNameTrn() != null) {
      String nameTrn = object.getNameTrn();
      jsonGenerator.b("nameTrn");
      jsonGenerator.d(nameTrn);
    }
    if (object.getOptionsGroupId() != null) {
      int optionsGroupId = object.getOptionsGroupId();
      jsonGenerator.b("optionsGroupId");
      jsonGenerator.a(optionsGroupId);
    }
    if (object.getQualityParameterId() != null) {
      int qualityParameterId = object.getQualityParameterId();
      jsonGenerator.b("qualityParameterId");
      jsonGenerator.a(qualityParameterId);
    }

    // BaseDTO's fields follow this class's own in the same object. Passing false keeps the parent
    // from writing its own start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
