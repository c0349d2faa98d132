/*
 * Converts FarmerSurveyDataDTO, the element type of a survey's farmerSurveyDataList, to and from
 * JSON tokens for LoganSquare. It follows the same flow as the survey mapper but has only scalar
 * fields. parse checks for an object, then feeds each key and its value to parseField, which calls
 * the matching setter and hands unmatched keys to the BaseDTO mapper. serialize writes the
 * non-null fields in alphabetical key order, then lets the BaseDTO mapper append the inherited
 * fields before the object is closed.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerSurveyDataDTO$$JsonObjectMapper extends JsonMapper<FarmerSurveyDataDTO> {
    /**
     * Shared superclass mapper, used for unmatched keys and for appending the inherited fields.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public FarmerSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
        FarmerSurveyDataDTO instance = new FarmerSurveyDataDTO();
        // When reached from the survey mapper's list loop, the parser is already on the element
        // token. It is advanced only when it has no token yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null element returns null here, and the survey mapper adds that null to its list
        // unchanged.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested object or array left unconsumed, such as an object given for
            // attributeValue, so the loop resumes at the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FarmerSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("attributeValue".equals(fieldName)) {
            // A number or boolean is kept as its text, so 42 becomes "42"; a JSON null stays null.
            instance.setAttributeValue(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("farmerSurveyDataId".equals(fieldName)) {
            // A JSON null gives null. The string "7" converts to 7, and an unconvertible value
            // gives 0.
            instance.setFarmerSurveyDataId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("farmerSurveyId".equals(fieldName)) {
            instance.setFarmerSurveyId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("farmerSurvey_id".equals(fieldName)) {
            // farmerSurvey_id and farmerSurveyId are separate keys with separate fields, and each
            // is set only from its own key.
            instance.setFarmerSurvey_id((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("gdprConsent".equals(fieldName)) {
            // true, a non-zero integer or the string "true" gives true; any other non-null value
            // gives false.
            instance.setGdprConsent((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else if ("surveyFormAttributeId".equals(fieldName)) {
            instance.setSurveyFormAttributeId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
        } else if ("synced".equals(fieldName)) {
            instance.setSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
        } else {
            // Keys not listed above, including the inherited ones, are handled by the BaseDTO
            // mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FarmerSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The survey mapper calls this with true for each list element, so each entry gets its own
        // braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are omitted instead of being written as JSON null.
        if (object.getAttributeValue() != null) {
            jsonGenerator.writeFieldName("attributeValue");
            jsonGenerator.writeString((String) object.getAttributeValue());
        }
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString((String) object.getClientId());
        }
        if (object.getFarmerSurveyDataId() != null) {
            jsonGenerator.writeFieldName("farmerSurveyDataId");
            jsonGenerator.writeNumber(((Integer) object.getFarmerSurveyDataId()).intValue());
        }
        if (object.getFarmerSurveyId() != null) {
            jsonGenerator.writeFieldName("farmerSurveyId");
            jsonGenerator.writeNumber(((Integer) object.getFarmerSurveyId()).intValue());
        }
        if (object.getFarmerSurvey_id() != null) {
            jsonGenerator.writeFieldName("farmerSurvey_id");
            jsonGenerator.writeNumber(((Integer) object.getFarmerSurvey_id()).intValue());
        }
        if (object.getGdprConsent() != null) {
            jsonGenerator.writeFieldName("gdprConsent");
            jsonGenerator.writeBoolean(((Boolean) object.getGdprConsent()).booleanValue());
        }
        if (object.getSurveyFormAttributeId() != null) {
            jsonGenerator.writeFieldName("surveyFormAttributeId");
            jsonGenerator.writeNumber(((Integer) object.getSurveyFormAttributeId()).intValue());
        }
        if (object.getSynced() != null) {
            jsonGenerator.writeFieldName("synced");
            jsonGenerator.writeBoolean(((Boolean) object.getSynced()).booleanValue());
        }
        // Passing false keeps the BaseDTO fields inside this object instead of opening a nested
        // one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
