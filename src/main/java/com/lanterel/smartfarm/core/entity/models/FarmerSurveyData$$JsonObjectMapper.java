/*
 * Converts FarmerSurveyData objects to and from JSON using Jackson's streaming API. It follows the
 * same path as the survey mapper: parse loops over the fields and calls parseField, which leaves
 * unknown names to the TransactionEntity mapper. serialize writes this class's properties and then
 * the parent's fields into one object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerSurveyData$$JsonObjectMapper extends JsonMapper<FarmerSurveyData> {
  /**
   * Static and shared, it handles the fields that belong to TransactionEntity.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  /**
   * Input that is not a JSON object, such as an array, is skipped and gives null.
   */
  @Override
  public FarmerSurveyData parse(JsonParser jsonParser) throws IOException {
    FarmerSurveyData instance = new FarmerSurveyData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
      for (; jsonParser.nextToken() != JsonToken.END_OBJECT; ) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(instance, fieldName, jsonParser);
        // Steps over any nested value that parseField did not read, so the loop resumes on the
        // next field name.
        jsonParser.skipChildren();
      }
    } else {
      jsonParser.skipChildren();
      instance = null;
    }
    return instance;
  }

  @Override
  public void parseField(FarmerSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if("farmerSurveyDataId".equals(fieldName)) {
      // Boxed id: JSON null stores null and a number stores that number. The primitive
      // farmerSurvey_id below reads a JSON null as 0 instead.
      instance.setFarmerSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("farmerSurveyId".equals(fieldName)) {
      instance.setFarmerSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("farmerSurvey_id".equals(fieldName)) {
      instance.setFarmerSurvey_id(jsonParser.getValueAsInt());
    } else if("gdprConsent".equals(fieldName)) {
      // The boolean properties use Jackson's getValueAsBoolean, which falls back to false for null
      // or values it cannot convert.
      instance.setGdprConsent(jsonParser.getValueAsBoolean());
    } else if("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getValueAsInt());
    } else if("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FarmerSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      {
        // Null strings and ids are skipped rather than written as JSON null.
        if (object.getAttributeValue() != null) {
          jsonGenerator.writeStringField("attributeValue", object.getAttributeValue());
        }
        if (object.getClientId() != null) {
          jsonGenerator.writeStringField("clientId", object.getClientId());
        }
        if (object.getFarmerSurveyDataId() != null) {
          jsonGenerator.writeNumberField("farmerSurveyDataId", object.getFarmerSurveyDataId());
        }
        if (object.getFarmerSurveyId() != null) {
          jsonGenerator.writeNumberField("farmerSurveyId", object.getFarmerSurveyId());
        }
        // Primitive values are always written, so an unset farmerSurvey_id goes out as 0 and an
        // unset gdprConsent as false.
        jsonGenerator.writeNumberField("farmerSurvey_id", object.getFarmerSurvey_id());
        jsonGenerator.writeBooleanField("gdprConsent", object.getGdprConsent());
        jsonGenerator.writeNumberField("surveyFormAttributeId", object.getSurveyFormAttributeId());
        jsonGenerator.writeBooleanField("synced", object.isSynced());
      }
    }
    // False keeps the parent's fields inside the object already opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
