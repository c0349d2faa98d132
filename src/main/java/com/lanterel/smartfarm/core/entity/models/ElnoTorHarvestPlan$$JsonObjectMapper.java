/*
 * Converts ElnoTorHarvestPlan objects to and from JSON under LoganSquare's JsonMapper contract,
 * reading with a Jackson JsonParser and writing with a JsonGenerator. parse creates a new plan,
 * walks the object's keys and hands each value to parseField. parseField fills one of the six
 * fields declared on the entity, or forwards other keys to the TransactionEntity mapper. serialize
 * writes the same six keys and then lets that parent mapper add its fields to the open object.
 * Five of the six fields are primitives and are always written; only planName can be left out.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class ElnoTorHarvestPlan$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestPlan> {
    /**
     * Parent-class mapper, resolved once when the class initialises. It takes keys this class does
     * not handle and writes the inherited fields.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public ElnoTorHarvestPlan parse(JsonParser jsonParser) throws IOException {
        // Starting from a new instance means absent keys keep the entity defaults. For
        // {"planId":7}, the plan ends with noOfDays 1, expectedQuantityPerAcre 0.0, crop_id 0 and
        // user_id 0.
        ElnoTorHarvestPlan elnoTorHarvestPlan = new ElnoTorHarvestPlan();
        // When its getCurrentToken() is null, one token is read first. Anything other
        // than an object start is skipped and gives null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads the key, moves onto its value and dispatches it. skipChildren then
        // passes over any object or array value left unread, so the next pass starts on a key
        // again.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(elnoTorHarvestPlan, currentName, jsonParser);
            jsonParser.skipChildren();
        }
        return elnoTorHarvestPlan;
    }

    @Override
    public void parseField(ElnoTorHarvestPlan elnoTorHarvestPlan, String fieldName, JsonParser jsonParser) throws IOException {
        // The JSON keys are crop_id and user_id, while the columns are Crops_id and Users_id, so
        // JSON and database names are maintained separately.
        if ("crop_id".equals(fieldName)) {
            // Primitive fields are read directly with getIntValue or getDoubleValue, without the
            // VALUE_NULL check used for boxed fields.
            elnoTorHarvestPlan.setCrop_id(jsonParser.getIntValue());
        } else if ("expectedQuantityPerAcre".equals(fieldName)) {
            // getDoubleValue also converts an integer token, so "expectedQuantityPerAcre":12 is
            // stored as 12.0.
            elnoTorHarvestPlan.setExpectedQuantityPerAcre(jsonParser.getDoubleValue());
        } else if ("noOfDays".equals(fieldName)) {
            elnoTorHarvestPlan.setNoOfDays(jsonParser.getIntValue());
        } else if ("planId".equals(fieldName)) {
            elnoTorHarvestPlan.setPlanId(jsonParser.getIntValue());
        } else if ("planName".equals(fieldName)) {
            elnoTorHarvestPlan.setPlanName(jsonParser.getValueAsString(null));
        } else if ("user_id".equals(fieldName)) {
            elnoTorHarvestPlan.setUser_id(jsonParser.getIntValue());
        } else {
            parentObjectMapper.parseField(elnoTorHarvestPlan, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorHarvestPlan elnoTorHarvestPlan, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are written unconditionally. A plan that was never populated still
        // emits crop_id 0, expectedQuantityPerAcre 0.0, noOfDays 1, planId 0 and user_id 0.
        int crop_id = elnoTorHarvestPlan.getCrop_id();
        jsonGenerator.writeFieldName("crop_id");
        jsonGenerator.writeNumber(crop_id);
        double expectedQuantityPerAcre = elnoTorHarvestPlan.getExpectedQuantityPerAcre();
        jsonGenerator.writeFieldName("expectedQuantityPerAcre");
        jsonGenerator.writeNumber(expectedQuantityPerAcre);
        int noOfDays = elnoTorHarvestPlan.getNoOfDays();
        jsonGenerator.writeFieldName("noOfDays");
        jsonGenerator.writeNumber(noOfDays);
        int planId = elnoTorHarvestPlan.getPlanId();
        jsonGenerator.writeFieldName("planId");
        jsonGenerator.writeNumber(planId);
        // planName is the only field that can be omitted; it is skipped when null.
        if (elnoTorHarvestPlan.getPlanName() != null) {
            String planName = elnoTorHarvestPlan.getPlanName();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("planName");
            generator.writeString(planName);
        }
        int user_id = elnoTorHarvestPlan.getUser_id();
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(user_id);
        // Inherited fields are appended inside the same object. Passing false keeps the parent
        // from writing its own braces.
        parentObjectMapper.serialize(elnoTorHarvestPlan, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
