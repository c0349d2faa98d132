/*
 * Converts SubVariety objects to and from JSON, handling the seven sub-variety properties and
 * handing other keys to the BaseEntity mapper. parse walks one object's keys and routes each value
 * to parseField, which sets the matching property. serialize writes the three int keys on every
 * call and the four string keys only when their getters return non-null. It then adds the parent's
 * fields inside the same object. Translated keys are read through fallback getters, so their
 * output can be the base text.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubVariety$$JsonObjectMapper extends JsonMapper<SubVariety>  {
    /**
     * BaseEntity mapper. It receives keys not listed below and writes the inherited fields.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public SubVariety parse(JsonParser jp)  throws IOException  {
        SubVariety object = new SubVariety();
        // Reads the first token when the parser has not started, so the check below sees the real
        // opening token.
        if (jp.getCurrentToken() == null) {
            jp.nextToken();
        }
        // Non-object input gives null after its nested content is skipped.
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren();
            return null;
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jp.getCurrentName();
            jp.nextToken();
            parseField(object, fieldName, jp);
            // Moves past any nested value left unread, so the loop resumes on the next key.
            jp.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(SubVariety object, String fieldName, JsonParser jp)  throws IOException  {
        if ("cropTypeId".equals(fieldName)) {
            // getValueAsInt returns 0 for non-numeric values. An absent key also leaves 0.
            object.setCropTypeId(jp.getValueAsInt());
        }
        else if ("sequenceNumber".equals(fieldName)) {
            object.setSequenceNumber(jp.getValueAsInt());
        } else if ("subVarietyDesc".equals(fieldName)) {
            // A JSON null is stored as null.
            object.setSubVarietyDesc(jp.getValueAsString(null));
        } else if ("subVarietyDescTrn".equals(fieldName)) {
            object.setSubVarietyDescTrn(jp.getValueAsString(null));
        } else if ("subVarietyId".equals(fieldName)) {
            object.setSubVarietyId(jp.getValueAsInt());
        } else if ("subVarietyName".equals(fieldName)) {
            object.setSubVarietyName(jp.getValueAsString(null));
        } else if ("subVarietyNameTrn".equals(fieldName)) {
            object.setSubVarietyNameTrn(jp.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(object, fieldName, jp);
        }
    }

    @Override
    public void serialize(SubVariety object, JsonGenerator jgen, boolean writeStartAndEnd)  throws IOException  {
        if (writeStartAndEnd) {
            jgen.writeStartObject();
        }
        // cropTypeId, sequenceNumber and subVarietyId are written even when 0, so parsing the
        // output never loses them to a missing key.
        jgen.writeFieldName("cropTypeId");
        jgen.writeNumber(object.getCropTypeId());
        jgen.writeFieldName("sequenceNumber");
        jgen.writeNumber(object.getSequenceNumber());
        if (object.getSubVarietyDesc() != null) {
            jgen.writeFieldName("subVarietyDesc");
            jgen.writeString(object.getSubVarietyDesc());
        }
        // getSubVarietyDescTrn falls back to subVarietyDesc. With a null translation and a
        // description of "Tall", the output carries subVarietyDescTrn "Tall", and parsing it back
        // stores "Tall" as the translation.
        if (object.getSubVarietyDescTrn() != null) {
            jgen.writeFieldName("subVarietyDescTrn");
            jgen.writeString(object.getSubVarietyDescTrn());
        }
        jgen.writeFieldName("subVarietyId");
        jgen.writeNumber(object.getSubVarietyId());
        if (object.getSubVarietyName() != null) {
            jgen.writeFieldName("subVarietyName");
            jgen.writeString(object.getSubVarietyName());
        }
        // The name translation follows the same fallback, so it is written whenever either name
        // field is non-empty.
        if (object.getSubVarietyNameTrn() != null) {
            jgen.writeFieldName("subVarietyNameTrn");
            jgen.writeString(object.getSubVarietyNameTrn());
        }
        // Passing false means the parent writes no braces of its own.
        parentObjectMapper.serialize(object, jgen, false);
        if (writeStartAndEnd) {
            jgen.writeEndObject();
        }
    }
}
