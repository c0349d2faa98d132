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
 * Reads and writes CompanyLookupValuesDTO as one flat JSON object. BaseDTO fields and unknown keys
 * are handled through parentObjectMapper.
 */
public final class CompanyLookupValuesDTO$$JsonObjectMapper extends JsonMapper<CompanyLookupValuesDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CompanyLookupValuesDTO parse(JsonParser jsonParser) throws IOException {
    CompanyLookupValuesDTO instance = new CompanyLookupValuesDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object, including JSON null, returns null and discards the new
    // instance. Callers must handle a null result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // One key and its value are handled per pass, until END_OBJECT.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(CompanyLookupValuesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // An explicit JSON null leaves companyId null instead of being read as a number.
      // lookupValueId below follows the same rule.
      instance.setCompanyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("eng_values".equals(fieldName)) {
      instance.setEng_values(jsonParser.c((String) null));
    } else if ("longCode".equals(fieldName)) {
      instance.setLongCode(jsonParser.c((String) null));
    } else if ("longCodeTrn".equals(fieldName)) {
      instance.setLongCodeTrn(jsonParser.c((String) null));
    } else if ("lookupValueId".equals(fieldName)) {
      instance.setLookupValueId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("shortCode".equals(fieldName)) {
      instance.setShortCode(jsonParser.c((String) null));
    } else if ("shortCodeTrn".equals(fieldName)) {
      instance.setShortCodeTrn(jsonParser.c((String) null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.c((String) null));
    } else if ("tableNameTrn".equals(fieldName)) {
      instance.setTableNameTrn(jsonParser.c((String) null));
    } else if ("values".equals(fieldName)) {
      instance.setValues(jsonParser.c((String) null));
    } else if ("valuesTrn".equals(fieldName)) {
      instance.setValuesTrn(jsonParser.c((String) null));
    } else {
      // Keys not listed above, including BaseDTO's own keys, are delegated to the parent mapper.
      // Matching is exact and case-sensitive.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CompanyLookupValuesDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are omitted rather than written as null, so a field that was never set does not
    // appear in the output.
    if (object.getCompanyId() != null) {
      jsonGenerator.b("companyId");
      jsonGenerator.a(object.getCompanyId().intValue());
    }
    if (object.getEng_values() != null) {
      jsonGenerator.b("eng_values");
      jsonGenerator.d(object.getEng_values());
    }
    if (object.getLongCode() != null) {
      jsonGenerator.b("longCode");
      jsonGenerator.d(object.getLongCode());
    }
    if (object.getLongCodeTrn() != null) {
      jsonGenerator.b("longCodeTrn");
      jsonGenerator.d(object.getLongCodeTrn());
    }
    if (object.getLookupValueId() != null) {
      jsonGenerator.b("lookupValueId");
      jsonGenerator.a(object.getLookupValueId().intValue());
    }
    if (object.getShortCode() != null) {
      jsonGenerator.b("shortCode");
      jsonGenerator.d(object.getShortCode());
    }
    if (object.getShortCodeTrn() != null) {
      jsonGenerator.b("shortCodeTrn");
      jsonGenerator.d(object.getShortCodeTrn());
    }
    if (object.getTableName() != null) {
      jsonGenerator.b("tableName");
      jsonGenerator.d(object.getTableName());
    }
    if (object.getTableNameTrn() != null) {
      jsonGenerator.b("tableNameTrn");
      jsonGenerator.d(object.getTableNameTrn());
    }
    if (object.getValues() != null) {
      jsonGenerator.b("values");
      jsonGenerator.d(object.getValues());
    }
    if (object.getValuesTrn() != null) {
      jsonGenerator.b("valuesTrn");
      jsonGenerator.d(object.getValuesTrn());
    }

    // BaseDTO fields are written into this same object after this class's own fields. Passing
    // false keeps the parent from opening or closing an object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
