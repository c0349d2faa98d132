/*
 * Converts CropTypeQualityParametersDTO to and from JSON for LoganSquare with Jackson streaming
 * calls. parse checks that the input starts an object, then steps key by key, letting parseField
 * set one of thirteen own properties or hand the key to the BaseDTO mapper. serialize writes each
 * non-null property as a number or string, in alphabetical key order, then lets the BaseDTO mapper
 * add its keys into the same object. Null properties are left out on write and stay null on read,
 * so they survive a round trip.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropTypeQualityParametersDTO$$JsonObjectMapper extends JsonMapper<CropTypeQualityParametersDTO> {
  /**
   * Resolved once at class load and shared by all calls. Unknown keys in parseField and the
   * inherited part of serialize both go through it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropTypeQualityParametersDTO parse(JsonParser jsonParser) throws IOException {
    CropTypeQualityParametersDTO instance = new CropTypeQualityParametersDTO();
    // When getCurrentToken() is null on entry, nextToken() is called first so that the START_OBJECT check below sees a
    // value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // If the current token opens an array, the parser is moved to its end before null is
      // returned; for a scalar token this does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // One key per pass: read the name, call nextToken(), let parseField take the value, then skipChildren(). skipChildren() runs
    // even for keys nothing here recognises.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, so parseField reads the value token itself.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropTypeQualityParametersDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // For the Double fields a JSON null gives Java null, not 0.0, and getValueAsDouble() is only reached for
    // non-null tokens.
    if ("acceptMaxValue".equals(fieldName)) {
      // getValueAsDouble() also converts numeric strings, so "2.5" gives 2.5, and it gives 0.0 for
      // text that is not a number.
      instance.setAcceptMaxValue(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("acceptMinValue".equals(fieldName)) {
      instance.setAcceptMinValue(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("cropTypeId".equals(fieldName)) {
      // Same rule for the Integer ids: a JSON null stays null, and getValueAsInt() is skipped.
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("cropTypeQualityParameterId".equals(fieldName)) {
      // A JSON 42 and a JSON string "42" both end up as Integer 42 here.
      instance.setCropTypeQualityParameterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("dataTypeId".equals(fieldName)) {
      instance.setDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("description".equals(fieldName)) {
      // String fields go through getValueAsString(null) with no VALUE_NULL check of their own.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("maxValue".equals(fieldName)) {
      // maxValue and minValue are read exactly like acceptMaxValue and acceptMinValue; nothing
      // here compares any of the four values with each other.
      instance.setMaxValue(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("name".equals(fieldName)) {
      // A JSON null gives null here through the default of getValueAsString(null), and a number
      // such as 3 arrives as "3".
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.getValueAsString(null));
    } else if ("optionsGroupId".equals(fieldName)) {
      instance.setOptionsGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("qualityParameterId".equals(fieldName)) {
      instance.setQualityParameterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Keys not listed above, including any that BaseDTO owns, go to the parent mapper with the
      // value token still current.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropTypeQualityParametersDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the caller must already have opened the object and must close
    // it after this returns.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAcceptMaxValue() != null) {
      // Unboxing happens only after the null check, so a null Double never reaches the primitive
      // local.
      double acceptMaxValue = object.getAcceptMaxValue();
      jsonGenerator.writeFieldName("acceptMaxValue");
      jsonGenerator.writeNumber(acceptMaxValue);
    }
    if (object.getAcceptMinValue() != null) {
      double acceptMinValue = object.getAcceptMinValue();
      jsonGenerator.writeFieldName("acceptMinValue");
      jsonGenerator.writeNumber(acceptMinValue);
    }
    if (object.getCropTypeId() != null) {
      int cropTypeId = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(cropTypeId);
    }
    if (object.getCropTypeQualityParameterId() != null) {
      int cropTypeQualityParameterId = object.getCropTypeQualityParameterId();
      jsonGenerator.writeFieldName("cropTypeQualityParameterId");
      jsonGenerator.writeNumber(cropTypeQualityParameterId);
    }
    if (object.getDataTypeId() != null) {
      int dataTypeId = object.getDataTypeId();
      jsonGenerator.writeFieldName("dataTypeId");
      jsonGenerator.writeNumber(dataTypeId);
    }
    if (object.getDescription() != null) {
      String description = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(description);
    }
    if (object.getDescriptionTrn() != null) {
      String descriptionTrn = object.getDescriptionTrn();
      jsonGenerator.writeFieldName("descriptionTrn");
      jsonGenerator.writeString(descriptionTrn);
    }
    if (object.getMaxValue() != null) {
      double maxValue = object.getMaxValue();
      jsonGenerator.writeFieldName("maxValue");
      jsonGenerator.writeNumber(maxValue);
    }
    if (object.getMinValue() != null) {
      double minValue = object.getMinValue();
      jsonGenerator.writeFieldName("minValue");
      jsonGenerator.writeNumber(minValue);
    }
    if (object.getName() != null) {
      String name = object.getName();
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(name);
    }
    if (object.getNameTrn() != null) {
      String nameTrn = object.getNameTrn();
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(nameTrn);
    }
    if (object.getOptionsGroupId() != null) {
      int optionsGroupId = object.getOptionsGroupId();
      jsonGenerator.writeFieldName("optionsGroupId");
      jsonGenerator.writeNumber(optionsGroupId);
    }
    if (object.getQualityParameterId() != null) {
      int qualityParameterId = object.getQualityParameterId();
      jsonGenerator.writeFieldName("qualityParameterId");
      jsonGenerator.writeNumber(qualityParameterId);
    }

    // Passing false keeps the parent from writing its own braces, so BaseDTO's keys land inside
    // this object before it is closed below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
