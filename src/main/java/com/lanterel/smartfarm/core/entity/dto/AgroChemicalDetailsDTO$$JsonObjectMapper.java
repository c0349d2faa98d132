/*
 * Reads and writes the eight AgroChemicalDetailsDTO properties. parse moves to the first token,
 * rejects anything that is not an object, and then sends each key and value to parseField.
 * serialize first writes each non-null own property, then the BaseDTO keys. The JSON key names
 * match the accessor names except for isPPUAvailable, which the mapper spells in full.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AgroChemicalDetailsDTO as a JSON object. Unknown keys are handed to the BaseDTO
 * mapper.
 */
public final class AgroChemicalDetailsDTO$$JsonObjectMapper extends JsonMapper<AgroChemicalDetailsDTO> {
  /**
   * This parent mapper is the single route for keys that the branches below do not match, both
   * when reading and when writing.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AgroChemicalDetailsDTO parse(JsonParser jsonParser) throws IOException {
    AgroChemicalDetailsDTO instance = new AgroChemicalDetailsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after parseField matters for unknown keys whose values are objects or arrays.
    // Without it the loop would read their inner tokens as keys of this object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgroChemicalDetailsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      instance.setAgroChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("agroChemicalTypeId".equals(fieldName)) {
      instance.setAgroChemicalTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("concentrationUnitLocal_id".equals(fieldName)) {
      // The key keeps its underscore exactly; a JSON key spelled concentrationUnitLocalId would
      // not match here and would go to the BaseDTO mapper.
      instance.setConcentrationUnitLocal_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.getValueAsString(null));
    } else if ("isPPUAvailable".equals(fieldName)) {
      // A JSON null becomes null. true and false map directly, and a value that Jackson cannot
      // convert to a boolean gives false.
      instance.setPPUAvailable(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("standardQuantity".equals(fieldName)) {
      // Read as a double, so 2 and 2.5 both fit. A numeric string such as "2.5" becomes 2.5, and a
      // value that cannot be read as a number becomes 0.0.
      instance.setStandardQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("unitMasterLocal_id".equals(fieldName)) {
      instance.setUnitMasterLocal_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AgroChemicalDetailsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getAgroChemicalId() != null) {
      jsonGenerator.writeFieldName("agroChemicalId");
      jsonGenerator.writeNumber(object.getAgroChemicalId());
    }
    if (object.getAgroChemicalTypeId() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeId");
      jsonGenerator.writeNumber(object.getAgroChemicalTypeId());
    }
    if (object.getConcentrationUnitLocal_id() != null) {
      jsonGenerator.writeFieldName("concentrationUnitLocal_id");
      jsonGenerator.writeNumber(object.getConcentrationUnitLocal_id());
    }
    if (object.getName() != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.getName());
    }
    if (object.getNameTrn() != null) {
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(object.getNameTrn());
    }
    // The getter name leaves out "is", but the key written here is isPPUAvailable, the same key
    // that parseField matches. This keeps reading and writing symmetric.
    if (object.getPPUAvailable() != null) {
      jsonGenerator.writeFieldName("isPPUAvailable");
      jsonGenerator.writeBoolean(object.getPPUAvailable());
    }
    if (object.getStandardQuantity() != null) {
      jsonGenerator.writeFieldName("standardQuantity");
      jsonGenerator.writeNumber(object.getStandardQuantity());
    }
    if (object.getUnitMasterLocal_id() != null) {
      jsonGenerator.writeFieldName("unitMasterLocal_id");
      jsonGenerator.writeNumber(object.getUnitMasterLocal_id());
    }
    // With false, the parent adds no braces of its own. Its keys go after standardQuantity and
    // unitMasterLocal_id inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
