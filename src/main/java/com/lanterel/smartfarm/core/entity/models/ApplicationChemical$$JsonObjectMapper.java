/*
 * Converts ApplicationChemical objects to and from JSON with Jackson's streaming parser and
 * generator under the LoganSquare JsonMapper contract. parse walks one JSON object and hands each
 * field name and value to parseField. parseField sets the matching property or passes the field on
 * to the BaseEntity mapper. serialize writes the own properties and then lets that mapper append
 * its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationChemical$$JsonObjectMapper
        extends JsonMapper<ApplicationChemical> {
    /**
     * Resolved once when the class loads and shared by all calls; it receives every field name
     * that parseField does not match.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public ApplicationChemical parse(JsonParser jsonParser)
            throws IOException {
        ApplicationChemical instance = new ApplicationChemical();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object, such as an array or a bare number, is skipped whole and
        // gives null instead of an instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past a nested object or array that parseField left unread, so the next
            // nextToken lands on the following field name; on scalar values it has no effect.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ApplicationChemical instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        // Jackson's getValueAsInt and getValueAsDouble give 0 when a value cannot be converted, so
        // a JSON null or text such as "abc" sets the property to 0, while numeric text such as
        // "12" is parsed.
        if ("agroChemicalId".equals(fieldName)) {
            instance.setAgroChemicalId(jsonParser.getValueAsInt());
        } else if ("applicationChemicalId".equals(fieldName)) {
            instance.setApplicationChemicalId(jsonParser.getValueAsInt());
        } else if ("applicationScheduleId".equals(fieldName)) {
            instance.setApplicationScheduleId(jsonParser.getValueAsInt());
        } else if ("concentration".equals(fieldName)) {
            instance.setConcentration(jsonParser.getValueAsDouble());
        } else if ("concentrationUnitId".equals(fieldName)) {
            instance.setConcentrationUnitId(jsonParser.getValueAsInt());
        } else if ("quantityUnitId".equals(fieldName)) {
            instance.setQuantityUnitId(jsonParser.getValueAsInt());
        } else if ("recommendedQuantity".equals(fieldName)) {
            instance.setRecommendedQuantity(jsonParser.getValueAsDouble());
        } else if ("sequenceNo".equals(fieldName)) {
            instance.setSequenceNo(jsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ApplicationChemical object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
            throws IOException {
        // Passing false lets a caller that is already inside an object merge these fields into it.
        // The BaseEntity mapper is called that way below, after the own fields.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive properties are always written, so one that was never set appears as 0 or 0.0.
        int agroChemicalId = object.getAgroChemicalId();
        jsonGenerator.writeFieldName("agroChemicalId");
        jsonGenerator.writeNumber(agroChemicalId);
        int applicationChemicalId = object.getApplicationChemicalId();
        jsonGenerator.writeFieldName("applicationChemicalId");
        jsonGenerator.writeNumber(applicationChemicalId);
        int applicationScheduleId = object.getApplicationScheduleId();
        jsonGenerator.writeFieldName("applicationScheduleId");
        jsonGenerator.writeNumber(applicationScheduleId);
        double concentration = object.getConcentration();
        jsonGenerator.writeFieldName("concentration");
        jsonGenerator.writeNumber(concentration);
        int concentrationUnitId = object.getConcentrationUnitId();
        jsonGenerator.writeFieldName("concentrationUnitId");
        jsonGenerator.writeNumber(concentrationUnitId);
        int quantityUnitId = object.getQuantityUnitId();
        jsonGenerator.writeFieldName("quantityUnitId");
        jsonGenerator.writeNumber(quantityUnitId);
        double recommendedQuantity = object.getRecommendedQuantity();
        jsonGenerator.writeFieldName("recommendedQuantity");
        jsonGenerator.writeNumber(recommendedQuantity);
        int sequenceNo = object.getSequenceNo();
        jsonGenerator.writeFieldName("sequenceNo");
        jsonGenerator.writeNumber(sequenceNo);
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
