package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Handles only the fields declared on DisbursementDelivery. All other keys, including inherited
 * fields, go through the TransactionEntity mapper.
 */
public final class DisbursementDelivery$$JsonObjectMapper extends JsonMapper<DisbursementDelivery> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public DisbursementDelivery parse(g_2 jsonParser) throws IOException {
    DisbursementDelivery instance = new DisbursementDelivery();
    // Advance to the first token if parsing has not started yet
    if (((c)jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input whose current token is not START_OBJECT yields null rather than an empty instance, so
    // callers must check for null.
    if (((c)jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Reads key/value pairs until END_OBJECT. Fields absent from the input keep their defaults,
    // e.g. synced stays true and the Integer fields stay null.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(DisbursementDelivery instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("TransactionDate".equals(fieldName)) {
      instance.setTransactionDate(jsonParser.c(null));
    } else if ("TransactionId".equals(fieldName)) {
      instance.setTransactionId(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("deliveryComments".equals(fieldName)) {
      instance.setDeliveryComments(jsonParser.c(null));
    } else if ("deliveryStatusId".equals(fieldName)) {
      // A JSON null becomes a null Integer instead of being read as a number. The other Integer
      // fields below use the same guard.
      instance.setDeliveryStatusId((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("disbursementDeliveryId".equals(fieldName)) {
      instance.setDisbursementDeliveryId((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("disbursementDetailsId".equals(fieldName)) {
      instance.setDisbursementDetailsId((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("failureReason".equals(fieldName)) {
      instance.setFailureReason(jsonParser.c(null));
    } else if ("supplierLedgerId".equals(fieldName)) {
      instance.setSupplierLedgerId((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("supplierLedger_id".equals(fieldName)) {
      instance.setSupplierLedger_id((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("synced".equals(fieldName)) {
      // synced is a primitive boolean, so unlike the Integer fields there is no null branch.
      instance.setSynced(jsonParser.k());
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("userLedger_id".equals(fieldName)) {
      instance.setUserLedger_id((((c)jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else {
      // Any key not matched above goes to the parent mapper, which covers the inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementDelivery object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are omitted rather than written as JSON null. Parsing such output leaves them
    // null, so a round trip preserves them.
    if (object.getTransactionDate() != null) {
      String value = object.getTransactionDate();
      d generator = (g.d.a.a.q.c)jsonGenerator;
      generator.b("TransactionDate");
      generator.d(value);
    }
    if (object.getTransactionId() != null) {
      String value = object.getTransactionId();
      d generator = (g.d.a.a.q.c)jsonGenerator;
      generator.b("TransactionId");
      generator.d(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      d generator = (g.d.a.a.q.c)jsonGenerator;
      generator.b("clientId");
      generator.d(value);
    }
    if (object.getDeliveryComments() != null) {
      String value = object.getDeliveryComments();
      d generator = (g.d.a.a.q.c)jsonGenerator;
      generator.b("deliveryComments");
      generator.d(value);
    }
    if (object.getDeliveryStatusId() != null) {
      int value = object.getDeliveryStatusId();
      jsonGenerator.b("deliveryStatusId");
      jsonGenerator.a(value);
    }
    if (object.getDisbursementDeliveryId() != null) {
      int value = object.getDisbursementDeliveryId();
      jsonGenerator.b("disbursementDeliveryId");
      jsonGenerator.a(value);
    }
    if (object.getDisbursementDetailsId() != null) {
      int value = object.getDisbursementDetailsId();
      jsonGenerator.b("disbursementDetailsId");
      jsonGenerator.a(value);
    }
    if (object.getFailureReason() != null) {
      String value = object.getFailureReason();
      d generator = (g.d.a.a.q.c)jsonGenerator;
      generator.b("failureReason");
      generator.d(value);
    }
    if (object.getSupplierLedgerId() != null) {
      int value = object.getSupplierLedgerId();
      jsonGenerator.b("supplierLedgerId");
      jsonGenerator.a(value);
    }
    if (object.getSupplierLedger_id() != null) {
      int value = object.getSupplierLedger_id();
      jsonGenerator.b("supplierLedger_id");
      jsonGenerator.a(value);
    }
      // Written unconditionally because a primitive boolean cannot be null.
      boolean value1 = object.isSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value1);

    if (object.getUserLedgerId() != null) {
      int value = object.getUserLedgerId();
      jsonGenerator.b("userLedgerId");
      jsonGenerator.a(value);
    }
    if (object.getUserLedger_id() != null) {
      int value = object.getUserLedger_id();
      jsonGenerator.b("userLedger_id");
      jsonGenerator.a(value);
    }

    // Passing false makes the parent write its fields into this same object without opening or
    // closing another one. It must run before the closing call below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
