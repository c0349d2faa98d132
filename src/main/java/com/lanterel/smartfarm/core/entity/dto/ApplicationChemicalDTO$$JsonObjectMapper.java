/*
 * Converts ApplicationChemicalDTO to and from JSON through Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. It shares the work for inherited properties with the mapper
 * that LoganSquare returns for BaseDTO. parse walks the object's keys and passes each one to
 * parseField. parseField fills the nine properties declared on ApplicationChemicalDTO and forwards
 * any other key to the BaseDTO mapper. serialize writes the nine properties that are non-null,
 * then lets the BaseDTO mapper add its own properties into the same object before it is closed.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationChemicalDTO$$JsonObjectMapper extends JsonMapper<ApplicationChemicalDTO> {
  /**
   * Looked up once, when this class is initialised, and shared by every call; both parseField and
   * serialize delegate inherited properties to it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ApplicationChemicalDTO parse(JsonParser jsonParser) throws IOException {
    ApplicationChemicalDTO instance = new ApplicationChemicalDTO();
    // An unadvanced parser has no current token yet, so it is stepped once; otherwise the current
    // position is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every key, declared here or inherited, goes through this class's parseField, and its final
    // branch is what passes a key on to the BaseDTO mapper.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips any nested value that was left unread, so the next nextToken lands on a key or
      // on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApplicationChemicalDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      // VALUE_NULL is checked first so that a JSON null leaves the property null instead of
      // turning it into 0.
      instance.setAgroChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("agroChemicalNameTrn".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested structure, and gives the
      // text of a number.
      instance.setAgroChemicalNameTrn(jsonParser.getValueAsString(null));
    } else if ("applicationChemicalId".equals(fieldName)) {
      instance.setApplicationChemicalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("applicationScheduleId".equals(fieldName)) {
      instance.setApplicationScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("concentration".equals(fieldName)) {
      // concentration and recommendedQuantity keep full double precision. A string such as "0.5"
      // is parsed to 0.5, and other text becomes 0.0.
      instance.setConcentration(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("concentrationUnitId".equals(fieldName)) {
      instance.setConcentrationUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("quantityUnitId".equals(fieldName)) {
      instance.setQuantityUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("recommendedQuantity".equals(fieldName)) {
      instance.setRecommendedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("sequenceNo".equals(fieldName)) {
      instance.setSequenceNo(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Keys not matched above go to the BaseDTO mapper, including keys that neither class
      // declares; what happens to those keys depends on that mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplicationChemicalDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are skipped, so they never appear in the output as JSON null.
    if (object.getAgroChemicalId() != null) {
      Integer value = object.getAgroChemicalId();
      jsonGenerator.writeFieldName("agroChemicalId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getAgroChemicalNameTrn() != null) {
      String value = object.getAgroChemicalNameTrn();
      jsonGenerator.writeFieldName("agroChemicalNameTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getApplicationChemicalId() != null) {
      Integer value = object.getApplicationChemicalId();
      jsonGenerator.writeFieldName("applicationChemicalId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getApplicationScheduleId() != null) {
      Integer value = object.getApplicationScheduleId();
      jsonGenerator.writeFieldName("applicationScheduleId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getConcentration() != null) {
      Double value = object.getConcentration();
      jsonGenerator.writeFieldName("concentration");
      jsonGenerator.writeNumber(value);
    }
    if (object.getConcentrationUnitId() != null) {
      Integer value = object.getConcentrationUnitId();
      jsonGenerator.writeFieldName("concentrationUnitId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getQuantityUnitId() != null) {
      Integer value = object.getQuantityUnitId();
      jsonGenerator.writeFieldName("quantityUnitId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getRecommendedQuantity() != null) {
      Double value = object.getRecommendedQuantity();
      jsonGenerator.writeFieldName("recommendedQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSequenceNo() != null) {
      Integer value = object.getSequenceNo();
      jsonGenerator.writeFieldName("sequenceNo");
      jsonGenerator.writeNumber(value);
    }
    // Parent fields are written with writeStartAndEnd set to false, so they land inside the object
    // opened above, after this class's keys. Calling this after writeEndObject would put them
    // outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
