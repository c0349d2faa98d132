/*
 * Converts IssueActionDTO to and from JSON with LoganSquare's mapper contract over a streaming
 * Jackson parser and generator. parse confirms it is on an object and passes each key and value to
 * parseField. parseField reads strings, integers and Booleans into the matching properties and
 * sends any other key to the BaseDTO mapper. serialize writes the non-null properties and then has
 * the parent write its own into the same object, so a null property round-trips as a missing key.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssueActionDTO$$JsonObjectMapper extends JsonMapper<IssueActionDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public IssueActionDTO parse(JsonParser jsonParser) throws IOException {
    IssueActionDTO instance = new IssueActionDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as an array or a string, produces null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past a nested object or array that parseField did not consume, so the loop resumes
      // on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IssueActionDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      // Text values are copied as is; a number or boolean becomes its text, while JSON null or a
      // nested object gives null.
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("actionDate".equals(fieldName)) {
      instance.setActionDate(jsonParser.getValueAsString(null));
    } else if ("alert_id".equals(fieldName)) {
      // A fractional number is truncated by getIntValue, so 4.6 becomes 4; a string value makes
      // Jackson throw.
      instance.setAlert_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("done".equals(fieldName)) {
      // The true and false literals map directly; other non-null tokens are coerced by
      // getValueAsBoolean, so 0 gives false, 1 gives true, and a string other than "true" gives
      // false.
      instance.setDone(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("issueActionId".equals(fieldName)) {
      instance.setIssueActionId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("issueMapperId".equals(fieldName)) {
      instance.setIssueMapperId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("remark".equals(fieldName)) {
      instance.setRemark(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      // Any key not listed above goes to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IssueActionDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    if (object.getActionDate() != null) {
      jsonGenerator.writeStringField("actionDate", object.getActionDate());
    }
    if (object.getAlert_id() != null) {
      jsonGenerator.writeNumberField("alert_id", object.getAlert_id());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // writeBooleanField takes a primitive boolean, so this check also keeps a null Boolean from
    // being unboxed.
    if (object.getDone() != null) {
      jsonGenerator.writeBooleanField("done", object.getDone());
    }
    if (object.getIssueActionId() != null) {
      jsonGenerator.writeNumberField("issueActionId", object.getIssueActionId());
    }
    if (object.getIssueMapperId() != null) {
      jsonGenerator.writeNumberField("issueMapperId", object.getIssueMapperId());
    }
    if (object.getRemark() != null) {
      jsonGenerator.writeStringField("remark", object.getRemark());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeBooleanField("synced", object.getSynced());
    }

    // false makes the parent add its fields to this object, after the ones written above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
