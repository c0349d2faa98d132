/*
 * Converts one ElnoTorLabSampleResultsDTO to and from JSON. parse needs the parser to be on the
 * object's opening brace, or just before it, and then hands each key and its value to parseField.
 * serialize writes the non-null properties, then the BaseDTO fields, inside the same object. The
 * parent mapper is looked up once when the class loads and is shared by every call.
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
 * Maps one lab-sample result and is called for each element of elnoTorLabSampleResultList. Keys
 * it does not know go to the BaseDTO mapper.
 */
public final class ElnoTorLabSampleResultsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorLabSampleResultsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorLabSampleResultsDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorLabSampleResultsDTO instance = new ElnoTorLabSampleResultsDTO();
    // When called from the sample mapper's array loop, the parser is already on the element's
    // first token, so this advance happens only for a fresh parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as a null or a number inside the results array, yields null, and
    // the array loop stores that null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested object or array under a key that parseField did not read, so the next
      // nextToken lands on a FIELD_NAME or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorLabSampleResultsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activeIngredientId".equals(fieldName)) {
      // A JSON null stays null. Other values use Jackson's int conversion, so 3.9 becomes 3 and
      // non-numeric text becomes 0.
      instance.setActiveIngredientId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("amountUnitId".equals(fieldName)) {
      instance.setAmountUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorLabSampleId".equals(fieldName)) {
      instance.setElnoTorLabSampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorLabSampleResultId".equals(fieldName)) {
      instance.setElnoTorLabSampleResultId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorLabSample_id".equals(fieldName)) {
      instance.setElnoTorLabSample_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("loq".equals(fieldName)) {
      // Read as a double, so 0.01 stays 0.01 and a quoted "0.01" is parsed to the same value.
      instance.setLoq(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("loqUnitId".equals(fieldName)) {
      instance.setLoqUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("residueAmount".equals(fieldName)) {
      instance.setResidueAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else {
      // Keys not listed above, including BaseDTO's own, go to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorLabSampleResultsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The sample mapper passes true for each element, so every result is written as a complete
    // object in the array.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when non-null, so a result with every field null still writes
    // {} plus any BaseDTO fields.
    if (object.getActiveIngredientId() != null) {
      jsonGenerator.writeNumberField("activeIngredientId", object.getActiveIngredientId());
    }
    if (object.getAmountUnitId() != null) {
      jsonGenerator.writeNumberField("amountUnitId", object.getAmountUnitId());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorLabSampleId() != null) {
      jsonGenerator.writeNumberField("elnoTorLabSampleId", object.getElnoTorLabSampleId());
    }
    if (object.getElnoTorLabSampleResultId() != null) {
      jsonGenerator.writeNumberField("elnoTorLabSampleResultId", object.getElnoTorLabSampleResultId());
    }
    if (object.getElnoTorLabSample_id() != null) {
      jsonGenerator.writeNumberField("elnoTorLabSample_id", object.getElnoTorLabSample_id());
    }
    if (object.getLoq() != null) {
      jsonGenerator.writeNumberField("loq", object.getLoq());
    }
    if (object.getLoqUnitId() != null) {
      jsonGenerator.writeNumberField("loqUnitId", object.getLoqUnitId());
    }
    if (object.getResidueAmount() != null) {
      jsonGenerator.writeNumberField("residueAmount", object.getResidueAmount());
    }
    // Passing false keeps the BaseDTO fields inside this object, after this class's own keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
