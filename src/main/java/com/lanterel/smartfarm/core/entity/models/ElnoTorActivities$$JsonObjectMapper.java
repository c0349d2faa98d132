/*
 * Converts ElnoTorActivities to and from JSON using a Jackson streaming parser and generator, with
 * one key per field, named after the Java field. parse walks the object token by token and hands
 * each key to parseField, which sets the matching property through its setter or passes the key on
 * to the TransactionEntity mapper. serialize writes this class's keys first and then has that same
 * parent mapper append the inherited keys into the same JSON object. The parent mapper is shared
 * static state, so inherited fields are handled in one place for both directions.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for ElnoTorActivities. JSON keys are the Java field names, such as
 * "elnoTor_id" and "comments", not the TC_ column names.
 */
public final class ElnoTorActivities$$JsonObjectMapper extends JsonMapper<ElnoTorActivities> {

    /**
     * Mapper for the TransactionEntity superclass, looked up once when this class is loaded. It
     * receives every key that parseField does not recognise and writes the inherited fields at the
     * end of serialize, so a key added to this class's parseField chain stops reaching it.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public ElnoTorActivities parse(JsonParser jsonParser) throws IOException {
        // A fresh instance starts with the entity's field defaults, so synced is true and this
        // class's other primitive fields are 0 or false until a key in the JSON sets them.
        ElnoTorActivities instance = new ElnoTorActivities();
        // When called on a parser that has not been advanced yet there is no current token, so one
        // step moves it onto the first token of the input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name, and the loop ends at this object's closing brace, so
        // an empty object {} returns an instance holding only its defaults.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Steps from the key onto its value, which is where parseField expects the parser to
            // stand.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array that parseField did not consume, this skips to
            // its end so the next nextToken lands on the following key; for a scalar value it does
            // nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ElnoTorActivities instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are matched exactly and case-sensitively against the Java field names. For
        // primitive fields, getValueAsInt and getValueAsBoolean fall back to 0 and false when the
        // value is null or cannot be converted, and getValueAsString(null) returns null for a JSON
        // null.
        if ("activityId".equals(fieldName)) {
            instance.setActivityId(jsonParser.getValueAsInt());
        } else if ("activityIntervalDays".equals(fieldName)) {
            instance.setActivityIntervalDays(jsonParser.getValueAsInt());
        } else if ("activityMapped".equals(fieldName)) {
            instance.setActivityMapped(jsonParser.getValueAsBoolean());
        } else if ("activityName".equals(fieldName)) {
            instance.setActivityName(jsonParser.getValueAsString(null));
        } else if ("activityReading".equals(fieldName)) {
            instance.setActivityReading(jsonParser.getValueAsString(null));
        } else if ("activityScheduleId".equals(fieldName)) {
            instance.setActivityScheduleId(jsonParser.getValueAsInt());
        } else if ("activity_id".equals(fieldName)) {
            instance.setActivity_id(jsonParser.getValueAsInt());
        } else if ("approvalStatusId".equals(fieldName)) {
            instance.setApprovalStatusId(jsonParser.getValueAsInt());
        } else if ("categoryName".equals(fieldName)) {
            instance.setCategoryName(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("closed".equals(fieldName)) {
            instance.setClosed(jsonParser.getValueAsBoolean());
        } else if ("comment".equals(fieldName)) {
            instance.setComment(jsonParser.getValueAsString(null));
        } else if ("comments".equals(fieldName)) {
            instance.setComments(jsonParser.getValueAsString(null));
        } else if ("completionDate".equals(fieldName)) {
            instance.setCompletionDate(jsonParser.getValueAsString(null));
        } else if ("days".equals(fieldName)) {
            instance.setDays(jsonParser.getValueAsInt());
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("expectedClosureDate".equals(fieldName)) {
            instance.setExpectedClosureDate(jsonParser.getValueAsString(null));
        } else if ("expectedStartDate".equals(fieldName)) {
            instance.setExpectedStartDate(jsonParser.getValueAsString(null));
        } else if ("elnoTorActivityId".equals(fieldName)) {
            // Boxed fields test for VALUE_NULL first so that a JSON null stays null:
            // "elnoTorActivityId": null sets null here, whereas "elnoTor_id": null sets 0 on the
            // primitive field below.
            instance.setElnoTorActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTorId".equals(fieldName)) {
            instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("elnoTor_id".equals(fieldName)) {
            // elnoTor_id and elnoTorId are separate keys that set separate fields, and they are
            // told apart only by exact spelling.
            instance.setElnoTor_id(jsonParser.getValueAsInt());
        } else if ("gdprConsent".equals(fieldName)) {
            instance.setGdprConsent(jsonParser.getValueAsBoolean());
        } else if ("gracePeriod".equals(fieldName)) {
            instance.setGracePeriod(jsonParser.getValueAsInt());
        } else if ("imageName".equals(fieldName)) {
            instance.setImageName(jsonParser.getValueAsString(null));
        } else if ("latitude".equals(fieldName)) {
            // Coordinates are read as doubles, so "12.5" and 12.5 both give 12.5, while a JSON
            // null leaves the value null rather than 0.0.
            instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("mandatory".equals(fieldName)) {
            instance.setMandatory(jsonParser.getValueAsBoolean());
        } else if ("modified".equals(fieldName)) {
            instance.setModified(jsonParser.getValueAsBoolean());
        } else if ("partiallyClosed".equals(fieldName)) {
            instance.setPartiallyClosed(jsonParser.getValueAsBoolean());
        } else if ("signatureCaptured".equals(fieldName)) {
            instance.setSignatureCaptured(jsonParser.getValueAsBoolean());
        } else if ("sowingDate".equals(fieldName)) {
            instance.setSowingDate(jsonParser.getValueAsString(null));
        } else if ("suggestions".equals(fieldName)) {
            instance.setSuggestions(jsonParser.getValueAsString(null));
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getValueAsBoolean());
        } else {
            // Keys not listed above, whether they belong to the superclass or to neither class, go
            // to the TransactionEntity mapper, and what happens to a key it does not know is
            // decided there.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * When writeStartAndEnd is false, the fields go into an object the caller has already opened,
     * as happens when this method calls the parent mapper.
     */
    @Override
    public void serialize(ElnoTorActivities object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive fields are written on every call, so their keys appear in the output even when
        // the value is 0 or false.
        jsonGenerator.writeFieldName("activityId");
        jsonGenerator.writeNumber(object.getActivityId());
        jsonGenerator.writeFieldName("activityIntervalDays");
        jsonGenerator.writeNumber(object.getActivityIntervalDays());
        jsonGenerator.writeFieldName("activityMapped");
        jsonGenerator.writeBoolean(object.isActivityMapped());
        // String and boxed fields are written only when non-null, so a null value produces no key
        // at all, and parsing that output leaves the field at its default of null.
        if (object.getActivityName() != null) {
            jsonGenerator.writeFieldName("activityName");
            jsonGenerator.writeString(object.getActivityName());
        }
        if (object.getActivityReading() != null) {
            jsonGenerator.writeFieldName("activityReading");
            jsonGenerator.writeString(object.getActivityReading());
        }
        jsonGenerator.writeFieldName("activityScheduleId");
        jsonGenerator.writeNumber(object.getActivityScheduleId());
        jsonGenerator.writeFieldName("activity_id");
        jsonGenerator.writeNumber(object.getActivity_id());
        jsonGenerator.writeFieldName("approvalStatusId");
        jsonGenerator.writeNumber(object.getApprovalStatusId());
        if (object.getCategoryName() != null) {
            jsonGenerator.writeFieldName("categoryName");
            jsonGenerator.writeString(object.getCategoryName());
        }
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.getClientId());
        }
        jsonGenerator.writeFieldName("closed");
        jsonGenerator.writeBoolean(object.isClosed());
        if (object.getComment() != null) {
            jsonGenerator.writeFieldName("comment");
            jsonGenerator.writeString(object.getComment());
        }
        if (object.getComments() != null) {
            jsonGenerator.writeFieldName("comments");
            jsonGenerator.writeString(object.getComments());
        }
        if (object.getCompletionDate() != null) {
            jsonGenerator.writeFieldName("completionDate");
            jsonGenerator.writeString(object.getCompletionDate());
        }
        jsonGenerator.writeFieldName("days");
        jsonGenerator.writeNumber(object.getDays());
        if (object.getDescription() != null) {
            jsonGenerator.writeFieldName("description");
            jsonGenerator.writeString(object.getDescription());
        }
        if (object.getExpectedClosureDate() != null) {
            jsonGenerator.writeFieldName("expectedClosureDate");
            jsonGenerator.writeString(object.getExpectedClosureDate());
        }
        if (object.getExpectedStartDate() != null) {
            jsonGenerator.writeFieldName("expectedStartDate");
            jsonGenerator.writeString(object.getExpectedStartDate());
        }
        if (object.getElnoTorActivityId() != null) {
            jsonGenerator.writeFieldName("elnoTorActivityId");
            jsonGenerator.writeNumber(object.getElnoTorActivityId().intValue());
        }
        if (object.getElnoTorId() != null) {
            jsonGenerator.writeFieldName("elnoTorId");
            jsonGenerator.writeNumber(object.getElnoTorId().intValue());
        }
        jsonGenerator.writeFieldName("elnoTor_id");
        jsonGenerator.writeNumber(object.getElnoTor_id());
        jsonGenerator.writeFieldName("gdprConsent");
        jsonGenerator.writeBoolean(object.isGdprConsent());
        jsonGenerator.writeFieldName("gracePeriod");
        jsonGenerator.writeNumber(object.getGracePeriod());
        if (object.getImageName() != null) {
            jsonGenerator.writeFieldName("imageName");
            jsonGenerator.writeString(object.getImageName());
        }
        if (object.getLatitude() != null) {
            jsonGenerator.writeFieldName("latitude");
            jsonGenerator.writeNumber(object.getLatitude().doubleValue());
        }
        if (object.getLongitude() != null) {
            jsonGenerator.writeFieldName("longitude");
            jsonGenerator.writeNumber(object.getLongitude().doubleValue());
        }
        jsonGenerator.writeFieldName("mandatory");
        jsonGenerator.writeBoolean(object.isMandatory());
        jsonGenerator.writeFieldName("modified");
        jsonGenerator.writeBoolean(object.isModified());
        jsonGenerator.writeFieldName("partiallyClosed");
        jsonGenerator.writeBoolean(object.isPartiallyClosed());
        jsonGenerator.writeFieldName("signatureCaptured");
        jsonGenerator.writeBoolean(object.isSignatureCaptured());
        if (object.getSowingDate() != null) {
            jsonGenerator.writeFieldName("sowingDate");
            jsonGenerator.writeString(object.getSowingDate());
        }
        if (object.getSuggestions() != null) {
            jsonGenerator.writeFieldName("suggestions");
            jsonGenerator.writeString(object.getSuggestions());
        }
        // synced is written unconditionally, so a false value survives a round trip; a JSON object
        // lacking this key would instead parse with synced left true.
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(object.isSynced());
        // The inherited fields follow this class's keys inside the same object, and passing false
        // keeps the parent from opening or closing a second object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // Closes only an object this call opened itself, pairing with the writeStartObject at the
        // top.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
