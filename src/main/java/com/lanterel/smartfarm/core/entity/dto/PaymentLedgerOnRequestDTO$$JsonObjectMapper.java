package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Uses three nested mappers and no parent mapper, because the class extends nothing.
 */
public final class PaymentLedgerOnRequestDTO$$JsonObjectMapper extends JsonMapper<PaymentLedgerOnRequestDTO> {
  public static final JsonMapper<DisbursementDeliveryDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(DisbursementDeliveryDTO.class);
  public static final JsonMapper<UserLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLedgerDTO.class);
  public static final JsonMapper<SupplierLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SupplierLedgerDTO.class);

  @Override
  public PaymentLedgerOnRequestDTO parse(g_2 jsonParser) throws IOException {
    PaymentLedgerOnRequestDTO instance = new PaymentLedgerOnRequestDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Returns null for anything other than an object.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // The loop runs until END_OBJECT, and each field name is read before its value.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  /**
   * Field names other than these three are ignored, since there is no parent mapper to pass them
   * to.
   */
  @Override
  public void parseField(PaymentLedgerOnRequestDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("disbursementDeliveryDTO".equals(fieldName)) {
      instance.setDisbursementDeliveryDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("supplierLedgerDTO".equals(fieldName)) {
      instance.setSupplierLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("userLedgerDTO".equals(fieldName)) {
      instance.setUserLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PaymentLedgerOnRequestDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getDisbursementDeliveryDTO() != null) {
      jsonGenerator.b("disbursementDeliveryDTO");
      // Passing true makes the nested mapper write the braces of its own object.
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_DISBURSEMENTDELIVERYDTO__JSONOBJECTMAPPER.serialize(object.getDisbursementDeliveryDTO(), jsonGenerator, true);
    }
    if (object.getSupplierLedgerDTO() != null) {
      jsonGenerator.b("supplierLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getSupplierLedgerDTO(), jsonGenerator, true);
    }
    if (object.getUserLedgerDTO() != null) {
      jsonGenerator.b("userLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getUserLedgerDTO(), jsonGenerator, true);
    }
    // There is no parent serialize call here, so all output comes from the three nested fields.
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
