/*
 * Converts DisbursementRequestStatusDTO objects to and from JSON with Jackson's streaming API.
 * parse loops over the keys of one object, and parseField stores the two known keys and passes the
 * rest to the BaseDTO mapper. serialize writes the id and status, then lets the BaseDTO mapper
 * append its fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementRequestStatusDTO$$JsonObjectMapper extends JsonMapper<DisbursementRequestStatusDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public DisbursementRequestStatusDTO parse(JsonParser jsonParser) throws IOException {
    DisbursementRequestStatusDTO instance = new DisbursementRequestStatusDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives null, which is how a nested "requestStatus":
    // null ends up as a null property.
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
  public void parseField(DisbursementRequestStatusDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("disbursementRequestStatusId".equals(fieldName)) {
      // Stored into a primitive int, so the value must be a JSON number: e.g. 4 gives 4 and 4.8
      // gives 4.
      instance.setDisbursementRequestStatusId(jsonParser.getIntValue());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementRequestStatusDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Always written, since the primitive cannot be null, so an instance whose id was never set
    // outputs 0.
    int disbursementRequestStatusId = object.getDisbursementRequestStatusId();
    jsonGenerator.writeFieldName("disbursementRequestStatusId");
    jsonGenerator.writeNumber(disbursementRequestStatusId);

    if (object.getStatus() != null) {
      String status = object.getStatus();
      jsonGenerator.writeFieldName("status");
      jsonGenerator.writeString(status);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
