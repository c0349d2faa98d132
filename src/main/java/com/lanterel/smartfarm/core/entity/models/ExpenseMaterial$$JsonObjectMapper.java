/*
 * Converts ExpenseMaterial objects to and from JSON using Jackson's streaming parser and
 * generator. It handles the seven fields that ExpenseMaterial declares and passes every other key
 * to the TransactionEntity mapper. parse walks one object key by key and hands each value to
 * parseField. serialize writes this class's fields and then lets the parent mapper add its own
 * into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseMaterial$$JsonObjectMapper extends JsonMapper<ExpenseMaterial> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ExpenseMaterial parse(JsonParser jsonParser) throws IOException {
    ExpenseMaterial instance = new ExpenseMaterial();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value the setter left unread, so the next nextToken lands on a field name
      // or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseMaterial instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cost".equals(fieldName)) {
      instance.setCost(jsonParser.getValueAsDouble());
    } else if ("expence_id".equals(fieldName)) {
      instance.setExpence_id(jsonParser.getValueAsInt());
    } else if ("expenseMaterialId".equals(fieldName)) {
      // A JSON null keeps the boxed id null, while the int fields have no such check, so a null
      // there becomes 0 through getValueAsInt.
      instance.setExpenseMaterialId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("materialTypeId".equals(fieldName)) {
      instance.setMaterialTypeId(jsonParser.getValueAsInt());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("totalCost".equals(fieldName)) {
      instance.setTotalCost(jsonParser.getValueAsDouble());
    } else {
      // Keys this class doesn't know, including those of TransactionEntity, go to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseMaterial object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    jsonGenerator.writeNumberField("cost", object.getCost());
    jsonGenerator.writeNumberField("expence_id", object.getExpence_id());
    // A null id is left out rather than written as null, but primitives are always written, so an
    // unset cost appears as 0.0.
    if (object.getExpenseMaterialId() != null) {
      jsonGenerator.writeNumberField("expenseMaterialId", object.getExpenseMaterialId().intValue());
    }
    jsonGenerator.writeNumberField("materialTypeId", object.getMaterialTypeId());
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    jsonGenerator.writeNumberField("totalCost", object.getTotalCost());
    // Passing false stops the parent from opening a second object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
