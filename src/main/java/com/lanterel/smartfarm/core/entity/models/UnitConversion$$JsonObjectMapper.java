/*
 * Converts UnitConversion objects to and from JSON through LoganSquare, using Jackson's streaming
 * parser and generator. parse walks one JSON object key by key and hands each value to parseField.
 * parseField fills the four properties of this class and passes any other key to the BaseEntity
 * mapper. serialize writes the non-null properties of this class and then asks the same BaseEntity
 * mapper to add its fields into the same object. That parent mapper is looked up once and shared
 * by every call.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnitConversion$$JsonObjectMapper extends JsonMapper<UnitConversion> {
    /**
     * Looked up once when the class loads and used both for keys this class does not handle and
     * for inherited fields, so BaseEntity must have a mapper that LoganSquare can resolve.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public UnitConversion parse(JsonParser jsonParser) throws IOException {
        UnitConversion unitConversion = new UnitConversion();
        // A fresh parser has no current token yet, so it is advanced once; a parser already at
        // START_OBJECT, as when nested inside another mapper, is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as a JSON null or an array, yields null; skipChildren first
        // consumes an array or object so the caller's parser stays aligned.
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Moves from the field name to its value, because parseField reads the current
                // token.
                jsonParser.nextToken();
                parseField(unitConversion, fieldName, jsonParser);
                // If parseField left a nested object or array unread, this skips past it so the
                // next loop step lands on a field name; for scalar values it does nothing.
                jsonParser.skipChildren();
            }
            return unitConversion;
        }
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(UnitConversion unitConversion, String str, JsonParser jsonParser) throws IOException {
        // Starts as null so a JSON null leaves the id null instead of 0; only one branch runs per
        // call, so sharing the variable is harmless.
        Integer num = null;
        if ("conversionFactor".equals(str)) {
            // Kept as text; a JSON null gives null, and a number such as 2.5 comes back as "2.5".
            unitConversion.setConversionFactor(jsonParser.getValueAsString(null));
        } else if ("fromUnitId".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // Expects a numeric token here, since getIntValue reads only numbers.
                num = Integer.valueOf(jsonParser.getIntValue());
            }
            unitConversion.setFromUnitId(num);
        } else if ("toUnitId".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                num = Integer.valueOf(jsonParser.getIntValue());
            }
            unitConversion.setToUnitId(num);
        } else if ("unitConversionId".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                num = Integer.valueOf(jsonParser.getIntValue());
            }
            unitConversion.setUnitConversionId(num);
        } else {
            parentObjectMapper.parseField(unitConversion, str, jsonParser);
        }
    }

    @Override
    public void serialize(UnitConversion unitConversion, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null properties are left out entirely, so parsing this output leaves them null again and
        // nulls survive a round trip.
        if (unitConversion.getConversionFactor() != null) {
            String conversionFactor = unitConversion.getConversionFactor();
            jsonGenerator.writeFieldName("conversionFactor");
            jsonGenerator.writeString(conversionFactor);
        }
        if (unitConversion.getFromUnitId() != null) {
            int intValue = unitConversion.getFromUnitId();
            jsonGenerator.writeFieldName("fromUnitId");
            jsonGenerator.writeNumber(intValue);
        }
        if (unitConversion.getToUnitId() != null) {
            int intValue2 = unitConversion.getToUnitId();
            jsonGenerator.writeFieldName("toUnitId");
            jsonGenerator.writeNumber(intValue2);
        }
        if (unitConversion.getUnitConversionId() != null) {
            int intValue3 = unitConversion.getUnitConversionId();
            jsonGenerator.writeFieldName("unitConversionId");
            jsonGenerator.writeNumber(intValue3);
        }
        // Inherited fields come after this class's own and share its braces, because false
        // suppresses a nested object.
        parentObjectMapper.serialize(unitConversion, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
