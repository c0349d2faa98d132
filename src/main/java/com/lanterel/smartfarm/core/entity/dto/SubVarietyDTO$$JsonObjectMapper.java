/*
 * Converts SubVarietyDTO to and from JSON with Jackson's streaming API. parse opens one JSON
 * object, reads each key in turn and passes it with its value to parseField. parseField fills the
 * seven SubVarietyDTO properties and hands any other key to the BaseDTO mapper. serialize writes
 * each non-null property in a fixed order and then has the BaseDTO mapper append its fields to the
 * same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubVarietyDTO$$JsonObjectMapper extends JsonMapper<SubVarietyDTO> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize; every key outside
   * this class's seven goes through it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SubVarietyDTO parse(JsonParser jsonParser) throws IOException {
    SubVarietyDTO instance = new SubVarietyDTO();
    // A parser not yet advanced has no current token, so it is moved to the first one; a parser
    // already placed on an object keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that does not begin with START_OBJECT returns null after skipChildren() is called.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField must see the value token, not the key; the skipChildren() that follows discards
      // an unread nested object or array so the loop stays aligned on keys.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SubVarietyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as a null Integer instead of reading it through
      // getValueAsInt(). The same holds for sequenceNumber and subVarietyId.
      instance.setCropTypeId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("sequenceNumber".equals(fieldName)) {
      instance.setSequenceNumber(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("subVarietyDesc".equals(fieldName)) {
      // String keys use getValueAsString(null): a JSON null, object or array leaves the property
      // null, while a number such as 12 is stored as "12".
      instance.setSubVarietyDesc(jsonParser.getValueAsString(null));
    } else if ("subVarietyDescTrn".equals(fieldName)) {
      instance.setSubVarietyDescTrn(jsonParser.getValueAsString(null));
    } else if ("subVarietyId".equals(fieldName)) {
      instance.setSubVarietyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("subVarietyName".equals(fieldName)) {
      instance.setSubVarietyName(jsonParser.getValueAsString(null));
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      instance.setSubVarietyNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SubVarietyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null Integer properties are left out entirely rather than written as JSON null, and parsing
    // that output leaves them null again.
    if (object.getCropTypeId() != null) {
      // The null check above keeps this unboxing from throwing NullPointerException.
      int field = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(field);
    }

    if (object.getSequenceNumber() != null) {
      int field = object.getSequenceNumber();
      jsonGenerator.writeFieldName("sequenceNumber");
      jsonGenerator.writeNumber(field);
    }

    if (object.getSubVarietyDesc() != null) {
      String field = object.getSubVarietyDesc();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("subVarietyDesc");
      generator.writeString(field);
    }

    if (object.getSubVarietyDescTrn() != null) {
      String field = object.getSubVarietyDescTrn();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("subVarietyDescTrn");
      generator.writeString(field);
    }

    if (object.getSubVarietyId() != null) {
      int field = object.getSubVarietyId();
      jsonGenerator.writeFieldName("subVarietyId");
      jsonGenerator.writeNumber(field);
    }

    if (object.getSubVarietyName() != null) {
      String field = object.getSubVarietyName();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("subVarietyName");
      generator.writeString(field);
    }

    if (object.getSubVarietyNameTrn() != null) {
      String field = object.getSubVarietyNameTrn();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("subVarietyNameTrn");
      generator.writeString(field);
    }
    // Passing false stops the BaseDTO mapper from writing braces, so its fields follow
    // subVarietyNameTrn inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
