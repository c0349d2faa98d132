package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps HarvestSchedule fields by their Java names and hands every other name to the BaseEntity
 * mapper.
 */
public final class HarvestSchedule$$JsonObjectMapper extends JsonMapper<HarvestSchedule> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


    @Override
  public HarvestSchedule parse(JsonParser jsonParser) throws IOException {
    HarvestSchedule instance = new HarvestSchedule();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value other than a JSON object returns null.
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
  public void parseField(HarvestSchedule instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // A JSON null leaves the boxed field null instead of storing a number. The other numeric
      // fields below follow the same rule.
      instance.setCropTypeId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("expectedDeliveryInDays".equals(fieldName)) {
      instance.setExpectedDeliveryInDays(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("expectedHarvestQuantity".equals(fieldName)) {
      instance.setExpectedHarvestQuantity(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      instance.setExpectedQuantityPerAcre(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("harvestScheduleId".equals(fieldName)) {
      instance.setHarvestScheduleId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("harvestScheduleName".equals(fieldName)) {
      instance.setHarvestScheduleName(jsonParser.c((String) null));
    } else if ("planId".equals(fieldName)) {
      instance.setPlanId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("planName".equals(fieldName)) {
      instance.setPlanName(jsonParser.c((String) null));
    } else {
      // Names not matched here fall through to BaseEntity, so inherited fields are filled in by
      // the same pass.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HarvestSchedule object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Null fields are left out of the output entirely, so they read back as null, not as 0.
    if (object.getCropTypeId() != null) {
      int value1 = (int) object.getCropTypeId();
      jsonGenerator.b("cropTypeId");
      jsonGenerator.a(value1);
    }

    if (object.getExpectedDeliveryInDays() != null) {
      int value2 = (int) object.getExpectedDeliveryInDays();
      jsonGenerator.b("expectedDeliveryInDays");
      jsonGenerator.a(value2);
    }

    if (object.getExpectedHarvestQuantity() != null) {
      double value3 = (double) object.getExpectedHarvestQuantity();
      jsonGenerator.b("expectedHarvestQuantity");
      jsonGenerator.a(value3);
    }

    if (object.getExpectedQuantityPerAcre() != null) {
      double value4 = (double) object.getExpectedQuantityPerAcre();
      jsonGenerator.b("expectedQuantityPerAcre");
      jsonGenerator.a(value4);
    }

    if (object.getHarvestScheduleId() != null) {
      int value5 = (int) object.getHarvestScheduleId();
      jsonGenerator.b("harvestScheduleId");
      jsonGenerator.a(value5);
    }

    if (object.getHarvestScheduleName() != null) {
      String value6 = object.getHarvestScheduleName();
      jsonGenerator.b("harvestScheduleName");
      jsonGenerator.d(value6);
    }

    if (object.getPlanId() != null) {
      int value7 = (int) object.getPlanId();
      jsonGenerator.b("planId");
      jsonGenerator.a(value7);
    }

    if (object.getPlanName() != null) {
      String value8 = object.getPlanName();
      jsonGenerator.b("planName");
      jsonGenerator.d(value8);
    }

    // Inherited fields are written into the same object. Passing false keeps the parent mapper
    // from opening or closing it a second time.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.b();
  }
}
