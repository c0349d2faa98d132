/*
 * Converts AssignedInventoryObj to and from JSON with LoganSquare over Jackson's streaming API.
 * parse walks one object and calls parseField for each key. parseField fills the two balances and
 * the supplier id, and passes any other key to the TransactionEntity mapper. serialize writes this
 * class's fields, then has the parent mapper add the inherited ones into the same object.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AssignedInventoryObj$$JsonObjectMapper extends JsonMapper<AssignedInventoryObj> {
  /**
   * Shared TransactionEntity mapper that handles every key this class does not.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public AssignedInventoryObj parse(JsonParser jsonParser) throws IOException {
    AssignedInventoryObj instance = new AssignedInventoryObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null; skipChildren passes over a whole array first so the parser
    // stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value left unread; for scalar values it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AssignedInventoryObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("balanceAmount".equals(fieldName)) {
      // Jackson returns 0.0 for a JSON null or for text it cannot read as a number, so a null
      // balance becomes 0.0.
      instance.setBalanceAmount((double) jsonParser.getValueAsDouble());
    } else if ("balanceQuantity".equals(fieldName)) {
      instance.setBalanceQuantity((double) jsonParser.getValueAsDouble());
    } else if ("supplierId".equals(fieldName)) {
      // Checks for JSON null first because getValueAsInt would turn null into 0; a JSON null stays
      // null, while 42 becomes Integer 42.
      instance.setSupplierId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AssignedInventoryObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive doubles are always written, so an unset balance goes out as 0.0.
    jsonGenerator.writeNumberField("balanceAmount", object.getBalanceAmount());
    jsonGenerator.writeNumberField("balanceQuantity", object.getBalanceQuantity());
    // A null supplierId leaves the key out, and parsing the output back leaves supplierId null
    // again.
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    // false keeps the parent's fields inside this object rather than opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
