/*
 * Maps ExpenseTypeMasterDTO to and from JSON. The class has three own keys: the type name, its id
 * and a parent type id. parse drives parseField over each key of one object. Unmatched keys, and
 * the inherited fields on output, are handled by the BaseDTO mapper. Null values are kept as null
 * on read and left out on write.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseTypeMasterDTO$$JsonObjectMapper extends JsonMapper<ExpenseTypeMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ExpenseTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
    ExpenseTypeMasterDTO instance = new ExpenseTypeMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level non-object value is skipped and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips nested values so the loop's next token is the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expenceType".equals(fieldName)) {
      // A JSON null gives a null type name.
      instance.setExpenceType(jsonParser.getValueAsString(null));
    } else if ("expenceTypeId".equals(fieldName)) {
      instance.setExpenceTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expenseParentTypeId".equals(fieldName)) {
      // A JSON null parent id stays null rather than 0, so "no parent" stays distinct from id 0.
      instance.setExpenseParentTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Every other key is passed to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseTypeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getExpenceType() != null) {
      jsonGenerator.writeFieldName("expenceType");
      jsonGenerator.writeString(object.getExpenceType());
    }
    if (object.getExpenceTypeId() != null) {
      jsonGenerator.writeFieldName("expenceTypeId");
      jsonGenerator.writeNumber(object.getExpenceTypeId());
    }
    // A null parent id is left out of the JSON rather than written as null.
    if (object.getExpenseParentTypeId() != null) {
      jsonGenerator.writeFieldName("expenseParentTypeId");
      jsonGenerator.writeNumber(object.getExpenseParentTypeId());
    }
    // The parent fields are added inside this object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
