/*
 * Converts AgroChemicalTypesDTO to and from a JSON object. parse iterates the keys and delegates
 * each to parseField, which sets the type id and the two name strings, or forwards the key to the
 * BaseDTO mapper. serialize writes the non-null properties in a fixed order and then the BaseDTO
 * keys.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgroChemicalTypesDTO$$JsonObjectMapper extends JsonMapper<AgroChemicalTypesDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AgroChemicalTypesDTO parse(JsonParser jsonParser) throws IOException {
    AgroChemicalTypesDTO instance = new AgroChemicalTypesDTO();
    // Moving onto the first token lets parse run on a parser that is fresh as well as one already
    // positioned on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For an empty object {}, the first nextToken is END_OBJECT, so the loop does not run and
    // every property stays null.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgroChemicalTypesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalTypeId".equals(fieldName)) {
      // Example: {"agroChemicalTypeId": null} stores null, and {"agroChemicalTypeId": "3"} stores
      // 3 through getValueAsInt.
      instance.setAgroChemicalTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("agroChemicalTypeName".equals(fieldName)) {
      instance.setAgroChemicalTypeName(jsonParser.getValueAsString(null));
    } else if ("agroChemicalTypeNameTrn".equals(fieldName)) {
      instance.setAgroChemicalTypeNameTrn(jsonParser.getValueAsString(null));
    } else {
      // Keys that BaseDTO does not know either are handled entirely by that mapper. The loop in
      // parse then skips any nested value that was left unread.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AgroChemicalTypesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAgroChemicalTypeId() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeId");
      jsonGenerator.writeNumber(object.getAgroChemicalTypeId());
    }
    if (object.getAgroChemicalTypeName() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeName");
      jsonGenerator.writeString(object.getAgroChemicalTypeName());
    }
    if (object.getAgroChemicalTypeNameTrn() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeNameTrn");
      jsonGenerator.writeString(object.getAgroChemicalTypeNameTrn());
    }
    // The BaseDTO keys always come after the three type keys in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
