package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Every primitive field is written on each serialize, even at its default value.
 */
public final class Inventory$$JsonObjectMapper extends JsonMapper<Inventory> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public Inventory parse(JsonParser jsonParser) throws IOException {
    Inventory instance = new Inventory();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(Inventory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // Unlike HarvestSchedule, there is no VALUE_NULL check here, because a primitive setter
      // cannot hold null.
      instance.setCompanyId(jsonParser.m());
    } else if ("dateOfEntry".equals(fieldName)) {
      instance.setDateOfEntry(jsonParser.n());
    } else if ("inventoryId".equals(fieldName)) {
      instance.setInventoryId(jsonParser.m());
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.m());
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(jsonParser.m());
    } else if ("locationMaster_id".equals(fieldName)) {
      instance.setLocationMaster_id(jsonParser.m());
    } else if ("parentInventoryId".equals(fieldName)) {
      instance.setParentInventoryId(jsonParser.m());
    } else if ("processId".equals(fieldName)) {
      instance.setProcessId(jsonParser.m());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.l());
    } else if ("quantityBalance".equals(fieldName)) {
      instance.setQuantityBalance(jsonParser.l());
    } else if ("sKUType_id".equals(fieldName)) {
      instance.setsKUType_id(jsonParser.m());
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.m());
    } else if ("synced".equals(fieldName)) {
      // A synced value in JSON overrides the true default. If the field is absent, the default
      // stays.
      instance.setSynced(jsonParser.k());
    } else {
      // Other names go to the TransactionEntity mapper, which fills inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Inventory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    int value1 = object.getCompanyId();
    jsonGenerator.b("companyId");
    jsonGenerator.a(value1);

    long value2 = object.getDateOfEntry();
    jsonGenerator.b("dateOfEntry");
    jsonGenerator.c(value2);

    int value3 = object.getInventoryId();
    jsonGenerator.b("inventoryId");
    jsonGenerator.a(value3);

    int value4 = object.getItemId();
    jsonGenerator.b("itemId");
    jsonGenerator.a(value4);

    int value5 = object.getLocationId();
    jsonGenerator.b("locationId");
    jsonGenerator.a(value5);

    int value6 = object.getLocationMaster_id();
    jsonGenerator.b("locationMaster_id");
    jsonGenerator.a(value6);

    int value7 = object.getParentInventoryId();
    jsonGenerator.b("parentInventoryId");
    jsonGenerator.a(value7);

    int value8 = object.getProcessId();
    jsonGenerator.b("processId");
    jsonGenerator.a(value8);

    double value9 = object.getQuantity();
    jsonGenerator.b("quantity");
    jsonGenerator.a(value9);

    double value10 = object.getQuantityBalance();
    jsonGenerator.b("quantityBalance");
    jsonGenerator.a(value10);

    int value11 = object.getsKUType_id();
    jsonGenerator.b("sKUType_id");
    jsonGenerator.a(value11);

    int value12 = object.getSupplierId();
    jsonGenerator.b("supplierId");
    jsonGenerator.a(value12);

    // synced is written to JSON as well as kept in the column.
    boolean value13 = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(value13);

    // Parent fields follow in the same object. Passing false stops the parent mapper from writing
    // its own start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.b();
  }
}
