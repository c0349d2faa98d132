/*
 * Reads and writes ElnoTorHarvestReestimate as JSON under LoganSquare's JsonMapper contract, using
 * Jackson's streaming parser and generator. parse loops over the keys of one object and hands
 * every value to parseField. parseField sets one of the thirteen fields handled here, or forwards
 * the key to the TransactionEntity mapper. serialize writes those keys in the same order that
 * parseField tests them, then calls the same parent mapper to add inherited fields to the
 * still-open object. String fields are written only when non-null, while the synced flag is
 * written on every call.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

/**
 * Maps ElnoTorHarvestReestimate to and from JSON keyed by field names. The boxed fields
 * (elnoTorHarvestReestimateId, elnoTorId, stageId) read a JSON null as null and are left out
 * when null. The primitive fields are always written.
 */
public final class ElnoTorHarvestReestimate$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestReestimate> {
    /**
     * Parent-class mapper, resolved once when the class initialises. It parses keys not listed
     * here and writes the inherited fields.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public ElnoTorHarvestReestimate parse(JsonParser jsonParser) throws IOException {
        // A fresh instance carries the entity defaults. A JSON object without a synced key
        // therefore yields synced true, and missing primitive keys yield 0 or 0.0.
        ElnoTorHarvestReestimate elnoTorHarvestReestimate = new ElnoTorHarvestReestimate();
        // When its getCurrentToken() is null, one token is read
        // first. Input that is not an object is skipped and yields null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass takes the key from the current token, moves onto the value and stores it
        // through parseField. skipChildren then passes over any object or array value left unread,
        // keeping the loop on key tokens until END_OBJECT.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(elnoTorHarvestReestimate, currentName, jsonParser);
            jsonParser.skipChildren();
        }
        return elnoTorHarvestReestimate;
    }

    @Override
    public void parseField(ElnoTorHarvestReestimate elnoTorHarvestReestimate, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are compared case-sensitively, so elnoTorId and elnoTor_id are distinct keys that
        // reach different fields and different columns.
        if ("clientId".equals(fieldName)) {
            elnoTorHarvestReestimate.setClientId(jsonParser.getValueAsString(null));
        } else if ("comments".equals(fieldName)) {
            elnoTorHarvestReestimate.setComments(jsonParser.getValueAsString(null));
        } else if ("elnoTorHarvestReestimateId".equals(fieldName)) {
            elnoTorHarvestReestimate.setElnoTorHarvestReestimateId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("elnoTorId".equals(fieldName)) {
            elnoTorHarvestReestimate.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("elnoTor_id".equals(fieldName)) {
            // elnoTor_id, farmers_id and reestimateReason are read with getIntValue and no
            // VALUE_NULL check. The key farmers_id lands in the column Farmer_id.
            elnoTorHarvestReestimate.setElnoTor_id(jsonParser.getIntValue());
        } else if ("farmers_id".equals(fieldName)) {
            elnoTorHarvestReestimate.setFarmers_id(jsonParser.getIntValue());
        } else if ("newDeliveryDate".equals(fieldName)) {
            // Date fields take whatever string the JSON holds; no parsing or format check happens
            // here.
            elnoTorHarvestReestimate.setNewDeliveryDate(jsonParser.getValueAsString(null));
        } else if ("newHarvestDate".equals(fieldName)) {
            elnoTorHarvestReestimate.setNewHarvestDate(jsonParser.getValueAsString(null));
        } else if ("newHarvestQuantity".equals(fieldName)) {
            // getDoubleValue also converts an integer token, so "newHarvestQuantity":40 is stored
            // as 40.0.
            elnoTorHarvestReestimate.setNewHarvestQuantity(jsonParser.getDoubleValue());
        } else if ("reestimateDate".equals(fieldName)) {
            elnoTorHarvestReestimate.setReestimateDate(jsonParser.getValueAsString(null));
        } else if ("reestimateReason".equals(fieldName)) {
            elnoTorHarvestReestimate.setReestimateReason(jsonParser.getIntValue());
        } else if ("stageId".equals(fieldName)) {
            elnoTorHarvestReestimate.setStageId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("synced".equals(fieldName)) {
            // getValueAsBoolean turns true and false tokens into the matching boolean and gives
            // false for a JSON null. An explicit null therefore replaces the default true, while a
            // missing key keeps it.
            elnoTorHarvestReestimate.setSynced(jsonParser.getValueAsBoolean());
        } else {
            // Keys not handled here go to the parent mapper.
            parentObjectMapper.parseField(elnoTorHarvestReestimate, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorHarvestReestimate elnoTorHarvestReestimate, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the caller has already opened the object, as the parent
        // call below relies on.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The test is for null only, so an empty string is still written as "clientId":"".
        if (elnoTorHarvestReestimate.getClientId() != null) {
            String clientId = elnoTorHarvestReestimate.getClientId();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("clientId");
            generator.writeString(clientId);
        }
        if (elnoTorHarvestReestimate.getComments() != null) {
            String comments = elnoTorHarvestReestimate.getComments();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("comments");
            generator.writeString(comments);
        }
        if (elnoTorHarvestReestimate.getElnoTorHarvestReestimateId() != null) {
            int intValue = elnoTorHarvestReestimate.getElnoTorHarvestReestimateId().intValue();
            jsonGenerator.writeFieldName("elnoTorHarvestReestimateId");
            jsonGenerator.writeNumber(intValue);
        }
        if (elnoTorHarvestReestimate.getElnoTorId() != null) {
            int intValue = elnoTorHarvestReestimate.getElnoTorId().intValue();
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(intValue);
        }
        // Primitive fields are always written, as 0 when never set. For example, an entity with
        // only clientId set still emits elnoTor_id 0, farmers_id 0, newHarvestQuantity 0.0 and
        // reestimateReason 0.
        int elnoTor_id = elnoTorHarvestReestimate.getElnoTor_id();
        jsonGenerator.writeFieldName("elnoTor_id");
        jsonGenerator.writeNumber(elnoTor_id);
        int farmers_id = elnoTorHarvestReestimate.getFarmers_id();
        jsonGenerator.writeFieldName("farmers_id");
        jsonGenerator.writeNumber(farmers_id);
        // The three date strings follow the same rule as clientId: they are written only when
        // non-null.
        if (elnoTorHarvestReestimate.getNewDeliveryDate() != null) {
            String newDeliveryDate = elnoTorHarvestReestimate.getNewDeliveryDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("newDeliveryDate");
            generator.writeString(newDeliveryDate);
        }
        if (elnoTorHarvestReestimate.getNewHarvestDate() != null) {
            String newHarvestDate = elnoTorHarvestReestimate.getNewHarvestDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("newHarvestDate");
            generator.writeString(newHarvestDate);
        }
        double newHarvestQuantity = elnoTorHarvestReestimate.getNewHarvestQuantity();
        jsonGenerator.writeFieldName("newHarvestQuantity");
        jsonGenerator.writeNumber(newHarvestQuantity);
        if (elnoTorHarvestReestimate.getReestimateDate() != null) {
            String reestimateDate = elnoTorHarvestReestimate.getReestimateDate();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("reestimateDate");
            generator.writeString(reestimateDate);
        }
        int reestimateReason = elnoTorHarvestReestimate.getReestimateReason();
        jsonGenerator.writeFieldName("reestimateReason");
        jsonGenerator.writeNumber(reestimateReason);
        if (elnoTorHarvestReestimate.getStageId() != null) {
            int intValue = elnoTorHarvestReestimate.getStageId().intValue();
            jsonGenerator.writeFieldName("stageId");
            jsonGenerator.writeNumber(intValue);
        }
        // synced is written on every call, so an entity after setSynced(false) is serialised with
        // "synced":false.
        boolean isSynced = elnoTorHarvestReestimate.isSynced();
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(isSynced);
        // Inherited fields are appended inside this object. Passing false keeps the parent from
        // writing a second pair of braces.
        parentObjectMapper.serialize(elnoTorHarvestReestimate, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
