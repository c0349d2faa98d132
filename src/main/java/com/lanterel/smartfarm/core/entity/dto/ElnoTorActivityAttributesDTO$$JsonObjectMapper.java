/*
 * Converts ElnoTorActivityAttributesDTO to and from a JSON object, using a Jackson streaming
 * parser and generator under LoganSquare's JsonMapper contract. parse steps through the object and
 * passes each key and its value token to parseField. parseField sets one of six own properties, or
 * hands the key to the BaseDTO mapper. serialize writes the non-null own properties in a fixed
 * order, then has the BaseDTO mapper add its properties to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorActivityAttributesDTO$$JsonObjectMapper extends JsonMapper<ElnoTorActivityAttributesDTO> {
  /**
   * Resolved once when the class loads and shared by every call. Keys not matched in parseField go
   * through it, and serialize ends with it for the inherited properties.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorActivityAttributesDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorActivityAttributesDTO instance = new ElnoTorActivityAttributesDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as an array or JSON null, yields null. skipChildren first moves past
    // an array or object, so the parser is left beyond this value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its end
      // so the next nextToken lands on the following key or END_OBJECT. On a scalar it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorActivityAttributesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeDataTypeId".equals(fieldName)) {
      // JSON null keeps the property null instead of 0. Other tokens go through getValueAsInt, so
      // the string "42" becomes 42 and text that is not a number becomes 0.
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorActivityAttributeId".equals(fieldName)) {
      instance.setElnoTorActivityAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorActivityId".equals(fieldName)) {
      instance.setElnoTorActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorActivity_id".equals(fieldName)) {
      instance.setElnoTorActivity_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("reading".equals(fieldName)) {
      instance.setReading(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorActivityAttributesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null properties are omitted rather than written as JSON null, so an absent key stays absent
    // on a round trip. The check also keeps the unboxing into int from throwing.
    if (object.getAttributeDataTypeId() != null) {
      int lattributeDataTypeId = object.getAttributeDataTypeId();
        jsonGenerator.writeFieldName("attributeDataTypeId");
        jsonGenerator.writeNumber(lattributeDataTypeId);
    }


    if (object.getClientId() != null) {
      String lclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lclientId);
    }


    if (object.getElnoTorActivityAttributeId() != null) {
      int lfarmerCropActivityAttributeId = object.getElnoTorActivityAttributeId();
        jsonGenerator.writeFieldName("elnoTorActivityAttributeId");
        jsonGenerator.writeNumber(lfarmerCropActivityAttributeId);
    }


    if (object.getElnoTorActivityId() != null) {
      int lfarmerCropActivityId = object.getElnoTorActivityId();
        jsonGenerator.writeFieldName("elnoTorActivityId");
        jsonGenerator.writeNumber(lfarmerCropActivityId);
    }


    if (object.getElnoTorActivity_id() != null) {
      int lfarmerCropActivity_id = object.getElnoTorActivity_id();
        jsonGenerator.writeFieldName("elnoTorActivity_id");
        jsonGenerator.writeNumber(lfarmerCropActivity_id);
    }


    if (object.getReading() != null) {
      String lreading = object.getReading();
      jsonGenerator.writeFieldName("reading");
      jsonGenerator.writeString(lreading);
    }


    // With false, the parent writes its keys inside the object opened here, after the ones above.
    // When writeStartAndEnd is false, the caller owns the braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
