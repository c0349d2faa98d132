/*
 * Converts ElnoTorCodeObj to and from JSON with Jackson's streaming parser and generator. parse
 * walks one JSON object and passes each field to parseField, which sets the three fields declared
 * on ElnoTorCodeObj and forwards every other name to the TransactionEntity mapper. serialize
 * writes the same three fields first and then has the parent mapper append the inherited ones
 * inside the same object.
 */
package com.lanterel.smartfarm.modules.elnotor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorCodeObj to and from JSON. Fields it does not name are delegated to the
 * TransactionEntity mapper.
 */
public final class ElnoTorCodeObj$$JsonObjectMapper extends JsonMapper<ElnoTorCodeObj> {
  /**
   * Looked up once when the class loads and shared by parseField, for unknown names, and by
   * serialize, for inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorCodeObj parse(JsonParser jsonParser) throws IOException {
    ElnoTorCodeObj instance = new ElnoTorCodeObj();
    // A parser that has not been read yet has no current token, so it is advanced once onto the
    // first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as an array or a number, is skipped as a whole and gives
    // null rather than an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was a nested object or array that nothing consumed, this skips to its end so
      // the next loop step lands on the next field name. For scalar values it has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorCodeObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("elnoTorLocalId".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be read as a number, such as null or
      // non-numeric text.
      instance.elnoTorLocalId = jsonParser.getValueAsInt();
    } else if ("farmerLocalId".equals(fieldName)) {
      instance.farmerLocalId = jsonParser.getValueAsInt();
    } else if ("managementType".equals(fieldName)) {
      instance.managementType = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorCodeObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int lfarmerCropLocalId = object.elnoTorLocalId;
    jsonGenerator.writeFieldName("elnoTorLocalId");
    jsonGenerator.writeNumber(lfarmerCropLocalId);
    int lfarmerLocalId = object.farmerLocalId;
    jsonGenerator.writeFieldName("farmerLocalId");
    jsonGenerator.writeNumber(lfarmerLocalId);
    // managementType is left out when it is null, while both ints are always written.
    if (object.managementType != null) {
      jsonGenerator.writeFieldName("managementType");
      jsonGenerator.writeString(object.managementType);
    }
    // Passing false keeps the parent's fields inside the object opened above rather than starting
    // a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
