/*
 * Converts PaymentLedgerOnRequestDTO to and from JSON, with no base mapper involved. parse drives
 * parseField key by key over a single object. parseField recognises only disbursementDeliveryDTO,
 * supplierLedgerDTO and userLedgerDTO and delegates each to that type's mapper. serialize writes
 * whichever of the three are non-null as nested objects.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PaymentLedgerOnRequestDTO$$JsonObjectMapper extends JsonMapper<PaymentLedgerOnRequestDTO> {
  /**
   * These three mappers are resolved once when the class loads and are the only ones this mapper
   * uses.
   */
  public static final JsonMapper<DisbursementDeliveryDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DisbursementDeliveryDTO.class);
  public static final JsonMapper<UserLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLedgerDTO.class);
  public static final JsonMapper<SupplierLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SupplierLedgerDTO.class);

  /**
   * Gives null unless the input is a JSON object. A key other than the three known ones gets no
   * branch in parseField. Its value, even a nested object or array, is then dropped by the
   * skipChildren that follows, and the loop moves on.
   */
  @Override
  public PaymentLedgerOnRequestDTO parse(JsonParser jsonParser) throws IOException {
    PaymentLedgerOnRequestDTO instance = new PaymentLedgerOnRequestDTO();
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

  /**
   * Each known value is parsed from its current token, and a JSON null there yields a null
   * property because the nested mapper returns null for non-objects. If a key repeats, its last
   * value wins because the setter runs again.
   */
  @Override
  public void parseField(PaymentLedgerOnRequestDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("disbursementDeliveryDTO".equals(fieldName)) {
      instance.setDisbursementDeliveryDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("supplierLedgerDTO".equals(fieldName)) {
      instance.setSupplierLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("userLedgerDTO".equals(fieldName)) {
      instance.setUserLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  /**
   * With no parent mapper, the output holds only these three nested objects. With writeStartAndEnd
   * false, they are written as bare fields for a caller that has already opened an object.
   */
  @Override
  public void serialize(PaymentLedgerOnRequestDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each nested mapper is called with true so it wraps its own fields in braces. For example, if
    // only the user ledger is set, the output is {"userLedgerDTO":{...}}.
    if (object.getDisbursementDeliveryDTO() != null) {
      jsonGenerator.writeFieldName("disbursementDeliveryDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER.serialize(object.getDisbursementDeliveryDTO(), jsonGenerator, true);
    }
    if (object.getSupplierLedgerDTO() != null) {
      jsonGenerator.writeFieldName("supplierLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getSupplierLedgerDTO(), jsonGenerator, true);
    }
    if (object.getUserLedgerDTO() != null) {
      jsonGenerator.writeFieldName("userLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getUserLedgerDTO(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
