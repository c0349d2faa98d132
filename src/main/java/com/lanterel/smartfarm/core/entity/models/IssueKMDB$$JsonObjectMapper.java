/*
 * Converts IssueKMDB objects to and from JSON with Jackson's streaming API, passing unknown keys
 * and inherited fields to the BaseEntity mapper. parse walks one object, parseField routes each
 * key to a setter, and serialize writes this class's keys before the parent's, all in one JSON
 * object. serialize reads the translated texts through getters that fall back to the untranslated
 * text, so the output can contain adviceTrn or symptomsTrn values that were never set on the
 * object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssueKMDB$$JsonObjectMapper extends JsonMapper<IssueKMDB> {
    /**
     * Handles keys that parseField does not match and writes the inherited part of each object.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    /**
     * Returns null for input that is not an object, after skipping that value. The parser is
     * advanced first when no token has been read yet.
     */
    @Override
    public IssueKMDB parse(JsonParser JsonParser) throws IOException {
        IssueKMDB instance = new IssueKMDB();
        if (JsonParser.getCurrentToken() == null) {
            JsonParser.nextToken();
        }
        if (JsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            JsonParser.skipChildren();
            return null;
        }
        while (JsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = JsonParser.getCurrentName();
            JsonParser.nextToken();
            parseField(instance, fieldName, JsonParser);
            // Skips any nested object or array the setter left unread, so the loop always resumes
            // at the next key or at the closing brace.
            JsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * cropTypeIssueId and cropTypeIssue_id are separate keys with separate setters that differ
     * only in case and underscore, so each value must arrive under its exact name. JSON null or
     * values that cannot be converted read as 0 for the ints, false for imagePulled and null for
     * the strings.
     */
    @Override
    public void parseField(IssueKMDB instance, String fieldName, JsonParser JsonParser) throws IOException {
        if ("advice".equals(fieldName)) {
            instance.setAdvice(JsonParser.getValueAsString(null));
        } else if ("adviceTrn".equals(fieldName)) {
            instance.setAdviceTrn(JsonParser.getValueAsString(null));
        } else if ("cropTypeIssueId".equals(fieldName)) {
            instance.setCropTypeIssueId(JsonParser.getValueAsInt());
        } else if ("cropTypeIssue_id".equals(fieldName)) {
            instance.setCropTypeIssue_id(JsonParser.getValueAsInt());
        } else if ("crop_id".equals(fieldName)) {
            instance.setCrop_id(JsonParser.getValueAsInt());
        } else if ("imageName".equals(fieldName)) {
            instance.setImageName(JsonParser.getValueAsString(null));
        } else if ("imagePulled".equals(fieldName)) {
            instance.setImagePulled(JsonParser.getValueAsBoolean());
        } else if ("kmdbId".equals(fieldName)) {
            instance.setKmdbId(JsonParser.getValueAsInt());
        } else if ("symptoms".equals(fieldName)) {
            instance.setSymptoms(JsonParser.getValueAsString(null));
        } else if ("symptomsTrn".equals(fieldName)) {
            instance.setSymptomsTrn(JsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, JsonParser);
        }
    }

    @Override
    public void serialize(IssueKMDB object, JsonGenerator JsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            JsonGenerator.writeStartObject();
        }
        if (object.getAdvice() != null) {
            JsonGenerator.writeFieldName("advice");
            JsonGenerator.writeString(object.getAdvice());
        }
        // getAdviceTrn returns advice when adviceTrn is null or empty. With advice "A" and
        // adviceTrn unset, this writes adviceTrn "A", and parsing that output stores "A" as the
        // translation. The key is left out only when both texts are null.
        if (object.getAdviceTrn() != null) {
            JsonGenerator.writeFieldName("adviceTrn");
            JsonGenerator.writeString(object.getAdviceTrn());
        }
        // Primitive keys are always written, so an unset id is sent as 0 and cannot be told apart
        // from a real 0.
        int cropTypeIssueId = object.getCropTypeIssueId();
        JsonGenerator.writeFieldName("cropTypeIssueId");
        JsonGenerator.writeNumber(cropTypeIssueId);
        int cropTypeIssue_id = object.getCropTypeIssue_id();
        JsonGenerator.writeFieldName("cropTypeIssue_id");
        JsonGenerator.writeNumber(cropTypeIssue_id);
        int crop_id = object.getCrop_id();
        JsonGenerator.writeFieldName("crop_id");
        JsonGenerator.writeNumber(crop_id);
        if (object.getImageName() != null) {
            JsonGenerator.writeFieldName("imageName");
            JsonGenerator.writeString(object.getImageName());
        }
        boolean imagePulled = object.isImagePulled();
        JsonGenerator.writeFieldName("imagePulled");
        JsonGenerator.writeBoolean(imagePulled);
        int kmdbId = object.getKmdbId();
        JsonGenerator.writeFieldName("kmdbId");
        JsonGenerator.writeNumber(kmdbId);
        if (object.getSymptoms() != null) {
            JsonGenerator.writeFieldName("symptoms");
            JsonGenerator.writeString(object.getSymptoms());
        }
        // Same fallback as adviceTrn: the untranslated symptoms text is written here when no
        // translation is stored.
        if (object.getSymptomsTrn() != null) {
            JsonGenerator.writeFieldName("symptomsTrn");
            JsonGenerator.writeString(object.getSymptomsTrn());
        }
        // Inherited keys are appended inside the same object because false tells the parent mapper
        // not to open or close one.
        parentObjectMapper.serialize(object, JsonGenerator, false);
        if (writeStartAndEnd) {
            JsonGenerator.writeEndObject();
        }
    }
}
