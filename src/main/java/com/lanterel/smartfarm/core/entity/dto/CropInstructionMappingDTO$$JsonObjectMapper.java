/*
 * Converts CropInstructionMappingDTO to and from JSON with LoganSquare. It forms the top of a
 * three-level tree: a mapping holds CropInstructionDTO entries, and each of those holds
 * CropInstructionAttributeDTO entries. parse walks one object and calls parseField for each key.
 * The instructionsList array is read element by element with the instruction mapper, and unknown
 * keys go to the BaseDTO mapper. serialize writes the non-null fields and the instruction array,
 * then BaseDTO's fields, all in one object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CropInstructionMappingDTO$$JsonObjectMapper extends JsonMapper<CropInstructionMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * The instruction mapper is looked up once and shared. Each instruction it parses in turn runs
   * the attribute mapper for its own list, so one call here reads the whole tree.
   */
  public static final JsonMapper<CropInstructionDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropInstructionDTO.class);

  @Override
  public CropInstructionMappingDTO parse(JsonParser jsonParser) throws IOException {
    CropInstructionMappingDTO instance = new CropInstructionMappingDTO();
    // A fresh parser has no current token yet, so it is advanced once before checking for an
    // object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, gives null instead of a partly filled mapping.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array left unread, so the loop continues at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropInstructionMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionLevel".equals(fieldName)) {
      // JSON null stays null. Other tokens go through getValueAsInt, so "3" gives 3 and text that
      // is not a number gives 0.
      instance.setInstructionLevel(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionMappingId".equals(fieldName)) {
      instance.setInstructionMappingId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionsList".equals(fieldName)) {
      // Only an array produces a list. Null, an object or a scalar leaves instructionsList null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropInstructionDTO> list$ = new ArrayList<CropInstructionDTO>();
        // Each element is handed to the instruction mapper at its first token. Elements that are
        // not objects add null, so [null, {}] yields a list holding null and an empty
        // CropInstructionDTO.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list$.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setInstructionsList(list$);
      } else {
        instance.setInstructionsList(null);
      }
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      // Keys not listed above are left to BaseDTO's mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCompanyId() != null) {
      int value$ = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getCropId() != null) {
      int value$ = object.getCropId();
      jsonGenerator.writeFieldName("cropId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getInstructionLevel() != null) {
      int value$ = object.getInstructionLevel();
      jsonGenerator.writeFieldName("instructionLevel");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getInstructionMappingId() != null) {
      int value$ = object.getInstructionMappingId();
      jsonGenerator.writeFieldName("instructionMappingId");
      jsonGenerator.writeNumber(value$);
    }
    List<CropInstructionDTO> lista = object.getInstructionsList();
    // A null list omits the key, and an empty list is written as an empty array.
    if (lista != null) {
      jsonGenerator.writeFieldName("instructionsList");
      jsonGenerator.writeStartArray();
      for (CropInstructionDTO value$_ : lista) {
        // Null instructions are skipped, so the written array can be shorter than the list.
        if (value$_ != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONDTO__JSONOBJECTMAPPER.serialize(value$_, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getReferenceId() != null) {
      int value$ = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(value$);
    }
    // false keeps BaseDTO's fields inside this object; the object is closed only afterwards.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
