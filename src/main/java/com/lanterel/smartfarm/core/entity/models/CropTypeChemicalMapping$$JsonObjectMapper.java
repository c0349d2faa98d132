/*
 * Reads and writes CropTypeChemicalMapping as JSON through Jackson's streaming API under
 * LoganSquare's JsonMapper contract. parse walks one object key by key and hands each value to
 * parseField, which calls the matching setter or passes the key to the shared BaseEntity mapper.
 * serialize writes this class's fields and then has that same mapper append the inherited ones
 * inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropTypeChemicalMapping$$JsonObjectMapper extends JsonMapper<CropTypeChemicalMapping> {
    /**
     * Resolved once when the class loads; it handles every key parseField does not name and every
     * inherited field on output.
     */
    public static final JsonMapper<com.lanterel.smartfarm.core.entity.models.BaseEntity> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.models.BaseEntity.class);

    @Override
    public CropTypeChemicalMapping parse(JsonParser jsonParser) throws IOException {
        CropTypeChemicalMapping instance = new CropTypeChemicalMapping();
        // A fresh parser has no current token, so it is advanced once; a parser already on a
        // value, as for a nested object, is left in place.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or an array yields null; skipChildren moves past an array so the caller's
        // parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any object or array value that parseField left unread, so the next nextToken
            // lands on the following key; it does nothing after a scalar.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(CropTypeChemicalMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("activeIngredientTrn".equals(fieldName)) {
            instance.setActiveIngredientTrn(jsonParser.getValueAsString(null));
        } else if ("agroChemicalId".equals(fieldName)) {
            // getValueAsInt gives 0 for a JSON null or non-numeric text and parses numeric text,
            // so "17" becomes 17.
            instance.setAgroChemicalId(jsonParser.getValueAsInt());
        } else if ("concentration".equals(fieldName)) {
            instance.setConcentration(jsonParser.getValueAsDouble());
        } else if ("concentrationUnitId".equals(fieldName)) {
            instance.setConcentrationUnitId(jsonParser.getValueAsInt());
        } else if ("cropTypeChemicalId".equals(fieldName)) {
            instance.setCropTypeChemicalId(jsonParser.getValueAsInt());
        } else if ("cropTypeDescTrn".equals(fieldName)) {
            instance.setCropTypeDescTrn(jsonParser.getValueAsString(null));
        } else if ("cropTypeId".equals(fieldName)) {
            instance.setCropTypeId(jsonParser.getValueAsInt());
        } else if ("pesticideCategoryTrn".equals(fieldName)) {
            instance.setPesticideCategoryTrn(jsonParser.getValueAsString(null));
        } else if ("remarkTrn".equals(fieldName)) {
            instance.setRemarkTrn(jsonParser.getValueAsString(null));
        } else if ("standardQuantity".equals(fieldName)) {
            instance.setStandardQuantity(jsonParser.getValueAsDouble());
        } else if ("unitId".equals(fieldName)) {
            instance.setUnitId(jsonParser.getValueAsInt());
        } else {
            // Any key not matched above, including unknown ones, goes to the BaseEntity mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(CropTypeChemicalMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out, but numbers are always written, so an id never set goes out
        // as 0.
        if (object.getActiveIngredientTrn() != null) {
            jsonGenerator.writeStringField("activeIngredientTrn", object.getActiveIngredientTrn());
        }
        jsonGenerator.writeNumberField("agroChemicalId", object.getAgroChemicalId());
        jsonGenerator.writeNumberField("concentration", object.getConcentration());
        jsonGenerator.writeNumberField("concentrationUnitId", object.getConcentrationUnitId());
        jsonGenerator.writeNumberField("cropTypeChemicalId", object.getCropTypeChemicalId());
        if (object.getCropTypeDescTrn() != null) {
            jsonGenerator.writeStringField("cropTypeDescTrn", object.getCropTypeDescTrn());
        }
        jsonGenerator.writeNumberField("cropTypeId", object.getCropTypeId());
        if (object.getPesticideCategoryTrn() != null) {
            jsonGenerator.writeStringField("pesticideCategoryTrn", object.getPesticideCategoryTrn());
        }
        if (object.getRemarkTrn() != null) {
            jsonGenerator.writeStringField("remarkTrn", object.getRemarkTrn());
        }
        jsonGenerator.writeNumberField("standardQuantity", object.getStandardQuantity());
        jsonGenerator.writeNumberField("unitId", object.getUnitId());
        // false keeps the inherited fields inside this object instead of opening a nested one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
