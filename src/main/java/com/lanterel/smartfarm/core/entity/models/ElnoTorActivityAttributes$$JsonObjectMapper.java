/*
 * Converts ElnoTorActivityAttributes between JSON objects and instances through Jackson's
 * streaming parser and generator. parse walks one object key by key and hands each value to
 * parseField, which sets the matching property through its setter. serialize writes this class's
 * properties and then lets the parent mapper append inherited fields inside the same object. The
 * JSON keys are camelCase property names, not the column names declared on the entity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorActivityAttributes to and from JSON keyed by Java field name. Keys not handled
 * here are delegated to the TransactionEntity mapper.
 */
public final class ElnoTorActivityAttributes$$JsonObjectMapper extends JsonMapper<ElnoTorActivityAttributes> {
  /**
   * Resolved once when the class loads and shared by parseField for unknown keys and by serialize
   * for inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorActivityAttributes parse(JsonParser jsonParser) throws IOException {
    ElnoTorActivityAttributes instance = new ElnoTorActivityAttributes();
    // When parsing begins at the very start of a stream no token has been read yet, so step to the
    // first one before testing for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar yields null instead of an instance; skipChildren moves past an
    // array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its end
      // so the next turn lands on a key; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorActivityAttributes instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeDataTypeId".equals(fieldName)) {
      // getValueAsInt gives 0 when the value is null or not numeric, so this primitive always ends
      // up with a number.
      instance.setAttributeDataTypeId(jsonParser.getValueAsInt());
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorActivityAttributeId".equals(fieldName)) {
      // The boxed id keeps an explicit JSON null as null instead of collapsing it to 0.
      instance.setElnoTorActivityAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorActivityId".equals(fieldName)) {
      instance.setElnoTorActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorActivity_id".equals(fieldName)) {
      instance.setElnoTorActivity_id(jsonParser.getValueAsInt());
    } else if ("reading".equals(fieldName)) {
      instance.setReading(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorActivityAttributes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive ints are written even when never set, so a fresh instance serializes
    // "attributeDataTypeId": 0.
    int lparam_attributeDataTypeId = object.getAttributeDataTypeId();
    jsonGenerator.writeFieldName("attributeDataTypeId");
    jsonGenerator.writeNumber(lparam_attributeDataTypeId);
    if (object.getClientId() != null) {
      String lparam_clientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lparam_clientId);
    }
    // Null strings and boxed ids are left out rather than written as JSON null; parsing the output
    // leaves them null again.
    if (object.getElnoTorActivityAttributeId() != null) {
      int lparam_elnoTorActivityAttributeId = object.getElnoTorActivityAttributeId();
      jsonGenerator.writeFieldName("elnoTorActivityAttributeId");
      jsonGenerator.writeNumber(lparam_elnoTorActivityAttributeId);
    }
    if (object.getElnoTorActivityId() != null) {
      int lparam_elnoTorActivityId = object.getElnoTorActivityId();
      jsonGenerator.writeFieldName("elnoTorActivityId");
      jsonGenerator.writeNumber(lparam_elnoTorActivityId);
    }
    int lparam_elnoTorActivity_id = object.getElnoTorActivity_id();
    jsonGenerator.writeFieldName("elnoTorActivity_id");
    jsonGenerator.writeNumber(lparam_elnoTorActivity_id);
    if (object.getReading() != null) {
      String lparam_reading = object.getReading();
      jsonGenerator.writeFieldName("reading");
      jsonGenerator.writeString(lparam_reading);
    }
    // Passing false keeps the parent from opening its own object, so inherited fields land in this
    // one before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
