/*
 * Converts ExpenseTypeMaster objects to and from JSON with Jackson's streaming API. It handles the
 * three fields declared here and leaves every other key to the BaseEntity mapper. parse reads one
 * object key by key through parseField, and serialize writes these fields before the parent's
 * fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseTypeMaster$$JsonObjectMapper extends JsonMapper<ExpenseTypeMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ExpenseTypeMaster parse(JsonParser jsonParser) throws IOException {
    ExpenseTypeMaster instance = new ExpenseTypeMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null is skipped and returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expenceType".equals(fieldName)) {
      instance.setExpenceType(jsonParser.getValueAsString(null));
    } else if ("expenceTypeId".equals(fieldName)) {
      instance.setExpenceTypeId(jsonParser.getValueAsInt());
    } else if ("expenseParentTypeId".equals(fieldName)) {
      // A null or non-numeric JSON value for either id becomes 0 through getValueAsInt.
      instance.setExpenseParentTypeId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only the string field is optional in the output; both ids are always written, even when 0.
    if (object.getExpenceType() != null) {
      jsonGenerator.writeStringField("expenceType", object.getExpenceType());
    }
    jsonGenerator.writeNumberField("expenceTypeId", object.getExpenceTypeId());
    jsonGenerator.writeNumberField("expenseParentTypeId", object.getExpenseParentTypeId());
    // Passing false keeps the parent's fields inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
