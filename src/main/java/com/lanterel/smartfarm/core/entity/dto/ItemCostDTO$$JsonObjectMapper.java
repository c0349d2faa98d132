/*
 * Reads and writes ItemCostDTO as JSON for LoganSquare through Jackson's parser and generator.
 * parse expects the parser at or before an object start, feeds each field to parseField, and skips
 * any nested value left unread; parseField fills the matching property or delegates to the BaseDTO
 * mapper. serialize writes the non-null properties followed by the BaseDTO fields with no extra
 * braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemCostDTO$$JsonObjectMapper extends JsonMapper<ItemCostDTO> {
  /**
   * Shared for the life of the class; every field name this mapper does not recognize, and every
   * inherited field on output, goes through it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  @Override
  public ItemCostDTO parse(JsonParser jsonParser) throws IOException {
    ItemCostDTO instance = new ItemCostDTO();
    // Only a parser with no current token is advanced, so a caller that has already moved onto the
    // object start is not pushed past it.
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
  public void parseField(ItemCostDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currencyId".equals(fieldName)) {
      instance.setCurrencyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("itemCost".equals(fieldName)) {
      // Any JSON number becomes a Double, e.g. 12 gives 12.0; a JSON null leaves the cost null
      // rather than 0.0.
      instance.setItemCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("itemCostId".equals(fieldName)) {
      instance.setItemCostId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("itemCostTypeId".equals(fieldName)) {
      instance.setItemCostTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("validFrom".equals(fieldName)) {
      // validFrom is kept as the raw string; a number token is turned into its text, and null or a
      // nested value gives null.
      instance.setValidFrom(jsonParser.getValueAsString(null));
    } else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ItemCostDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCurrencyId() != null) {
      jsonGenerator.writeNumberField("currencyId", object.getCurrencyId());
    }
    if (object.getItemCost() != null) {
      jsonGenerator.writeNumberField("itemCost", object.getItemCost());
    }
    if (object.getItemCostId() != null) {
      jsonGenerator.writeNumberField("itemCostId", object.getItemCostId());
    }
    if (object.getItemCostTypeId() != null) {
      jsonGenerator.writeNumberField("itemCostTypeId", object.getItemCostTypeId());
    }
    if (object.getItemId() != null) {
      jsonGenerator.writeNumberField("itemId", object.getItemId());
    }
    if (object.getValidFrom() != null) {
      jsonGenerator.writeStringField("validFrom", object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeStringField("validTo", object.getValidTo());
    }
    // Called with false so the inherited fields join this object; it has to come before
    // writeEndObject for them to fall inside the braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
