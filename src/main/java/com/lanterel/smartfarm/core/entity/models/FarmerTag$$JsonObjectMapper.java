/*
 * Converts FarmerTag objects to and from JSON with the Jackson streaming parser and generator,
 * under LoganSquare's JsonMapper contract. parse walks one JSON object token by token and hands
 * each name/value pair to parseField. parseField fills the matching setter, or passes an unknown
 * name to the TransactionEntity mapper. serialize writes this class's fields, then lets the parent
 * mapper add its own into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerTag$$JsonObjectMapper extends JsonMapper<FarmerTag> {
  /**
   * Shared mapper for the TransactionEntity superclass. It takes every field name this class does
   * not recognise and writes the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public FarmerTag parse(JsonParser jsonParser) throws IOException {
    FarmerTag instance = new FarmerTag();
    // A parser that has not started has no current token, so it is advanced once. A nested call
    // arrives already on START_OBJECT and is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty FarmerTag.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField did not consume, so the next nextToken
      // lands on the following field name. For scalar values this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FarmerTag instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      Integer value;
      // Boxed fields keep a JSON null as Java null. The primitive farmer_id and synced below take
      // 0 from getValueAsInt and false from getValueAsBoolean for a null value.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsInt();
      } else {
        value = null;
      }
      instance.setFarmerId(value);
    } else if ("farmerTagId".equals(fieldName)) {
      Integer value;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsInt();
      } else {
        value = null;
      }
      instance.setFarmerTagId(value);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("tagId".equals(fieldName)) {
      Integer value;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsInt();
      } else {
        value = null;
      }
      instance.setTagId(value);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FarmerTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    // Null boxed fields are left out, while farmer_id and synced are always written. For example,
    // farmer_id 7 with nothing else set gives "farmer_id":7,"synced":true followed by the parent
    // fields.
    if (object.getFarmerId() != null) {
      int value = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFarmerTagId() != null) {
      int value = object.getFarmerTagId();
      jsonGenerator.writeFieldName("farmerTagId");
      jsonGenerator.writeNumber(value);
    }
    {
      int value = object.getFarmer_id();
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(value);
    }
    {
      boolean value = object.isSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getTagId() != null) {
      int value = object.getTagId();
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(value);
    }
    // Passing false stops the parent from opening a second object, so its fields land inside this
    // one before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
