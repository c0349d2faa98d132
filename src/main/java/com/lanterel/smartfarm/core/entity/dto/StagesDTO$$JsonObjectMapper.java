/*
 * Converts StagesDTO to and from JSON with Jackson's streaming parser and generator. parse walks
 * one JSON object key by key and hands each key and its value to parseField, which sets the five
 * StagesDTO properties and passes any other key to the BaseDTO mapper. serialize writes the
 * StagesDTO properties first, then asks the BaseDTO mapper to add its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class StagesDTO$$JsonObjectMapper extends JsonMapper<StagesDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public StagesDTO parse(JsonParser jsonParser) throws IOException {
    StagesDTO instance = new StagesDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or array yields null rather than an empty StagesDTO, and skipChildren() moves
    // the parser past an array before returning.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value; the skipChildren() after parseField jumps over any
      // nested object or array, so the next nextToken() reaches the next key or END_OBJECT.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StagesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, object or array, and the text of a
      // number, so {"description":5} stores "5".
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("stageId".equals(fieldName)) {
      // stageId is a primitive int, so a JSON null or unreadable text gives 0, while the string
      // "12" gives 12.
      instance.setStageId(jsonParser.getValueAsInt());
    } else if ("stageName".equals(fieldName)) {
      instance.setStageName(jsonParser.getValueAsString(null));
    } else if ("stageNameTrn".equals(fieldName)) {
      instance.setStageNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(StagesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getDescription() != null) {
      String field = object.getDescription();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("description");
      generator.writeString(field);
    }

    if (object.getDescriptionTrn() != null) {
      String field = object.getDescriptionTrn();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("descriptionTrn");
      generator.writeString(field);
    }

    // Written even when 0, because an int has no null state to test.
    int field = object.getStageId();
    jsonGenerator.writeFieldName("stageId");
    jsonGenerator.writeNumber(field);

    if (object.getStageName() != null) {
      String stageName = object.getStageName();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("stageName");
      generator.writeString(stageName);
    }

    if (object.getStageNameTrn() != null) {
      String stageNameTrn = object.getStageNameTrn();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("stageNameTrn");
      generator.writeString(stageNameTrn);
    }
    // With false, the BaseDTO mapper writes no braces of its own, so its fields land inside the
    // object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
