/*
 * Reads and writes SyncLog objects as JSON, following the same flow as the SurveyFormMaster
 * mapper. parse checks for an object and feeds each field to parseField, and names it does not
 * match go to the TransactionEntity mapper. serialize writes the three own fields before the
 * parent's fields, inside one object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SyncLog$$JsonObjectMapper extends JsonMapper<SyncLog> {
  /**
   * A shared mapper for the TransactionEntity fields, used for names parseField does not match and
   * for the trailing fields on output.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public SyncLog parse(JsonParser jsonParser) throws IOException {
    SyncLog instance = new SyncLog();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped whole and gives null.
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
  public void parseField(SyncLog instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("baseEntity".equals(fieldName)) {
      instance.setBaseEntity(jsonParser.getValueAsString(null));
    } else if ("pageCount".equals(fieldName)) {
      // getIntValue throws if pageCount arrives as JSON null or as a string, whereas the string
      // fields simply take null.
      instance.setPageCount(jsonParser.getIntValue());
    } else if ("utcLastModifiedDateTime".equals(fieldName)) {
      instance.setUtcLastModifiedDateTime(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SyncLog object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted; pageCount is always written, as 0 if it was never set.
    if (object.getBaseEntity() != null) {
      String obaseEntity = object.getBaseEntity();
      jsonGenerator.writeFieldName("baseEntity");
      jsonGenerator.writeString(obaseEntity);
    }
    int opageCount = object.getPageCount();
    jsonGenerator.writeFieldName("pageCount");
    jsonGenerator.writeNumber(opageCount);
    if (object.getUtcLastModifiedDateTime() != null) {
      String outcLastModifiedDateTime = object.getUtcLastModifiedDateTime();
      jsonGenerator.writeFieldName("utcLastModifiedDateTime");
      jsonGenerator.writeString(outcLastModifiedDateTime);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
