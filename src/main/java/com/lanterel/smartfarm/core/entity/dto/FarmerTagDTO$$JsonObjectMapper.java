/*
 * Converts a FarmerTagDTO to and from a JSON object with Jackson's streaming parser and generator.
 * parse walks the object's keys and hands each one to parseField, which fills the six own fields
 * and passes any other key to the BaseDTO mapper. serialize writes the non-null own fields, then
 * lets that same mapper add the inherited ones to the same object. A null field is left out when
 * writing, and a JSON null reads back as null, so both come back as null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerTagDTO$$JsonObjectMapper extends JsonMapper<FarmerTagDTO> {
  /**
   * Used by both parseField and serialize for every key and field this class does not handle
   * itself; it is looked up once, when the class is initialised.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public FarmerTagDTO parse(JsonParser jsonParser) throws IOException {
    FarmerTagDTO instance = new FarmerTagDTO();
    // If the parser has not been advanced yet, the first token is read here so that the
    // START_OBJECT check sees the real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped with its contents
    // and yields null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the current token still opens an object or array, for example a nested value under a
      // key nothing consumed, its contents are skipped so the next pass starts at a field name; on
      // a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FarmerTagDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      // farmerId and farmer_id are separate keys filling separate fields. A JSON null gives null;
      // any other value goes through getValueAsInt, so the string "7" gives 7 and text that is not
      // a number gives 0.
      instance.setFarmerId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("farmerTagId".equals(fieldName)) {
      instance.setFarmerTagId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FarmerTagDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      String value1 = object.getClientId();
      JsonGenerator jsonGeneratorImpl = jsonGenerator;
      jsonGeneratorImpl.writeFieldName("clientId");
      jsonGeneratorImpl.writeString(value1);
    }
    if (object.getFarmerId() != null) {
      int value2 = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(value2);
    }
    if (object.getFarmerTagId() != null) {
      int value3 = object.getFarmerTagId();
      jsonGenerator.writeFieldName("farmerTagId");
      jsonGenerator.writeNumber(value3);
    }
    if (object.getFarmer_id() != null) {
      int value4 = object.getFarmer_id();
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(value4);
    }
    if (object.getSynced() != null) {
      boolean value5 = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value5);
    }
    if (object.getTagId() != null) {
      int value6 = object.getTagId();
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(value6);
    }
    // Passing false puts the BaseDTO fields inside the object opened above, after this class's own
    // fields, and leaves the closing brace to the step below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
