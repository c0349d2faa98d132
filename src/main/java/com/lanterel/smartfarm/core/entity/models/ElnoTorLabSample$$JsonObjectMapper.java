/*
 * Converts ElnoTorLabSample objects to and from JSON with Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField, which sets
 * the matching property or passes unknown keys to the TransactionEntity mapper. serialize writes
 * this class's properties first. It then has the same parent mapper append the inherited keys
 * inside the same object, so subclass and inherited fields share one flat JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the JSON keys named after the Java fields (e.g. "elnoTor_id"), not the
 * column names.
 */
public final class ElnoTorLabSample$$JsonObjectMapper extends JsonMapper<ElnoTorLabSample> {
    /**
     * Looked up once from LoganSquare when the class loads and shared by every call; parseField
     * and serialize both depend on it for the inherited keys.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
    
    @Override
    public ElnoTorLabSample parse(JsonParser jsonParser) throws IOException {
        ElnoTorLabSample instance = new ElnoTorLabSample();
        // A fresh parser has no current token yet, so one step is taken to reach the first token;
        // a parser already on a token is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty entity.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and parses it; skipChildren then moves past
        // any nested object or array left unread, so the next nextToken lands on a key or the
        // closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ElnoTorLabSample instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        }
        else if ("elnoTorId".equals(fieldName)) {
            // A JSON null stays a null Integer instead of becoming 0; any other value goes through
            // getValueAsInt, so a non-numeric string becomes 0.
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        }
        else if ("elnoTorLabSampleId".equals(fieldName)) {
            instance.setElnoTorLabSampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        }
        else if ("elnoTor_id".equals(fieldName)) {
            // Unlike elnoTorId, this primitive cannot hold null, so a JSON null or unparseable
            // value is stored as 0.
            instance.setElnoTor_id(jsonParser.getValueAsInt());
        }
        else if ("fileUploaded".equals(fieldName)) {
            // getValueAsBoolean falls back to false for null or non-boolean values, so
            // {"fileUploaded": null} clears the flag.
            instance.setFileUploaded(jsonParser.getValueAsBoolean());
        }
        else if ("labReportNumber".equals(fieldName)) {
            instance.setLabReportNumber(jsonParser.getValueAsString(null));
        }
        else if ("labResultsReceived".equals(fieldName)) {
            instance.setLabResultsReceived(jsonParser.getValueAsBoolean());
        }
        else if ("resultRemarks".equals(fieldName)) {
            instance.setResultRemarks(jsonParser.getValueAsString(null));
        }
        else if ("resultsReceivedDate".equals(fieldName)) {
            instance.setResultsReceivedDate(jsonParser.getValueAsString(null));
        }
        else if ("sampleQuantity".equals(fieldName)) {
            instance.setSampleQuantity(jsonParser.getValueAsDouble());
        }
        else if ("sampleUnitId".equals(fieldName)) {
            instance.setSampleUnitId(jsonParser.getValueAsInt());
        }
        else if ("samplingDate".equals(fieldName)) {
            instance.setSamplingDate(jsonParser.getValueAsString(null));
        }
        else if ("sealNumber".equals(fieldName)) {
            instance.setSealNumber(jsonParser.getValueAsString(null));
        }
        else if ("sentToLabDate".equals(fieldName)) {
            instance.setSentToLabDate(jsonParser.getValueAsString(null));
        }
        else if ("synced".equals(fieldName)) {
            // A JSON null here sets synced to false, while an absent key leaves the constructor
            // default of true.
            instance.setSynced(jsonParser.getValueAsBoolean());
        }
        else {
            // Every key not matched above goes to the parent mapper, which decides what happens to
            // it.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorLabSample object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Callers that have already opened an object pass false so these keys go into it; this
        // method does the same when it calls the parent mapper below.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Reference-typed properties are written only when non-null, so a null clientId, Integer
        // id or date is absent rather than written as null; primitives such as elnoTor_id and
        // synced are always written.
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.getClientId());
        }
        if (object.getElnoTorId() != null) {
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(object.getElnoTorId().intValue());
        }
        if (object.getElnoTorLabSampleId() != null) {
            jsonGenerator.writeFieldName("elnoTorLabSampleId");
            jsonGenerator.writeNumber(object.getElnoTorLabSampleId().intValue());
        }
        jsonGenerator.writeFieldName("elnoTor_id");
        jsonGenerator.writeNumber(object.getElnoTor_id());
        jsonGenerator.writeFieldName("fileUploaded");
        jsonGenerator.writeBoolean(object.isFileUploaded());
        if (object.getLabReportNumber() != null) {
            jsonGenerator.writeFieldName("labReportNumber");
            jsonGenerator.writeString(object.getLabReportNumber());
        }
        jsonGenerator.writeFieldName("labResultsReceived");
        jsonGenerator.writeBoolean(object.isLabResultsReceived());
        if (object.getResultRemarks() != null) {
            jsonGenerator.writeFieldName("resultRemarks");
            jsonGenerator.writeString(object.getResultRemarks());
        }
        if (object.getResultsReceivedDate() != null) {
            jsonGenerator.writeFieldName("resultsReceivedDate");
            jsonGenerator.writeString(object.getResultsReceivedDate());
        }
        jsonGenerator.writeFieldName("sampleQuantity");
        jsonGenerator.writeNumber(object.getSampleQuantity());
        jsonGenerator.writeFieldName("sampleUnitId");
        jsonGenerator.writeNumber(object.getSampleUnitId());
        if (object.getSamplingDate() != null) {
            jsonGenerator.writeFieldName("samplingDate");
            jsonGenerator.writeString(object.getSamplingDate());
        }
        if (object.getSealNumber() != null) {
            jsonGenerator.writeFieldName("sealNumber");
            jsonGenerator.writeString(object.getSealNumber());
        }
        if (object.getSentToLabDate() != null) {
            jsonGenerator.writeFieldName("sentToLabDate");
            jsonGenerator.writeString(object.getSentToLabDate());
        }
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(object.isSynced());
        // Runs before writeEndObject so the inherited keys end up inside this same object, after
        // the subclass keys.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
