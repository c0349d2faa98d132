package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps SuppliersDTO to and from JSON by key name. Keys not matched here go to the BaseDTO mapper,
 * so inherited fields are handled in the same pass.
 */
public final class SuppliersDTO$$JsonObjectMapper extends JsonMapper<SuppliersDTO> {
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);

  @Override
  public SuppliersDTO parse(g_2 jsonParser) throws IOException {
    SuppliersDTO instance = new SuppliersDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not a JSON object yields null, not an empty instance, so callers must check
    // the result for null.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Keys may come in any order because each one is dispatched by name in parseField.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(SuppliersDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("contactNo".equals(fieldName)) {
      instance.setContactNo(jsonParser.c(null));
    } else if ("farmerId".equals(fieldName)) {
      // VALUE_NULL is checked first so that a JSON null leaves the Integer null instead of being
      // read as a number.
      instance.setFarmerId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.c(null));
    } else if ("supplierTypeId".equals(fieldName)) {
      instance.setSupplierTypeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.k() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuppliersDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out entirely, so an explicit JSON null on input comes back as a missing
    // key after a round trip.
    if (object.getClientId() != null) {
      String lclientId = object.getClientId();
      ((g.d.a.a.q.c) jsonGenerator).b("clientId");
      ((g.d.a.a.q.c) jsonGenerator).d(lclientId);
    }
    if (object.getContactNo() != null) {
      String lcontactNo = object.getContactNo();
      ((g.d.a.a.q.c) jsonGenerator).b("contactNo");
      ((g.d.a.a.q.c) jsonGenerator).d(lcontactNo);
    }
    if (object.getFarmerId() != null) {
      int lfarmerId = object.getFarmerId();
      jsonGenerator.b("farmerId");
      jsonGenerator.a(lfarmerId);
    }
    if (object.getGeoId() != null) {
      int lgeoId = object.getGeoId();
      jsonGenerator.b("geoId");
      jsonGenerator.a(lgeoId);
    }
    if (object.getSupplierId() != null) {
      int lsupplierId = object.getSupplierId();
      jsonGenerator.b("supplierId");
      jsonGenerator.a(lsupplierId);
    }
    if (object.getSupplierName() != null) {
      String lsupplierName = object.getSupplierName();
      ((g.d.a.a.q.c) jsonGenerator).b("supplierName");
      ((g.d.a.a.q.c) jsonGenerator).d(lsupplierName);
    }
    if (object.getSupplierTypeId() != null) {
      int lsupplierTypeId = object.getSupplierTypeId();
      jsonGenerator.b("supplierTypeId");
      jsonGenerator.a(lsupplierTypeId);
    }
    if (object.getSynced() != null) {
      boolean lsynced = object.getSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(lsynced);
    }
    // Inherited fields go into the same object after this class's own keys. Passing false stops
    // the parent from opening or closing a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
