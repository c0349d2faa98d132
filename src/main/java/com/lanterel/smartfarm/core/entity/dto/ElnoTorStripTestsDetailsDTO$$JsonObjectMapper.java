/*
 * Converts ElnoTorStripTestsDetailsDTO to and from JSON one token at a time with Jackson's
 * streaming API. parse checks that an object starts, then passes each key and its value token to
 * parseField, which calls the matching setter or hands the key to the shared BaseDTO mapper.
 * serialize writes the non-null properties, then has the BaseDTO mapper add its keys inside the
 * same object, so one flat JSON object carries both layers.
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
 * Reads and writes ElnoTorStripTestsDetailsDTO with Jackson streaming. BaseDTO's own keys are
 * delegated to the BaseDTO mapper.
 */
public final class ElnoTorStripTestsDetailsDTO$$JsonObjectMapper extends JsonMapper<ElnoTorStripTestsDetailsDTO> {
  /**
   * Looked up once when the class loads and shared by parseField's fallback and by serialize, so
   * both directions use the same BaseDTO rules.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = (JsonMapper<BaseDTO>) LoganSquare.mapperFor(BaseDTO.class);

  public ElnoTorStripTestsDetailsDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorStripTestsDetailsDTO instance = new ElnoTorStripTestsDetailsDTO();
    // A new parser has no current token yet, so it is advanced once; a parser already on
    // START_OBJECT, as when an enclosing mapper calls this one, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token means the value is not an object: skipChildren steps over a whole array, so
    // input such as [1,2] gives null with the parser placed after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a key, moves to its value and lets parseField read it; skipChildren then
    // passes over any object or array value left unread, so the next nextToken reaches the
    // following key instead of entering the nested value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ElnoTorStripTestsDetailsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorStripTests_id".equals(fieldName)) {
      // JSON null gives null, otherwise the number is read, so 12 becomes Integer 12; getIntValue
      // throws on a non-numeric token.
      instance.setElnoTorStripTests_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("farmerTorriVoId".equals(fieldName)) {
      instance.setFarmerTorriVoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("farmerTorriVoResultId".equals(fieldName)) {
      instance.setFarmerTorriVoResultId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("modified".equals(fieldName)) {
      // getValueAsBoolean coerces instead of throwing, giving false for anything it cannot read as
      // true.
      instance.setModified(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("modifiedBy".equals(fieldName)) {
      instance.setModifiedBy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("noOfTubers".equals(fieldName)) {
      instance.setNoOfTubers(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("quantity".equals(fieldName)) {
      // getDoubleValue accepts integer tokens too, so a quantity of 3 is stored as 3.0.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Passing false for writeStartAndEnd lets an enclosing mapper write these keys into an object it
   * has already opened, as this method does with its parent.
   */
  public void serialize(ElnoTorStripTestsDetailsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null properties are left out rather than written as null; parse leaves an absent key unset,
    // so the field is null again after a round trip.
    if (object.getClientId() != null) {
      String lklient_idValue = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lklient_idValue);
    }

    if (object.getElnoTorStripTests_id() != null) {
      int LlkfarmerCropStripTests_idValue = object.getElnoTorStripTests_id();
      jsonGenerator.writeFieldName("elnoTorStripTests_id");
      jsonGenerator.writeNumber(LlkfarmerCropStripTests_idValue);
    }

    if (object.getFarmerTorriVoId() != null) {
      int LlkfarmerTorriVoIdValue = object.getFarmerTorriVoId();
      jsonGenerator.writeFieldName("farmerTorriVoId");
      jsonGenerator.writeNumber(LlkfarmerTorriVoIdValue);
    }

    if (object.getFarmerTorriVoResultId() != null) {
      int LlkfarmerTorriVoResultIdValue = object.getFarmerTorriVoResultId();
      jsonGenerator.writeFieldName("farmerTorriVoResultId");
      jsonGenerator.writeNumber(LlkfarmerTorriVoResultIdValue);
    }

    if (object.getModified() != null) {
      boolean LlkmodifiedValue = object.getModified();
      jsonGenerator.writeFieldName("modified");
      jsonGenerator.writeBoolean(LlkmodifiedValue);
    }

    if (object.getModifiedBy() != null) {
      int LlkmodifiedByValue = object.getModifiedBy();
      jsonGenerator.writeFieldName("modifiedBy");
      jsonGenerator.writeNumber(LlkmodifiedByValue);
    }

    if (object.getNoOfTubers() != null) {
      int LlknoOfTubersValue = object.getNoOfTubers();
      jsonGenerator.writeFieldName("noOfTubers");
      jsonGenerator.writeNumber(LlknoOfTubersValue);
    }

    if (object.getQualityId() != null) {
      int LlkqualityIdValue = object.getQualityId();
      jsonGenerator.writeFieldName("qualityId");
      jsonGenerator.writeNumber(LlkqualityIdValue);
    }

    if (object.getQuantity() != null) {
      double LlkquantityValue = object.getQuantity();
      jsonGenerator.writeFieldName("quantity");
      jsonGenerator.writeNumber(LlkquantityValue);
    }

    if (object.getSynced() != null) {
      boolean LlksyncedValue = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(LlksyncedValue);
    }


    // Parent keys come after this class's own keys and, with false, go into the same object
    // instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
