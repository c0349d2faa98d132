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
 * JSON mapping for LookupValuesDTO with eleven keys of its own. Any other key on input, and all
 * BaseDTO fields on output, are handled by the BaseDTO mapper.
 */
public final class LookupValuesDTO$$JsonObjectMapper extends JsonMapper<LookupValuesDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns null when the input is not at START_OBJECT. Keys may arrive in any order, and a key
   * repeated later overwrites the earlier value through its setter.
   */
  @Override
  public LookupValuesDTO parse(g_2 jsonParser) throws IOException {
    LookupValuesDTO instance = new LookupValuesDTO();
    // When c_3 is null, p() is called once first. Otherwise the parser's current position is used
    // unchanged.
    if (((c)jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c)jsonParser).c_3 != j_2.START_OBJECT) {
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
  public void parseField(LookupValuesDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    // companyId and lookupValueId are the only keys tested for VALUE_NULL before m(). The nine
    // string keys all use c(null).
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("eng_values".equals(fieldName)) {
      instance.setEng_values(jsonParser.c(null));
    } else if ("longCode".equals(fieldName)) {
      instance.setLongCode(jsonParser.c(null));
    } else if ("longCodeTrn".equals(fieldName)) {
      instance.setLongCodeTrn(jsonParser.c(null));
    } else if ("lookupValueId".equals(fieldName)) {
      instance.setLookupValueId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("shortCode".equals(fieldName)) {
      instance.setShortCode(jsonParser.c(null));
    } else if ("shortCodeTrn".equals(fieldName)) {
      instance.setShortCodeTrn(jsonParser.c(null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.c(null));
    } else if ("tableNameTrn".equals(fieldName)) {
      instance.setTableNameTrn(jsonParser.c(null));
    } else if ("values".equals(fieldName)) {
      instance.setValues(jsonParser.c(null));
    } else if ("valuesTrn".equals(fieldName)) {
      instance.setValuesTrn(jsonParser.c(null));
    } else {
      // Falling through here does not drop the key. A name unknown to this class is left to the
      // BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Writes only non-null fields, in field order, followed by the BaseDTO fields in the same
   * object. For example, an instance with only companyId 5 set gives "companyId":5 and then
   * whatever BaseDTO writes.
   */
  @Override
  public void serialize(LookupValuesDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getCompanyId() != null) {
      // Unboxing after the null check cannot throw for an unset companyId.
      int value = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(value);
    }
    if (object.getEng_values() != null) {
      String value = object.getEng_values();
      ((g.d.a.a.q.c)jsonGenerator).b("eng_values");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLongCode() != null) {
      String value = object.getLongCode();
      ((g.d.a.a.q.c)jsonGenerator).b("longCode");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLongCodeTrn() != null) {
      String value = object.getLongCodeTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("longCodeTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLookupValueId() != null) {
      int value = object.getLookupValueId();
      jsonGenerator.b("lookupValueId");
      jsonGenerator.a(value);
    }
    if (object.getShortCode() != null) {
      String value = object.getShortCode();
      ((g.d.a.a.q.c)jsonGenerator).b("shortCode");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getShortCodeTrn() != null) {
      String value = object.getShortCodeTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("shortCodeTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getTableName() != null) {
      String value = object.getTableName();
      ((g.d.a.a.q.c)jsonGenerator).b("tableName");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getTableNameTrn() != null) {
      String value = object.getTableNameTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("tableNameTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getValues() != null) {
      String value = object.getValues();
      ((g.d.a.a.q.c)jsonGenerator).b("values");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getValuesTrn() != null) {
      String value = object.getValuesTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("valuesTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
