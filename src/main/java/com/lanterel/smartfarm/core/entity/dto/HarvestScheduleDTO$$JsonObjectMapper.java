package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Unknown keys and BaseDTO's own keys are delegated to the parent mapper, which is resolved once
 * when the class loads.
 */
public final class HarvestScheduleDTO$$JsonObjectMapper extends JsonMapper<HarvestScheduleDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public HarvestScheduleDTO parse(JsonParser jsonParser) throws IOException {
    HarvestScheduleDTO instance = new HarvestScheduleDTO();
    // p() is called only when c_3 is null. Any token other than START_OBJECT, JSON null included,
    // makes parse return null.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // The loop stops at END_OBJECT, so an empty object gives an instance whose fields are all
    // null.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(HarvestScheduleDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("expectedDeliveryInDays".equals(fieldName)) {
      instance.setExpectedDeliveryInDays(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("expectedHarvestQuantity".equals(fieldName)) {
      // Double fields go through l() rather than m(). c_3 is checked for VALUE_NULL first, and a
      // JSON null is stored as null.
      instance.setExpectedHarvestQuantity(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      instance.setExpectedQuantityPerAcre(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("harvestScheduleId".equals(fieldName)) {
      instance.setHarvestScheduleId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("harvestScheduleName".equals(fieldName)) {
      // String fields call c(null) with no VALUE_NULL check.
      instance.setHarvestScheduleName(jsonParser.c(null));
    } else if ("planId".equals(fieldName)) {
      instance.setPlanId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("planName".equals(fieldName)) {
      instance.setPlanName(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HarvestScheduleDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getCropTypeId() != null) {
      int lvalue = object.getCropTypeId();
      jsonGenerator.b("cropTypeId");
      jsonGenerator.a(lvalue);
    }
    if (object.getExpectedDeliveryInDays() != null) {
      int lvalue2 = object.getExpectedDeliveryInDays();
      jsonGenerator.b("expectedDeliveryInDays");
      jsonGenerator.a(lvalue2);
    }
    // A null field writes no key at all. The check also keeps the unboxing to double from
    // throwing.
    if (object.getExpectedHarvestQuantity() != null) {
      double lvalue3 = object.getExpectedHarvestQuantity();
      jsonGenerator.b("expectedHarvestQuantity");
      jsonGenerator.a(lvalue3);
    }
    if (object.getExpectedQuantityPerAcre() != null) {
      double lvalue4 = object.getExpectedQuantityPerAcre();
      jsonGenerator.b("expectedQuantityPerAcre");
      jsonGenerator.a(lvalue4);
    }
    if (object.getHarvestScheduleId() != null) {
      int lvalue5 = object.getHarvestScheduleId();
      jsonGenerator.b("harvestScheduleId");
      jsonGenerator.a(lvalue5);
    }
    if (object.getHarvestScheduleName() != null) {
      String lvalue6 = object.getHarvestScheduleName();
      JsonGenerator impl = (g.d.a.a.q.c) jsonGenerator;
      impl.b("harvestScheduleName");
      impl.d(lvalue6);
    }
    if (object.getPlanId() != null) {
      int lvalue7 = object.getPlanId();
      jsonGenerator.b("planId");
      jsonGenerator.a(lvalue7);
    }
    if (object.getPlanName() != null) {
      String lvalue8 = object.getPlanName();
      JsonGenerator impl1 = (g.d.a.a.q.c) jsonGenerator;
      impl1.b("planName");
      impl1.d(lvalue8);
    }
    // BaseDTO's keys are appended last, with writeStartAndEnd false so they land in this same
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
