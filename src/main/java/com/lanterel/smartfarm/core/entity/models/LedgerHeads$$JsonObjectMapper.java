/*
 * Converts LedgerHeads to and from JSON for LoganSquare with the same token loop as
 * Lands$$JsonObjectMapper: parse checks for an object, then feeds each key to parseField, which
 * handles description, ledgerHeadId and ledgerName and hands any other key to the BaseEntity
 * mapper. serialize writes the non-null strings and the id, then lets the BaseEntity mapper add
 * its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LedgerHeads$$JsonObjectMapper extends JsonMapper<LedgerHeads> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public LedgerHeads parse(JsonParser jsonParser) throws IOException {
    LedgerHeads instance = new LedgerHeads();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null returns null instead of an empty LedgerHeads.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LedgerHeads instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("ledgerHeadId".equals(fieldName)) {
      // A null or non-numeric ledgerHeadId becomes 0 through getValueAsInt.
      instance.setLedgerHeadId(jsonParser.getValueAsInt());
    } else if ("ledgerName".equals(fieldName)) {
      instance.setLedgerName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LedgerHeads object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // ledgerHeadId is a primitive and is always written, even when it is 0; the two strings are
    // skipped when null.
    jsonGenerator.writeNumberField("ledgerHeadId", object.getLedgerHeadId());
    if (object.getLedgerName() != null) {
      jsonGenerator.writeStringField("ledgerName", object.getLedgerName());
    }
    // Called with false so the BaseEntity fields land inside this object rather than in a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
