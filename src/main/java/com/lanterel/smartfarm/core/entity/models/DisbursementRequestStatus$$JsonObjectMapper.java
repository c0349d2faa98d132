/*
 * Converts DisbursementRequestStatus objects to and from JSON, using the same token loop as the
 * other entity mappers. The two own fields are handled here, and every other field name goes to
 * the BaseEntity mapper. Because the id is a primitive int, serialize writes it every time with no
 * null check, while status is written only when it is non-null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementRequestStatus$$JsonObjectMapper extends JsonMapper<DisbursementRequestStatus> {
  /**
   * Shared mapper for fields inherited from BaseEntity, used by both parseField and serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public DisbursementRequestStatus parse(JsonParser jsonParser) throws IOException {
    DisbursementRequestStatus instance = new DisbursementRequestStatus();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(DisbursementRequestStatus instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("disbursementRequestStatusId".equals(fieldName)) {
      // The id is a primitive, so the value is read straight into an int with no null branch.
      instance.setDisbursementRequestStatusId(jsonParser.getIntValue());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementRequestStatus object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written every time; an instance whose id was never set serializes as 0.
    jsonGenerator.writeNumberField("disbursementRequestStatusId", object.getDisbursementRequestStatusId());
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    // Base fields are added to the same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
