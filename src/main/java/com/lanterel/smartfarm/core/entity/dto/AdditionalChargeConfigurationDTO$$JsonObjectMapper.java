/*
 * Converts AdditionalChargeConfigurationDTO to and from JSON objects. parse loops over the keys
 * and calls parseField, which fills the four own properties and hands unknown keys to the BaseDTO
 * mapper. serialize writes the non-null properties and then the BaseDTO keys into one object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdditionalChargeConfigurationDTO$$JsonObjectMapper extends JsonMapper<AdditionalChargeConfigurationDTO> {
  /**
   * Fetched from LoganSquare once, when the class loads, and shared by every parse and serialize
   * call on this mapper.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AdditionalChargeConfigurationDTO parse(JsonParser jsonParser) throws IOException {
    AdditionalChargeConfigurationDTO instance = new AdditionalChargeConfigurationDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // The instance created above is dropped in this case; the caller gets null, not an empty DTO.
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
  public void parseField(AdditionalChargeConfigurationDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalChargeId".equals(fieldName)) {
      // A JSON null becomes null. Other values go through getValueAsInt, so the string "12"
      // becomes 12 and a value Jackson cannot read as an int becomes 0.
      instance.setAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("name".equals(fieldName)) {
      // getValueAsString returns null for JSON null and for an object or array, and returns number
      // text as a string, so 5 is stored as "5".
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("transactionTypeId".equals(fieldName)) {
      instance.setTransactionTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AdditionalChargeConfigurationDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null properties are skipped. Because parse leaves absent keys null, an unset property stays
    // unset after a round trip.
    if (object.getAdditionalChargeId() != null) {
      jsonGenerator.writeFieldName("additionalChargeId");
      jsonGenerator.writeNumber(object.getAdditionalChargeId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.getName());
    }
    if (object.getTransactionTypeId() != null) {
      jsonGenerator.writeFieldName("transactionTypeId");
      jsonGenerator.writeNumber(object.getTransactionTypeId());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
