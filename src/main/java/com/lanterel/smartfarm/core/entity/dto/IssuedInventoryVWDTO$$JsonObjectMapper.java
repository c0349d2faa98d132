/*
 * Maps IssuedInventoryVWDTO to and from JSON for LoganSquare over Jackson's streaming API. parse
 * loops over one object's fields, calling parseField for each, which stores the value in the
 * matching property or forwards the name to the BaseDTO mapper. serialize emits the set properties
 * and then the BaseDTO fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssuedInventoryVWDTO$$JsonObjectMapper extends JsonMapper<IssuedInventoryVWDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * A null result means the input was not a JSON object, for instance a bare string; otherwise the
   * loop runs to the matching END_OBJECT, and an empty object {} gives a DTO whose own properties
   * are all null.
   */
  @Override
  public IssuedInventoryVWDTO parse(JsonParser jsonParser) throws IOException {
    IssuedInventoryVWDTO instance = new IssuedInventoryVWDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IssuedInventoryVWDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmerName".equals(fieldName)) {
      instance.setFarmerName(jsonParser.getValueAsString(null));
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("itemName".equals(fieldName)) {
      instance.setItemName(jsonParser.getValueAsString(null));
    } else if ("quantity".equals(fieldName)) {
      // Any numeric token is widened to a double, so 3 becomes 3.0; JSON null stays null instead
      // of 0.0.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Unmatched names, whether BaseDTO fields or unknown keys, are left to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Each property is written only when non-null, so an absent value and a null one produce the
   * same output.
   */
  @Override
  public void serialize(IssuedInventoryVWDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }
    if (object.getFarmerName() != null) {
      jsonGenerator.writeStringField("farmerName", object.getFarmerName());
    }
    if (object.getItemId() != null) {
      jsonGenerator.writeNumberField("itemId", object.getItemId());
    }
    if (object.getItemName() != null) {
      jsonGenerator.writeStringField("itemName", object.getItemName());
    }
    if (object.getQuantity() != null) {
      jsonGenerator.writeNumberField("quantity", object.getQuantity());
    }
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
