/*
 * Converts UnitConversionDTO to and from JSON through Jackson streaming calls for LoganSquare.
 * parse advances to an object, reads each field name and value pair, and hands the value to
 * parseField. parseField sets the conversion factor as text or one of the three Integer ids, or
 * defers to the BaseDTO mapper. serialize writes only non-null values, then the BaseDTO fields,
 * inside the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnitConversionDTO$$JsonObjectMapper extends JsonMapper<UnitConversionDTO> {

    /**
     * Handles every field name not matched below when reading, and adds the inherited fields when
     * writing.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public UnitConversionDTO parse(JsonParser jsonParser) throws IOException {
        UnitConversionDTO instance = new UnitConversionDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null, gives null instead of an instance.
        // skipChildren steps over an array so the stream stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any nested value that parseField did not consume, so the loop's next token is
            // the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UnitConversionDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("conversionFactor".equals(fieldName)) {
            // The factor is kept as text: a number such as 0.453 is returned as "0.453", and a
            // JSON null as null.
            instance.setConversionFactor(jsonParser.getValueAsString(null));
        } else if ("fromUnitId".equals(fieldName)) {
            // A JSON null keeps the id null. Any other value is coerced by getValueAsInt, which
            // gives 0 for text it cannot read as a number.
            instance.setFromUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("toUnitId".equals(fieldName)) {
            instance.setToUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("unitConversionId".equals(fieldName)) {
            instance.setUnitConversionId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UnitConversionDTO object, JsonGenerator jsonGen, boolean writeStartAndEnd) throws IOException {
        // Pass false when these fields go into an object that is already open; the BaseDTO call
        // below relies on the same rule.
        if (writeStartAndEnd) {
            jsonGen.writeStartObject();
        }
        // Null values are skipped rather than written as null, and each id is unboxed only after
        // its null check.
        if (object.getConversionFactor() != null) {
            String lslocalconversionFactor = object.getConversionFactor();
            jsonGen.writeFieldName("conversionFactor");
            jsonGen.writeString(lslocalconversionFactor);
        }
        if (object.getFromUnitId() != null) {
            int lslocalfromUnitId = object.getFromUnitId();
            jsonGen.writeFieldName("fromUnitId");
            jsonGen.writeNumber(lslocalfromUnitId);
        }
        if (object.getToUnitId() != null) {
            int lslocaltoUnitId = object.getToUnitId();
            jsonGen.writeFieldName("toUnitId");
            jsonGen.writeNumber(lslocaltoUnitId);
        }
        if (object.getUnitConversionId() != null) {
            int lslocalunitConversionId = object.getUnitConversionId();
            jsonGen.writeFieldName("unitConversionId");
            jsonGen.writeNumber(lslocalunitConversionId);
        }
        // The inherited fields are added inside this object's braces, after the fields above.
        parentObjectMapper.serialize(object, jsonGen, false);
        if (writeStartAndEnd) {
            jsonGen.writeEndObject();
        }
    }
}
