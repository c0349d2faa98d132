/*
 * Converts CropInstructionDTO to and from JSON with LoganSquare, including its nested list of
 * CropInstructionAttributeDTO objects. parse steps through one JSON object and calls parseField
 * for each key. parseField fills the scalar fields, builds the attribute list by calling the
 * attribute mapper once per array element, and passes unknown keys to the BaseDTO mapper.
 * serialize writes the non-null fields, the attribute array and then BaseDTO's fields, all in one
 * object.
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

public final class CropInstructionDTO$$JsonObjectMapper extends JsonMapper<CropInstructionDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * The attribute mapper is fetched once from LoganSquare and used for every element of
   * instructionAttributes, both when parsing and when serializing.
   */
  public static final JsonMapper<CropInstructionAttributeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONATTRIBUTEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(CropInstructionAttributeDTO.class);

  @Override
  public CropInstructionDTO parse(JsonParser jsonParser) throws IOException {
    CropInstructionDTO instance = new CropInstructionDTO();
    // Moves a fresh parser onto its first token; when parsing a list element, the parser is
    // already positioned.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or a number, gives a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropInstructionDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionAttributes".equals(fieldName)) {
      // Only a JSON array builds a list. JSON null, an object or a scalar sets the field to null,
      // and parse's skipChildren then moves past an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CropInstructionAttributeDTO> list$ = new ArrayList<CropInstructionAttributeDTO>();
        // Each nextToken puts the parser on an element's first token, and the attribute mapper
        // reads an object through its END_OBJECT. It returns null for a non-object, so
        // [{"fileName":"a"}, null] gives a two-element list whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list$.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONATTRIBUTEDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // An empty JSON array gives an empty list, which is distinct from a null field.
        instance.setInstructionAttributes(list$);
      } else {
        instance.setInstructionAttributes(null);
      }
    } else if ("instructionId".equals(fieldName)) {
      // JSON null stays null; other values go through getValueAsInt, where text that is not a
      // number becomes 0.
      instance.setInstructionId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionMappingId".equals(fieldName)) {
      instance.setInstructionMappingId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionName".equals(fieldName)) {
      instance.setInstructionName(jsonParser.getValueAsString(null));
    } else if ("sequenceNumber".equals(fieldName)) {
      instance.setSequenceNumber(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      // Unmatched keys go to BaseDTO's mapper so inherited fields are filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCompanyId() != null) {
      int value$ = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value$);
    }
    // A null list leaves the key out, while an empty list writes "instructionAttributes":[].
    List<CropInstructionAttributeDTO> lista = object.getInstructionAttributes();
    if (lista != null) {
      jsonGenerator.writeFieldName("instructionAttributes");
      jsonGenerator.writeStartArray();
      for (CropInstructionAttributeDTO value$_ : lista) {
        // Null entries are dropped, so a list [a, null] is written as a one-element array and
        // reads back with size 1.
        if (value$_ != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_CROPINSTRUCTIONATTRIBUTEDTO__JSONOBJECTMAPPER.serialize(value$_, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getInstructionId() != null) {
      int value$ = object.getInstructionId();
      jsonGenerator.writeFieldName("instructionId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getInstructionMappingId() != null) {
      int value$ = object.getInstructionMappingId();
      jsonGenerator.writeFieldName("instructionMappingId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getInstructionName() != null) {
      String value$ = object.getInstructionName();
      jsonGenerator.writeFieldName("instructionName");
      jsonGenerator.writeString(value$);
    }
    if (object.getSequenceNumber() != null) {
      int value$ = object.getSequenceNumber();
      jsonGenerator.writeFieldName("sequenceNumber");
      jsonGenerator.writeNumber(value$);
    }
    // Adds BaseDTO's fields to the same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
