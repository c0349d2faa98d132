/*
 * Converts Stages objects to and from JSON, handling the five stage properties and passing other
 * keys to the BaseEntity mapper. parse reads one object key by key and calls parseField for each
 * value. serialize writes the stage keys and then the parent's fields into the same object. The
 * translated values are taken from getters that fall back to the untranslated text, so what is
 * written can differ from what is stored.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Stages$$JsonObjectMapper extends JsonMapper<Stages>  {
    /**
     * Shared BaseEntity mapper. It receives unmatched keys and serializes inherited fields.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public Stages parse(JsonParser jp)  throws IOException  {
        Stages object = new Stages();
        // Starts a parser that has not yet read a token. A parser already on the object's start is
        // used as is.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Returns null for anything but an object, after skipping a nested value.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Skips any nested value left unread so the next iteration reads a field name.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(Stages object, String fieldName, JsonParser jp)  throws IOException  {
        if ("description".equals(fieldName)) {
            object.setDescription(jp.getValueAsString(null));
        } else if ("descriptionTrn".equals(fieldName)) {
            object.setDescriptionTrn(jp.getValueAsString(null));
        } else if ("stageId".equals(fieldName)) {
            // A missing or non-numeric stageId becomes 0.
            object.setStageId(jp.getValueAsInt());
        } else if ("stageName".equals(fieldName)) {
            object.setStageName(jp.getValueAsString(null));
        } else if ("stageNameTrn".equals(fieldName)) {
            object.setStageNameTrn(jp.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(object, fieldName, jp);
        }
    }

    @Override
    public void serialize(Stages object, JsonGenerator jgen, boolean writeStartAndEnd)  throws IOException  {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // String keys are written only when their getter returns non-null.
        if (object.getDescription() != null) {
            jgen.writeFieldName("description");
            jgen.writeString(object.getDescription());
        }
        // getDescriptionTrn falls back to description. A stage with descriptionTrn "" and
        // description "Sowing" therefore writes descriptionTrn "Sowing", and parsing that output
        // stores "Sowing" as the translation.
        if (object.getDescriptionTrn() != null) {
            jgen.writeFieldName("descriptionTrn");
            jgen.writeString(object.getDescriptionTrn());
        }
        // stageId is written on every call, even when it is 0.
        jgen.writeFieldName("stageId");
        jgen.writeNumber(object.getStageId());
        if (object.getStageName() != null) {
            jgen.writeFieldName("stageName");
            jgen.writeString(object.getStageName());
        }
        // The same fallback applies: a null stageNameTrn with stageName "Harvest" is written as
        // stageNameTrn "Harvest".
        if (object.getStageNameTrn() != null) {
            jgen.writeFieldName("stageNameTrn");
            jgen.writeString(object.getStageNameTrn());
        }
        // false keeps the parent's fields in this JSON object.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
