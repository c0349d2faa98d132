package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SqlCipherUpdateDTO$$JsonObjectMapper extends JsonMapper<SqlCipherUpdateDTO> {
  @Override
  public SqlCipherUpdateDTO parse(JsonParser jsonParser) throws IOException {
    SqlCipherUpdateDTO instance = new SqlCipherUpdateDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that does not begin with START_OBJECT gives null, not an empty instance, after skipChildren()
    // is called.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop reads each key, then its value, until nextToken() returns END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SqlCipherUpdateDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("sqlCipherUpdateAvailble".equals(fieldName)) {
      // A JSON null keeps the field null instead of being read through getValueAsBoolean(). Other keys are
      // ignored.
      instance.setSqlCipherUpdateAvailble(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(SqlCipherUpdateDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getSqlCipherUpdateAvailble() != null) {
      boolean field = object.getSqlCipherUpdateAvailble();
      jsonGenerator.writeFieldName("sqlCipherUpdateAvailble");
      jsonGenerator.writeBoolean(field);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
