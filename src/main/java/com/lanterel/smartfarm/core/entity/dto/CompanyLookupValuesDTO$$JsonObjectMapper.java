/*
 * Converts CompanyLookupValuesDTO to and from JSON in the same pattern as the company mapper.
 * parse walks one object, and parseField calls a matching setter or hands the key to the BaseDTO
 * mapper. serialize writes the non-null properties, and then the BaseDTO mapper appends the
 * inherited ones into the same object. Only lookupValueId and companyId are read as numbers; every
 * other property is read as text.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CompanyLookupValuesDTO$$JsonObjectMapper extends JsonMapper<CompanyLookupValuesDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns a new filled instance, or null when the value at the current position is not a JSON
   * object. A fresh parser is first advanced to its first token.
   */
  @Override
  public CompanyLookupValuesDTO parse(JsonParser jsonParser) throws IOException {
    CompanyLookupValuesDTO instance = new CompanyLookupValuesDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For an array, this skips to the array's end before returning null, leaving a caller that
    // reads a list positioned after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, so the next loop step reads a field name
      // rather than a key nested inside that value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CompanyLookupValuesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // JSON null is kept as null. A value that cannot become an int, for example the string
      // "abc", is stored as 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("eng_values".equals(fieldName)) {
      instance.setEng_values(jsonParser.getValueAsString((String) null));
    } else if ("longCode".equals(fieldName)) {
      instance.setLongCode(jsonParser.getValueAsString((String) null));
    } else if ("longCodeTrn".equals(fieldName)) {
      instance.setLongCodeTrn(jsonParser.getValueAsString((String) null));
    } else if ("lookupValueId".equals(fieldName)) {
      instance.setLookupValueId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("shortCode".equals(fieldName)) {
      instance.setShortCode(jsonParser.getValueAsString((String) null));
    } else if ("shortCodeTrn".equals(fieldName)) {
      instance.setShortCodeTrn(jsonParser.getValueAsString((String) null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.getValueAsString((String) null));
    } else if ("tableNameTrn".equals(fieldName)) {
      instance.setTableNameTrn(jsonParser.getValueAsString((String) null));
    } else if ("values".equals(fieldName)) {
      // A JSON number or boolean here is kept as its text, so true becomes the string "true". An
      // object or array gives null.
      instance.setValues(jsonParser.getValueAsString((String) null));
    } else if ("valuesTrn".equals(fieldName)) {
      instance.setValuesTrn(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false, the caller owns the braces and these fields join the object it
   * opened. With true, this call writes both braces itself.
   */
  @Override
  public void serialize(CompanyLookupValuesDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are skipped, so reading this output back leaves those properties null.
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId().intValue());
    }
    if (object.getEng_values() != null) {
      jsonGenerator.writeFieldName("eng_values");
      jsonGenerator.writeString(object.getEng_values());
    }
    if (object.getLongCode() != null) {
      jsonGenerator.writeFieldName("longCode");
      jsonGenerator.writeString(object.getLongCode());
    }
    if (object.getLongCodeTrn() != null) {
      jsonGenerator.writeFieldName("longCodeTrn");
      jsonGenerator.writeString(object.getLongCodeTrn());
    }
    if (object.getLookupValueId() != null) {
      jsonGenerator.writeFieldName("lookupValueId");
      jsonGenerator.writeNumber(object.getLookupValueId().intValue());
    }
    if (object.getShortCode() != null) {
      jsonGenerator.writeFieldName("shortCode");
      jsonGenerator.writeString(object.getShortCode());
    }
    if (object.getShortCodeTrn() != null) {
      jsonGenerator.writeFieldName("shortCodeTrn");
      jsonGenerator.writeString(object.getShortCodeTrn());
    }
    if (object.getTableName() != null) {
      jsonGenerator.writeFieldName("tableName");
      jsonGenerator.writeString(object.getTableName());
    }
    if (object.getTableNameTrn() != null) {
      jsonGenerator.writeFieldName("tableNameTrn");
      jsonGenerator.writeString(object.getTableNameTrn());
    }
    if (object.getValues() != null) {
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeString(object.getValues());
    }
    if (object.getValuesTrn() != null) {
      jsonGenerator.writeFieldName("valuesTrn");
      jsonGenerator.writeString(object.getValuesTrn());
    }

    // Passing false writes the inherited fields after the lookup fields and inside the same
    // object, so no second pair of braces appears.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
