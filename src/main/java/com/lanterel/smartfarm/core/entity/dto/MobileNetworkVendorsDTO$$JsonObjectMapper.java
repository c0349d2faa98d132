/*
 * Converts MobileNetworkVendorsDTO to and from JSON using Jackson's streaming parser and generator
 * under LoganSquare. parse walks one JSON object key by key and hands each value to parseField.
 * parseField fills the three vendor properties itself and passes any other key to the BaseDTO
 * mapper. serialize writes the same three keys, then has the BaseDTO mapper add its keys inside
 * the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MobileNetworkVendorsDTO$$JsonObjectMapper extends JsonMapper<MobileNetworkVendorsDTO> {
  /**
   * Looked up once when the class loads. It handles the keys and values of the BaseDTO part, so
   * base fields and vendor fields share one JSON object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns null, not an empty DTO, when the input is not an object; a JSON array there is skipped
   * whole. The skipChildren after each field moves past any nested object or array that parseField
   * left unread, so the loop resumes at the next key.
   */
  @Override
  public MobileNetworkVendorsDTO parse(JsonParser jsonParser) throws IOException {
    MobileNetworkVendorsDTO instance = new MobileNetworkVendorsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MobileNetworkVendorsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null leaves the Integer null rather than 0. For example, {"companyId": 12,
    // "vendorId": null} sets companyId to 12 and vendorId to null.
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("vendorId".equals(fieldName)) {
      instance.setVendorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("vendorName".equals(fieldName)) {
      instance.setVendorName(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MobileNetworkVendorsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out entirely, so when the JSON is read back, an absent key and a
    // null value both yield null.
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getVendorId() != null) {
      int value = object.getVendorId();
      jsonGenerator.writeFieldName("vendorId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getVendorName() != null) {
      String value = object.getVendorName();
      jsonGenerator.writeFieldName("vendorName");
      jsonGenerator.writeString(value);
    }
    // Passing false makes the base mapper write its keys into this open object instead of opening
    // a nested one, so this call has to come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
