/*
 * Reads and writes LedgerHeadsDTO as JSON in the same way as the other DTO mappers. parse checks
 * for an object start and loops over its keys, and parseField fills description, ledgerHeadId and
 * ledgerName. Any other key goes to the BaseDTO mapper. serialize writes the non-null properties
 * and then the inherited ones inside the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LedgerHeadsDTO$$JsonObjectMapper extends JsonMapper<LedgerHeadsDTO> {
  /**
   * A shared static mapper for the base class, used for keys not matched below and for writing the
   * inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public LedgerHeadsDTO parse(JsonParser jsonParser) throws IOException {
    LedgerHeadsDTO instance = new LedgerHeadsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The skipChildren after each field steps past any object or array that was not read, so the
    // next key is found correctly.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LedgerHeadsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("ledgerHeadId".equals(fieldName)) {
      // A JSON null gives a Java null; other values are coerced, so "7" becomes 7.
      instance.setLedgerHeadId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("ledgerName".equals(fieldName)) {
      instance.setLedgerName(jsonParser.getValueAsString(null));
    } else {
      // Unmatched keys are kept or dropped according to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LedgerHeadsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getLedgerHeadId() != null) {
      jsonGenerator.writeNumberField("ledgerHeadId", object.getLedgerHeadId());
    }
    if (object.getLedgerName() != null) {
      jsonGenerator.writeStringField("ledgerName", object.getLedgerName());
    }

    // With false, the base fields go into the object opened above instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
