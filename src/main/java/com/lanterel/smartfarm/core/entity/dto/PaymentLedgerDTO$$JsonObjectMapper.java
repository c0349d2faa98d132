package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Nested ledgers are read and written by their own mappers, looked up once and kept in static
 * fields.
 */
public final class PaymentLedgerDTO$$JsonObjectMapper extends JsonMapper<PaymentLedgerDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  public static final JsonMapper<UserLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserLedgerDTO.class);
  public static final JsonMapper<SupplierLedgerDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SupplierLedgerDTO.class);

  @Override
  public PaymentLedgerDTO parse(g_2 jsonParser) throws IOException {
    PaymentLedgerDTO instance = new PaymentLedgerDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // A top-level value that is not an object gives null, not an empty ledger.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(PaymentLedgerDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("supplierLedgerDTO".equals(fieldName)) {
      instance.setSupplierLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("userLedgerDTO".equals(fieldName)) {
      instance.setUserLedgerDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PaymentLedgerDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // An absent ledger is skipped, not written as null.
    if (object.getSupplierLedgerDTO() != null) {
      jsonGenerator.b("supplierLedgerDTO");
      // Passing true makes the nested mapper open and close its own object under this key.
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SUPPLIERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getSupplierLedgerDTO(), jsonGenerator, true);
    }
    if (object.getUserLedgerDTO() != null) {
      jsonGenerator.b("userLedgerDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERLEDGERDTO__JSONOBJECTMAPPER.serialize(object.getUserLedgerDTO(), jsonGenerator, true);
    }
    // Inherited BaseDTO fields are appended after the ledgers, inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
