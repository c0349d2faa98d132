package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * The layout matches the other entity mappers: own keys first, with all other keys delegated to
 * the BaseEntity mapper.
 */
public final class AdditionalChargeConfiguration$$JsonObjectMapper extends JsonMapper<AdditionalChargeConfiguration> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AdditionalChargeConfiguration parse(JsonParser jsonParser) throws IOException {
    AdditionalChargeConfiguration instance = new AdditionalChargeConfiguration();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object gives null, and no partially filled entity is returned.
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
  public void parseField(AdditionalChargeConfiguration instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalChargeId".equals(fieldName)) {
      // A JSON null is checked before reading the number, so an explicit null becomes a null
      // Integer instead of a number.
      instance.setAdditionalChargeId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.c(null));
    } else if ("transactionTypeId".equals(fieldName)) {
      instance.setTransactionTypeId(((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AdditionalChargeConfiguration object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Boxed ids are written only when set. An unset companyId or transactionTypeId is absent from
    // the output rather than written as 0.
    if (object.getAdditionalChargeId() != null) {
      jsonGenerator.b("additionalChargeId");
      jsonGenerator.a(object.getAdditionalChargeId().intValue());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.b("companyId");
      jsonGenerator.a(object.getCompanyId().intValue());
    }
    if (object.getName() != null) {
      jsonGenerator.b("name");
      jsonGenerator.d(object.getName());
    }
    if (object.getTransactionTypeId() != null) {
      jsonGenerator.b("transactionTypeId");
      jsonGenerator.a(object.getTransactionTypeId().intValue());
    }
    // This call uses false so the inherited keys are added to this object instead of opening a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
