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
 * JSON mapper for MoneyTypeMasterDTO. Unmatched field names fall through to the BaseDTO mapper.
 */
public final class MoneyTypeMasterDTO$$JsonObjectMapper extends JsonMapper<MoneyTypeMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public MoneyTypeMasterDTO parse(g_2 jsonParser) throws IOException {
    MoneyTypeMasterDTO instance = new MoneyTypeMasterDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // A value that is not an object returns null instead of a half-filled instance.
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
  public void parseField(MoneyTypeMasterDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("moneyTypeId".equals(fieldName)) {
      // A JSON null maps to a null id rather than zero.
      instance.setMoneyTypeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("moneyTypeName".equals(fieldName)) {
      instance.setMoneyTypeName(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MoneyTypeMasterDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are omitted, so parsing this output leaves them null as well.
    if (object.getMoneyTypeId() != null) {
      int value = object.getMoneyTypeId();
      jsonGenerator.b("moneyTypeId");
      jsonGenerator.a(value);
    }
    if (object.getMoneyTypeName() != null) {
      String value = object.getMoneyTypeName();
      jsonGenerator.b("moneyTypeName");
      jsonGenerator.d(value);
    }
    // Parent fields are written into this object, hence false for start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
