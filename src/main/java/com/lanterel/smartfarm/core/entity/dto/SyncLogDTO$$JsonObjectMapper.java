/*
 * Reads and writes SyncLogDTO as JSON through Jackson's streaming parser and generator. parse
 * steps through one object and passes each field name to parseField. parseField fills entity,
 * pageCount or utcLastModifiedDateTime and hands any other name to the BaseDTO mapper. serialize
 * writes the non-null fields and then has the BaseDTO mapper add its own fields inside the same
 * braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SyncLogDTO$$JsonObjectMapper extends JsonMapper<SyncLogDTO> {
  /**
   * Resolved once when the class is initialised and shared by every call for the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SyncLogDTO parse(JsonParser jsonParser) throws IOException {
    SyncLogDTO instance = new SyncLogDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, gives null. For an array,
    // skipChildren first steps over the whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a field name. For a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SyncLogDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("entity".equals(fieldName)) {
      instance.setEntity(jsonParser.getValueAsString(null));
    } else if ("pageCount".equals(fieldName)) {
      // A JSON null leaves pageCount null instead of going through getValueAsInt().
      instance.setPageCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("utcLastModifiedDateTime".equals(fieldName)) {
      instance.setUtcLastModifiedDateTime(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SyncLogDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException  {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getEntity() != null) {
      jsonGenerator.writeFieldName("entity");
      jsonGenerator.writeString(object.getEntity());
    }
    if (object.getPageCount() != null) {
      jsonGenerator.writeFieldName("pageCount");
      jsonGenerator.writeNumber(object.getPageCount());
    }
    if (object.getUtcLastModifiedDateTime() != null) {
      jsonGenerator.writeFieldName("utcLastModifiedDateTime");
      jsonGenerator.writeString(object.getUtcLastModifiedDateTime());
    }
    // Passing false keeps the parent from opening a second object, so its fields share these
    // braces. For entity "crop" and pageCount 3, the output starts {"entity":"crop","pageCount":3
    // and ends after the parent's fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
