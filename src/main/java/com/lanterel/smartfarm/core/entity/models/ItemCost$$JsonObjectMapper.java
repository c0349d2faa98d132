/*
 * Converts ItemCost objects to and from JSON over a streaming Jackson parser and generator. It
 * handles the seven ItemCost keys itself and hands every other key, and the inherited fields on
 * output, to the BaseEntity mapper. parse walks one JSON object key by key and routes each value
 * through parseField. serialize writes the ItemCost fields, then has the BaseEntity mapper append
 * its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

import java.io.IOException;

public final class ItemCost$$JsonObjectMapper extends JsonMapper<ItemCost> {

  /**
   * Looked up once when the class loads and shared by all calls. It handles the keys this mapper
   * does not know and writes the BaseEntity part of the output.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public ItemCost parse(JsonParser jsonParser) throws IOException {
      ItemCost object = new ItemCost();
      // A fresh parser has no current token yet, so it is advanced once. A parser already sitting
      // on a token, as inside a larger document, is used where it stands. The cast requires a
      // ParserMinimalBase parser, which Jackson's standard parsers are.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
        jsonParser.nextToken();
      }
      // Anything but an object yields null. skipChildren steps over a whole array so the caller's
      // parser ends up after it, and does nothing for a scalar.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
      }
      while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        // Moves from the key to its value before parseField reads it.
        jsonParser.nextToken();
        parseField(object, fieldName, jsonParser);
        // If a value was an object or array that parseField did not consume, this skips to its
        // end, so the next nextToken lands on the next key or on END_OBJECT.
        jsonParser.skipChildren();
      }
      return object;
    }

    @Override
    public void parseField(ItemCost object, String fieldName, JsonParser jsonParser) throws IOException {
      if ("currencyId".equals(fieldName)) {
        // getValueAsInt gives 0 for a JSON null or non-numeric text, and an absent key leaves the
        // field at 0; itemCost likewise falls to 0.0.
        object.setCurrencyId(jsonParser.getValueAsInt());
      } else if ("itemCost".equals(fieldName)) {
        object.setItemCost(jsonParser.getValueAsDouble());
      } else if ("itemCostId".equals(fieldName)) {
        object.setItemCostId(jsonParser.getValueAsInt());
      } else if ("itemCostTypeId".equals(fieldName)) {
        object.setItemCostTypeId(jsonParser.getValueAsInt());
      } else if ("itemId".equals(fieldName)) {
        object.setItemId(jsonParser.getValueAsInt());
      } else if ("validFrom".equals(fieldName)) {
        // JSON null stays null; validFrom and validTo are stored as text and are not parsed as
        // dates.
        object.setValidFrom(jsonParser.getValueAsString(null));
      } else if ("validTo".equals(fieldName)) {
        object.setValidTo(jsonParser.getValueAsString(null));
      } else {
        parentObjectMapper.parseField(object, fieldName, jsonParser);
      }
    }

    @Override
    public void serialize(ItemCost object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
      // Is false when the caller, like the parent-mapper call below, writes into an object it has
      // already opened.
      if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
      }
      // Numeric fields are written even when 0, so a new ItemCost gives "currencyId":0,
      // "itemCost":0.0 and so on.
      int CurrencyId = object.getCurrencyId();
      jsonGenerator.writeFieldName("currencyId");
      jsonGenerator.writeNumber(CurrencyId);
      double ItemCost = object.getItemCost();
      jsonGenerator.writeFieldName("itemCost");
      jsonGenerator.writeNumber(ItemCost);
      int ItemCostId = object.getItemCostId();
      jsonGenerator.writeFieldName("itemCostId");
      jsonGenerator.writeNumber(ItemCostId);
      int ItemCostTypeId = object.getItemCostTypeId();
      jsonGenerator.writeFieldName("itemCostTypeId");
      jsonGenerator.writeNumber(ItemCostTypeId);
      int ItemId = object.getItemId();
      jsonGenerator.writeFieldName("itemId");
      jsonGenerator.writeNumber(ItemId);
      // A null string is left out rather than written as null. parse leaves an absent key null, so
      // the round trip keeps the value.
      if (object.getValidFrom() != null) {
        String ValidFrom = object.getValidFrom();
        jsonGenerator.writeFieldName("validFrom");
        jsonGenerator.writeString(ValidFrom);
      }
      if (object.getValidTo() != null) {
        String ValidTo = object.getValidTo();
        jsonGenerator.writeFieldName("validTo");
        jsonGenerator.writeString(ValidTo);
      }
      // Passing false keeps BaseEntity's fields inside this object instead of opening a second
      // one; the call must come before writeEndObject.
      parentObjectMapper.serialize(object, jsonGenerator, false);
      if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
      }
    }
}
