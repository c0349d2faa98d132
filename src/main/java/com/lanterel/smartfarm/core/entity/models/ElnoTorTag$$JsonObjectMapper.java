/*
 * Converts ElnoTorTag objects to and from JSON with a Jackson streaming parser and generator,
 * following the LoganSquare JsonMapper contract. parse walks the fields of one JSON object and
 * hands each one to parseField, which sets the matching property and passes any other name to the
 * TransactionEntity mapper. serialize writes this class's fields and then lets that same parent
 * mapper add the inherited ones inside the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorTag$$JsonObjectMapper extends JsonMapper<ElnoTorTag> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorTag parse(JsonParser jsonParser) throws IOException {
    ElnoTorTag object = new ElnoTorTag();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a bare number or an array, is skipped whole and yields
    // null rather than a partly filled object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If parseField left a nested object or array value unread, this skips past it so the loop
      // resumes at the next field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ElnoTorTag object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      object.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // JSON null leaves these Integer properties null, while the primitive fields below fall back
      // to Jackson's defaults of 0 or false.
      object.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorTagId".equals(fieldName)) {
      object.setElnoTorTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      object.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      object.setSynced(jsonParser.getValueAsBoolean());
    } else if ("tagId".equals(fieldName)) {
      object.setTagId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null Integer and String properties are left out rather than written as JSON null, but the
    // primitive fields after them are always written.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getElnoTorTagId() != null) {
      jsonGenerator.writeNumberField("elnoTorTagId", object.getElnoTorTagId());
    }
    jsonGenerator.writeNumberField("elnoTor_id", object.getElnoTor_id());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    jsonGenerator.writeNumberField("tagId", object.getTagId());
    // Passing false makes the parent write its fields without opening or closing an object of its
    // own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
