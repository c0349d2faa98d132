/*
 * Converts between JSON objects and SeedsVarietyMasterDTO, whose own properties are all strings.
 * parse checks for an object and loops over its keys; parseField sets the four known keys and
 * passes the rest to the BaseDTO mapper. serialize writes the non-null strings and then BaseDTO's
 * fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeedsVarietyMasterDTO$$JsonObjectMapper extends JsonMapper<SeedsVarietyMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SeedsVarietyMasterDTO parse(JsonParser jsonParser) throws IOException {
    SeedsVarietyMasterDTO instance = new SeedsVarietyMasterDTO();
    // Advances a parser that has not read anything yet; otherwise parsing starts from the current
    // token.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // Read before advancing, because once the parser moves onto the value the key is no longer
      // the current token.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeedsVarietyMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // A numeric or boolean value is stored as its text; JSON null or a nested value gives null.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("variety".equals(fieldName)) {
      instance.setVariety(jsonParser.getValueAsString(null));
    } else if ("varietyTrn".equals(fieldName)) {
      instance.setVarietyTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeedsVarietyMasterDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted, so a round trip keeps them null.
    if (object.getDescription() != null) {
      String lvalue = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getDescriptionTrn() != null) {
      String lvalue = object.getDescriptionTrn();
      jsonGenerator.writeFieldName("descriptionTrn");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getVariety() != null) {
      String lvalue = object.getVariety();
      jsonGenerator.writeFieldName("variety");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getVarietyTrn() != null) {
      String lvalue = object.getVarietyTrn();
      jsonGenerator.writeFieldName("varietyTrn");
      jsonGenerator.writeString(lvalue);
    }
    // Adds BaseDTO's fields inside the object opened above, without braces of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
