/*
 * Maps ActivityAttributesMaster to and from JSON for LoganSquare. parse advances through one
 * object, sending each key and its value to parseField, which fills attributeId, attributeName and
 * attributeNameTrn and forwards any other key to the BaseEntity mapper; serialize writes these
 * fields and then lets the parent add its own into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityAttributesMaster$$JsonObjectMapper extends JsonMapper<ActivityAttributesMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityAttributesMaster parse(JsonParser jsonParser) throws IOException {
    ActivityAttributesMaster instance = new ActivityAttributesMaster();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped whole and null is returned instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array left unread so the next loop step lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributesMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeId".equals(fieldName)) {
      instance.setAttributeId(jsonParser.getValueAsInt());
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString((String) null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributesMaster object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeFieldName("attributeId");
    generator.writeNumber(object.getAttributeId());
    if (object.getAttributeName() != null) {
      String attributeName = object.getAttributeName();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("attributeName");
      baseGenerator.writeString(attributeName);
    }
    // This getter falls back to attributeName, so an entity named "Spray" with an empty
    // translation writes "attributeNameTrn": "Spray"; the key is left out only when the fallback
    // also gives null.
    if (object.getAttributeNameTrn() != null) {
      String attributeNameTrn = object.getAttributeNameTrn();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("attributeNameTrn");
      baseGenerator.writeString(attributeNameTrn);
    }
    // Called with false so the inherited fields land inside the object opened above.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
