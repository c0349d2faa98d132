/*
 * Converts UnitMaster objects to and from JSON in the same way as the other entity mappers. parse
 * loops over the object's keys, parseField sets the seven own properties or defers to the
 * BaseEntity mapper, and serialize writes own properties before the inherited ones. Two
 * differences matter. unitId is a primitive, so it is read without a null branch and always
 * written. serialize reads the translated name and description through getters that fall back to
 * the untranslated text.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnitMaster$$JsonObjectMapper extends JsonMapper<UnitMaster> {
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public UnitMaster parse(JsonParser jsonParser) throws IOException {
        UnitMaster unitMaster = new UnitMaster();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            // Each value is consumed by parseField, and skipChildren then skips any nested
            // structure it left, so the next step lands on a field name.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(unitMaster, fieldName, jsonParser);
                jsonParser.skipChildren();
            }
            return unitMaster;
        }
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(UnitMaster unitMaster, String str, JsonParser jsonParser) throws IOException {
        if ("unitDescription".equals(str)) {
            unitMaster.setUnitDescription(jsonParser.getValueAsString(null));
        } else if ("unitDescriptionTrn".equals(str)) {
            unitMaster.setUnitDescriptionTrn(jsonParser.getValueAsString(null));
        } else if ("unitId".equals(str)) {
            // unitId is a primitive int, so there is no null check as there is for the other ids;
            // the token must be numeric.
            unitMaster.setUnitId(jsonParser.getIntValue());
        } else if ("unitName".equals(str)) {
            unitMaster.setUnitName(jsonParser.getValueAsString(null));
        } else if ("unitNameTrn".equals(str)) {
            unitMaster.setUnitNameTrn(jsonParser.getValueAsString(null));
        } else if ("unitType".equals(str)) {
            unitMaster.setUnitType(jsonParser.getValueAsString(null));
        } else if ("unitTypeTrn".equals(str)) {
            unitMaster.setUnitTypeTrn(jsonParser.getValueAsString(null));
        } else {
            // Keys not recognised here, including BaseEntity's own fields, are handed to the
            // parent mapper.
            parentObjectMapper.parseField(unitMaster, str, jsonParser);
        }
    }

    @Override
    public void serialize(UnitMaster unitMaster, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (unitMaster.getUnitDescription() != null) {
            String unitDescription = unitMaster.getUnitDescription();
            jsonGenerator.writeFieldName("unitDescription");
            jsonGenerator.writeString(unitDescription);
        }
        // getUnitDescriptionTrn falls back to unitDescription. With unitDescriptionTrn null and
        // unitDescription "Kilogram", this writes "unitDescriptionTrn":"Kilogram", and parsing
        // that output stores "Kilogram" in the translated field.
        if (unitMaster.getUnitDescriptionTrn() != null) {
            String unitDescriptionTrn = unitMaster.getUnitDescriptionTrn();
            jsonGenerator.writeFieldName("unitDescriptionTrn");
            jsonGenerator.writeString(unitDescriptionTrn);
        }
        // Written even when it was never set, so a fresh instance gives "unitId":0.
        int unitId = unitMaster.getUnitId();
        jsonGenerator.writeFieldName("unitId");
        jsonGenerator.writeNumber(unitId);
        if (unitMaster.getUnitName() != null) {
            String unitName = unitMaster.getUnitName();
            jsonGenerator.writeFieldName("unitName");
            jsonGenerator.writeString(unitName);
        }
        // The same fallback applies: with no translation, unitName is written under unitNameTrn.
        if (unitMaster.getUnitNameTrn() != null) {
            String unitNameTrn = unitMaster.getUnitNameTrn();
            jsonGenerator.writeFieldName("unitNameTrn");
            jsonGenerator.writeString(unitNameTrn);
        }
        if (unitMaster.getUnitType() != null) {
            String unitType = unitMaster.getUnitType();
            jsonGenerator.writeFieldName("unitType");
            jsonGenerator.writeString(unitType);
        }
        // getUnitTypeTrn has no fallback, so an unset translation is simply omitted.
        if (unitMaster.getUnitTypeTrn() != null) {
            String unitTypeTrn = unitMaster.getUnitTypeTrn();
            jsonGenerator.writeFieldName("unitTypeTrn");
            jsonGenerator.writeString(unitTypeTrn);
        }
        // Inherited fields are written into the same object, after the unit fields.
        parentObjectMapper.serialize(unitMaster, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
