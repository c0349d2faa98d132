/*
 * Converts Seeds objects to and from JSON with the Jackson streaming parser and generator. It
 * handles the six Seeds properties itself and passes every other key to the BaseEntity mapper.
 * parse reads one JSON object key by key and hands each value to parseField, which sets the
 * matching property. serialize writes the same camelCase keys and then lets the parent mapper add
 * its own fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Seeds$$JsonObjectMapper extends JsonMapper<Seeds>  {
    /**
     * Parent mapper shared by all instances. Keys this class does not match, and the inherited
     * half of serialization, are delegated to it.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public Seeds parse(JsonParser jp)  throws IOException  {
        Seeds object = new Seeds();
        // A fresh parser has no current token yet, so it is advanced once. When the caller has
        // already placed it on the object's start, this step is skipped.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Any non-object value, such as a JSON null or an array, yields null. skipChildren first
        // moves past a whole array so the caller's parser stays in step.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // If a handler left the parser on a nested object or array, this skips to its end so
            // the next nextToken lands on the following key. For scalar values it does nothing.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(Seeds object, String fieldName, JsonParser jp)  throws IOException  {
        if ("cropTypeId".equals(fieldName)) {
            // getValueAsInt gives 0 for a value it cannot convert, and an absent key leaves the
            // int at its default of 0.
            object.setCropTypeId(jp.getValueAsInt());
        } else if ("description".equals(fieldName)) {
            // A JSON null is stored as null, not as a string.
            object.setDescription(jp.getValueAsString(null));
        } else if ("descriptionTrn".equals(fieldName)) {
            object.setDescriptionTrn(jp.getValueAsString(null));
        } else if ("name".equals(fieldName)) {
            object.setName(jp.getValueAsString(null));
        } else if ("nameTrn".equals(fieldName)) {
            object.setNameTrn(jp.getValueAsString(null));
        } else if ("seedVarietyId".equals(fieldName)) {
            object.setSeedVarietyId(jp.getValueAsInt());
        } else {
            parentObjectMapper.parseField(object, fieldName, jp);
        }
    }

    @Override
    public void serialize(Seeds object, JsonGenerator jgen, boolean writeStartAndEnd)  throws IOException  {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // cropTypeId and seedVarietyId are written on every call, even when 0. The string fields
        // below are left out when null.
        jgen.writeFieldName("cropTypeId");
        jgen.writeNumber(object.getCropTypeId());
        if (object.getDescription() != null) {
            jgen.writeFieldName("description");
            jgen.writeString(object.getDescription());
        }
        if (object.getDescriptionTrn() != null) {
            jgen.writeFieldName("descriptionTrn");
            jgen.writeString(object.getDescriptionTrn());
        }
        if (object.getName() != null) {
            jgen.writeFieldName("name");
            jgen.writeString(object.getName());
        }
        if (object.getNameTrn() != null) {
            jgen.writeFieldName("nameTrn");
            jgen.writeString(object.getNameTrn());
        }
        jgen.writeFieldName("seedVarietyId");
        jgen.writeNumber(object.getSeedVarietyId());
        // Passing false makes the parent write its fields into this object instead of opening a
        // nested one.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
