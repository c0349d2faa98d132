/*
 * Converts IssueAction objects to and from JSON through Jackson's streaming parser and generator.
 * parse reads one JSON object key by key and hands each key to parseField, which fills the keys it
 * knows and passes any other key to the TransactionEntity mapper. serialize writes this class's
 * keys and then has the same parent mapper append its keys inside the same object. The parent
 * mapper is looked up once and shared through the static field.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssueAction$$JsonObjectMapper extends JsonMapper<IssueAction> {
    /**
     * Receives every key parseField does not match, and writes the inherited part of the output;
     * the IssueAction itself is handed to it as a TransactionEntity.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    /**
     * Advances the parser first if nothing has been read yet. A value that is not an object is
     * skipped and null is returned, so the stream is left after that value rather than inside it.
     */
    @Override
    public IssueAction parse(JsonParser JsonParser) throws IOException {
        IssueAction instance = new IssueAction();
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
            // If a field's value is an object or array that the setter did not consume, this skips
            // to its end, so the next loop token is the following key or the closing brace.
            JsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Keys missing from the JSON leave the constructor defaults, so synced stays true and done
     * false. For JSON null or values that cannot be converted, Jackson's getValueAsInt gives 0,
     * getValueAsBoolean gives false and getValueAsString(null) gives null.
     */
    @Override
    public void parseField(IssueAction instance, String fieldName, JsonParser JsonParser) throws IOException {
        if ("action".equals(fieldName)) {
            instance.setAction(JsonParser.getValueAsString(null));
        } else if ("actionDate".equals(fieldName)) {
            instance.setActionDate(JsonParser.getValueAsString(null));
        } else if ("alert_id".equals(fieldName)) {
            instance.setAlert_id(JsonParser.getValueAsInt());
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(JsonParser.getValueAsString(null));
        } else if ("done".equals(fieldName)) {
            instance.setDone(JsonParser.getValueAsBoolean());
        } else if ("issueActionId".equals(fieldName)) {
            instance.setIssueActionId(JsonParser.getValueAsInt());
        } else if ("issueMapperId".equals(fieldName)) {
            // Only this field keeps JSON null as null: 5 becomes Integer 5, null stays null, and a
            // non-numeric string becomes 0.
            instance.setIssueMapperId(JsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(JsonParser.getValueAsInt()) : null);
        } else if ("remark".equals(fieldName)) {
            instance.setRemark(JsonParser.getValueAsString(null));
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(JsonParser.getValueAsBoolean());
        } else {
            parentObjectMapper.parseField(instance, fieldName, JsonParser);
        }
    }

    /**
     * When writeStartAndEnd is false, the keys go into an object the caller already opened; this
     * is how the parent's keys are merged in below.
     */
    @Override
    public void serialize(IssueAction object, JsonGenerator JsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            JsonGenerator.writeStartObject();
        }
        // Null strings are left out rather than written as JSON null, but primitive fields are
        // always written, so an unset alert_id appears as 0.
        if (object.getAction() != null) {
            JsonGenerator.writeFieldName("action");
            JsonGenerator.writeString(object.getAction());
        }
        if (object.getActionDate() != null) {
            JsonGenerator.writeFieldName("actionDate");
            JsonGenerator.writeString(object.getActionDate());
        }
        int alert_id = object.getAlert_id();
        JsonGenerator.writeFieldName("alert_id");
        JsonGenerator.writeNumber(alert_id);
        if (object.getClientId() != null) {
            JsonGenerator.writeFieldName("clientId");
            JsonGenerator.writeString(object.getClientId());
        }
        boolean done = object.isDone();
        JsonGenerator.writeFieldName("done");
        JsonGenerator.writeBoolean(done);
        int issueActionId = object.getIssueActionId();
        JsonGenerator.writeFieldName("issueActionId");
        JsonGenerator.writeNumber(issueActionId);
        // The Integer is unboxed only after the null check. A null id omits the key, and
        // parseField then leaves the field null when reading it back.
        if (object.getIssueMapperId() != null) {
            int issueMapperId = object.getIssueMapperId();
            JsonGenerator.writeFieldName("issueMapperId");
            JsonGenerator.writeNumber(issueMapperId);
        }
        if (object.getRemark() != null) {
            JsonGenerator.writeFieldName("remark");
            JsonGenerator.writeString(object.getRemark());
        }
        boolean synced = object.isSynced();
        JsonGenerator.writeFieldName("synced");
        JsonGenerator.writeBoolean(synced);
        // Parent keys come after this class's keys and are written with false, so they stay in the
        // same object instead of opening a new one.
        parentObjectMapper.serialize(object, JsonGenerator, false);
        if (writeStartAndEnd) {
            JsonGenerator.writeEndObject();
        }
    }
}
