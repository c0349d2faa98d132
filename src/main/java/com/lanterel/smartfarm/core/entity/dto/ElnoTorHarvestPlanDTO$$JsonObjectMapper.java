/*
 * Converts ElnoTorHarvestPlanDTO to and from JSON with LoganSquare over a Jackson streaming parser
 * and generator. parse walks the top-level object one field at a time and hands each name and
 * value to parseField, which calls the matching setter or passes unknown names to the BaseDTO
 * mapper. serialize writes each non-null property, then lets the shared BaseDTO mapper append its
 * fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestPlanDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestPlanDTO> {
    /**
     * Looked up once when the class loads and reused by every parse and serialize call for the
     * fields BaseDTO contributes.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);


    @Override
    public ElnoTorHarvestPlanDTO parse(JsonParser jsonParser) throws IOException {
        ElnoTorHarvestPlanDTO instance = new ElnoTorHarvestPlanDTO();
        // A fresh parser has no current token yet, so advancing here lets parse accept either an
        // unstarted parser or one already on the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A top-level null, scalar or array yields null, and skipChildren moves past an array so
        // the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // When parseField leaves a nested object or array unread, this skips it so the next
            // nextToken lands on the following field name rather than inside that value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ElnoTorHarvestPlanDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("crop_id".equals(fieldName)) {
            // A JSON null gives a null id, while a quoted number such as "7" makes Jackson's
            // getIntValue throw.
            instance.setCrop_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("expectedQuantityPerAcre".equals(fieldName)) {
            instance.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
        } else if ("noOfDays".equals(fieldName)) {
            instance.setNoOfDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("planId".equals(fieldName)) {
            instance.setPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else if ("planName".equals(fieldName)) {
            instance.setPlanName(jsonParser.getValueAsString(null));
        } else if ("user_id".equals(fieldName)) {
            instance.setUser_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorHarvestPlanDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null properties are left out instead of written as JSON null, so an explicit null
        // becomes an absent key after a round trip.
        if (object.getCrop_id() != null) {
            jsonGenerator.writeFieldName("crop_id");
            jsonGenerator.writeNumber(object.getCrop_id().intValue());
        }
        if (object.getExpectedQuantityPerAcre() != null) {
            jsonGenerator.writeFieldName("expectedQuantityPerAcre");
            jsonGenerator.writeNumber(object.getExpectedQuantityPerAcre().doubleValue());
        }
        if (object.getNoOfDays() != null) {
            jsonGenerator.writeFieldName("noOfDays");
            jsonGenerator.writeNumber(object.getNoOfDays().intValue());
        }
        if (object.getPlanId() != null) {
            jsonGenerator.writeFieldName("planId");
            jsonGenerator.writeNumber(object.getPlanId().intValue());
        }
        if (object.getPlanName() != null) {
            jsonGenerator.writeFieldName("planName");
            jsonGenerator.writeString(object.getPlanName());
        }
        if (object.getUser_id() != null) {
            jsonGenerator.writeFieldName("user_id");
            jsonGenerator.writeNumber(object.getUser_id().intValue());
        }
        // Passing false writes BaseDTO's fields into the object already opened here rather than a
        // nested one, always after the plan's own fields.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
