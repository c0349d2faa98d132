/*
 * Converts PriceMasterDTO to and from JSON object text using Jackson streaming tokens for the
 * LoganSquare mapping library. parse walks one object key by key and hands each value to
 * parseField. parseField sets the matching property or passes any other key to the shared BaseDTO
 * mapper. serialize writes the non-null properties and then lets the BaseDTO mapper add its own
 * fields to the same object. When parse is called, the parser must sit on the object's opening
 * brace or not have started yet.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PriceMasterDTO$$JsonObjectMapper extends JsonMapper<PriceMasterDTO> {
  /**
   * Mapper for the BaseDTO part of every instance. It is looked up once when this class loads and
   * is shared by all calls; parseField and serialize both delegate to it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public PriceMasterDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks and is discarded if the input turns out not
    // to be an object.
    PriceMasterDTO instance = new PriceMasterDTO();
    // A fresh parser has no current token yet, so it is advanced once to reach the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other start, such as a JSON null, a number or an array, yields null. skipChildren
    // consumes a whole array or object, so the parser ends past the rejected value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and dispatches it, and the loop stops at this
    // object's closing brace. For {"geoId":4,"price":9.5} it runs twice, setting geoId to 4 and
    // price to 9.5.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was a nested object or array that parseField left unread, this skips to its
      // end so the next nextToken lands on a key. For scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PriceMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively, and a key that appears twice is set twice, so the later
    // value wins. Text fields use getValueAsString(null), so a JSON null gives null and a number
    // such as 42 gives the text "42".
    if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    }
    else if ("cropTypeId".equals(fieldName)) {
      // Integer fields turn JSON null into null; any other value goes through getValueAsInt. So 7
      // and "7" both give 7, 3.9 gives 3, and text that is not a number gives 0.
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.setCropTypeQualityMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("currencyUnitId".equals(fieldName)) {
      instance.setCurrencyUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("perQuantityUnitId".equals(fieldName)) {
      instance.setPerQuantityUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("price".equals(fieldName)) {
      // price follows the same null rule but is read as a double, so 12.5 stays 12.5 and "12.5" is
      // converted to it.
      instance.setPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("priceMasterId".equals(fieldName)) {
      instance.setPriceMasterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("priceSource".equals(fieldName)) {
      instance.setPriceSource(jsonParser.getValueAsString(null));
    }
    else if ("validFrom".equals(fieldName)) {
      instance.setValidFrom(jsonParser.getValueAsString(null));
    }
    else if ("validTo".equals(fieldName)) {
      instance.setValidTo(jsonParser.getValueAsString(null));
    } else {
      // Any key not matched above goes to the BaseDTO mapper; a key matched above never reaches
      // it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PriceMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers that embed this object inside a larger one pass false and write the braces
    // themselves.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is left out entirely rather than written as null, so it reads back as null
    // on a later parse either way.
    if (object.getComments() != null) {
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeString(object.getComments());
    }
    if (object.getCropTypeId() != null) {
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(object.getCropTypeId().intValue());
    }
    if (object.getCropTypeQualityMappingId() != null) {
      jsonGenerator.writeFieldName("cropTypeQualityMappingId");
      jsonGenerator.writeNumber(object.getCropTypeQualityMappingId().intValue());
    }
    if (object.getCurrencyUnitId() != null) {
      jsonGenerator.writeFieldName("currencyUnitId");
      jsonGenerator.writeNumber(object.getCurrencyUnitId().intValue());
    }
    if (object.getGeoId() != null) {
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(object.getGeoId().intValue());
    }
    if (object.getPerQuantityUnitId() != null) {
      jsonGenerator.writeFieldName("perQuantityUnitId");
      jsonGenerator.writeNumber(object.getPerQuantityUnitId().intValue());
    }
    if (object.getPrice() != null) {
      jsonGenerator.writeFieldName("price");
      jsonGenerator.writeNumber(object.getPrice().doubleValue());
    }
    if (object.getPriceMasterId() != null) {
      jsonGenerator.writeFieldName("priceMasterId");
      jsonGenerator.writeNumber(object.getPriceMasterId().intValue());
    }
    if (object.getPriceSource() != null) {
      jsonGenerator.writeFieldName("priceSource");
      jsonGenerator.writeString(object.getPriceSource());
    }
    if (object.getValidFrom() != null) {
      jsonGenerator.writeFieldName("validFrom");
      jsonGenerator.writeString(object.getValidFrom());
    }
    if (object.getValidTo() != null) {
      jsonGenerator.writeFieldName("validTo");
      jsonGenerator.writeString(object.getValidTo());
    }
    // The BaseDTO fields are written after this class's own, inside the same braces. That is why
    // false is passed and why this call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
