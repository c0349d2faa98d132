/*
 * Maps LabourMasterDTO to and from JSON through Jackson's streaming parser and generator under
 * LoganSquare's JsonMapper contract. parse requires an object, then feeds each field name, with
 * the parser on its value, to parseField. parseField sets a Double, Boolean, String or Integer
 * property or passes the name to the BaseDTO mapper. serialize writes the non-null properties and
 * then the BaseDTO fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LabourMasterDTO$$JsonObjectMapper extends JsonMapper<LabourMasterDTO> {
    /**
     * Resolved once per class load and shared; both parsing and writing defer to it for BaseDTO's
     * part.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public LabourMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public LabourMasterDTO parse(JsonParser jsonParser) throws IOException {
        LabourMasterDTO instance = new LabourMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }

        // Input that does not begin with an object produces null; skipChildren moves past a whole
        // array so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                this.parseField(instance, fieldName, jsonParser);
                // Skips any object or array value that parseField did not read, so the next token
                // is the next field name.
                jsonParser.skipChildren();
            }

            return instance;
        }
    }

    @Override
    public void parseField(LabourMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("costPerHour".equals(fieldName)) {
            // JSON null stays null. Otherwise getValueAsDouble coerces: 12 gives 12.0, the string
            // "12.5" gives 12.5, and text that is not a number gives 0.0.
            instance.setCostPerHour(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
        } else if ("gender".equals(fieldName)) {
            // JSON null stays null. Otherwise getValueAsBoolean coerces: true and false map
            // directly, 1 gives true, 0 gives false, the string "true" gives true, and most other
            // strings give false.
            instance.setGender(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
        } else if ("labourTypeDesc".equals(fieldName)) {
            instance.setLabourTypeDesc(jsonParser.getValueAsString((String)null));
        } else if ("labourTypeDescTrn".equals(fieldName)) {
            instance.setLabourTypeDescTrn(jsonParser.getValueAsString((String)null));
        } else if ("labourTypeId".equals(fieldName)) {
            instance.setLabourTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else {
            // Unknown names, including BaseDTO's, go to the parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(LabourMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Braces are written only when requested, so an outer mapper can write these fields into
        // an object it already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (instance.getCostPerHour() != null) {
            double costPerHour = instance.getCostPerHour();
            jsonGenerator.writeFieldName("costPerHour");
            // writeNumber with a double keeps the fractional form, so 150 stored as a Double comes
            // out as 150.0.
            jsonGenerator.writeNumber(costPerHour);
        }

        if (instance.getGender() != null) {
            boolean gender = instance.getGender();
            jsonGenerator.writeFieldName("gender");
            // Written as a JSON true or false literal, never as a number or string.
            jsonGenerator.writeBoolean(gender);
        }

        if (instance.getLabourTypeDesc() != null) {
            String labourTypeDesc = instance.getLabourTypeDesc();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("labourTypeDesc");
            generator.writeString(labourTypeDesc);
        }

        if (instance.getLabourTypeDescTrn() != null) {
            String labourTypeDescTrn = instance.getLabourTypeDescTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("labourTypeDescTrn");
            generator.writeString(labourTypeDescTrn);
        }

        if (instance.getLabourTypeId() != null) {
            int labourTypeId = instance.getLabourTypeId();
            jsonGenerator.writeFieldName("labourTypeId");
            jsonGenerator.writeNumber(labourTypeId);
        }

        // Appends the BaseDTO fields last and with false, so no nested object is opened.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }

    }
}
