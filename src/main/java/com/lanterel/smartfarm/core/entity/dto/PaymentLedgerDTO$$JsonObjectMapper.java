/*
 * Maps PaymentLedgerDTO, which wraps an optional supplier ledger and an optional user ledger, to
 * and from JSON. parse steps through one object's keys. parseField hands the two ledger keys to
 * the SupplierLedgerDTO and UserLedgerDTO mappers and every other key to the BaseDTO mapper.
 * serialize writes each present ledger as a nested object, then appends the base keys at the top
 * level of the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PaymentLedgerDTO$$JsonObjectMapper extends JsonMapper<PaymentLedgerDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Both ledger mappers are looked up once at class load and reused for every nested value.
   */
  public static final JsonMapper<UserLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLedgerDTO.class);
  public static final JsonMapper<SupplierLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SupplierLedgerDTO.class);

  /**
   * Returns null for a non-object input. After a nested ledger mapper returns, the parser sits on
   * that ledger's closing brace, so the skipChildren that follows does nothing. It only skips
   * values that no branch read.
   */
  @Override
  public PaymentLedgerDTO parse(JsonParser jsonParser) throws IOException {
    PaymentLedgerDTO instance = new PaymentLedgerDTO();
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
  public void parseField(PaymentLedgerDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested mapper starts at the value's current token. A JSON object becomes a
    // SupplierLedgerDTO, while null or any other non-object value sets the property to null.
    if ("supplierLedgerDTO".equals(fieldName)) {
      instance.setSupplierLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("userLedgerDTO".equals(fieldName)) {
      instance.setUserLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PaymentLedgerDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // true makes the nested mapper write its own braces, giving {"supplierLedgerDTO": {...}}. A
    // null ledger writes no key.
    if (object.getSupplierLedgerDTO() != null) {
      jsonGenerator.writeFieldName("supplierLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getSupplierLedgerDTO(), jsonGenerator, true);
    }
    if (object.getUserLedgerDTO() != null) {
      jsonGenerator.writeFieldName("userLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getUserLedgerDTO(), jsonGenerator, true);
    }
    // Base keys follow the ledgers in the same object because writeStartAndEnd is false here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
