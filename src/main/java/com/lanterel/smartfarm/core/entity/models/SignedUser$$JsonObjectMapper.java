/*
 * Converts SignedUser objects to and from JSON. It reads and writes the five properties declared
 * on SignedUser and defers every other key, and the inherited fields, to the TransactionEntity
 * mapper. parse walks the object's keys and routes each value through parseField. serialize writes
 * this class's keys first and then the parent's keys into the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SignedUser$$JsonObjectMapper extends JsonMapper<SignedUser>  {
    /**
     * Mapper for the TransactionEntity superclass. It receives unknown keys during parsing and
     * writes the inherited fields during serialization.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public SignedUser parse(JsonParser jp)  throws IOException  {
        SignedUser object = new SignedUser();
        // Advances a parser that has not been started yet, so parse works both on a fresh parser
        // and on one already at the object's start.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // A non-object value returns null after any nested content is skipped.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips a nested value the handler did not consume, keeping the loop aligned on field
            // names.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(SignedUser object, String fieldName, JsonParser jp)  throws IOException  {
        if ("capturedDate".equals(fieldName)) {
            // Read as a long, so values beyond the int range keep their full width. An absent key
            // leaves 0.
            object.setCapturedDate(jp.getValueAsLong());
        } else if ("gCMRegistrationID".equals(fieldName)) {
            // The key must match exactly, including the lower-case g. A differently cased key
            // falls through to the parent mapper.
            object.setgCMRegistrationID(jp.getValueAsString(null));
        } else if ("latitude".equals(fieldName)) {
            // getValueAsDouble returns 0.0 when the value is not numeric.
            object.setLatitude(jp.getValueAsDouble());
        } else if ("longitude".equals(fieldName)) {
            object.setLongitude(jp.getValueAsDouble());
        } else if ("userId".equals(fieldName)) {
            object.setUserId(jp.getValueAsInt());
        } else {
            parentObjectMapper.parseField(object, fieldName, jp);
        }
    }

    @Override
    public void serialize(SignedUser object, JsonGenerator jgen, boolean writeStartAndEnd)  throws IOException  {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // Every numeric field is written on every call. A user with no position is therefore
        // serialized with latitude 0.0 and longitude 0.0. Only gCMRegistrationID is omitted, and
        // only when it is null.
        jgen.writeFieldName("capturedDate");
        jgen.writeNumber(object.getCapturedDate());
        if (object.getgCMRegistrationID() != null) {
            jgen.writeFieldName("gCMRegistrationID");
            jgen.writeString(object.getgCMRegistrationID());
        }
        jgen.writeFieldName("latitude");
        jgen.writeNumber(object.getLatitude());
        jgen.writeFieldName("longitude");
        jgen.writeNumber(object.getLongitude());
        jgen.writeFieldName("userId");
        jgen.writeNumber(object.getUserId());
        // Parent fields go inside this object because writeStartAndEnd is false.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
