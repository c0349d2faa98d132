/*
 * Maps DimensionMasterDTO to and from JSON with Jackson's streaming API. parse advances through
 * one object and sends each field to parseField, which sets the two integer IDs, the name and the
 * unit count, passing other names to the BaseDTO mapper. serialize writes each non-null property,
 * then the inherited fields, into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DimensionMasterDTO$$JsonObjectMapper extends JsonMapper<DimensionMasterDTO> {


    public static final JsonMapper<BaseDTO> parentObjectMapper =
            LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public DimensionMasterDTO parse(JsonParser jsonParser) throws IOException {
        DimensionMasterDTO instance = new DimensionMasterDTO();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for a JSON null or scalar, first skipping an array's contents so the caller
        // can carry on reading.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Needed because parseField leaves an unmatched object or array value unread; skipping
            // it keeps the next nextToken on a field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(DimensionMasterDTO instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("dimensionId".equals(fieldName)) {
            instance.setDimensionId(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null)
            );
        } else if ("dimensionName".equals(fieldName)) {
            instance.setDimensionName(
                    (String) jsonParser.getValueAsString(null)
            );
        } else if ("noOfUnits".equals(fieldName)) {
            // A JSON null keeps noOfUnits null. Numbers keep their fraction, so 2.5 stays 2.5, and
            // an unparseable string becomes 0.0 through Jackson's default.
            instance.setNoOfUnits(
                    (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null)
            );
        } else if ("unitId".equals(fieldName)) {
            // Uses int conversion, unlike noOfUnits, so a fractional value is truncated: 4.9
            // becomes 4.
            instance
                    .setUnitId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() :
                            null));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(DimensionMasterDTO object, JsonGenerator jsonGenerator,
                          boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        if (object.getDimensionId() != null) {
            jsonGenerator.writeFieldName("dimensionId");
            jsonGenerator.writeNumber(object.getDimensionId());
        }

        if (object.getDimensionName() != null) {
            String stringValue = object.getDimensionName();
            com.fasterxml.jackson.core.JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("dimensionName");
            generator.writeString(stringValue);
        }

        // The Double is written as a JSON number, so 2.5 round-trips as 2.5 and a whole value such
        // as 3.0 is written as 3.0.
        if (object.getNoOfUnits() != null) {
            jsonGenerator.writeFieldName("noOfUnits");
            jsonGenerator.writeNumber(object.getNoOfUnits());
        }

        if (object.getUnitId() != null) {
            jsonGenerator.writeFieldName("unitId");
            jsonGenerator.writeNumber(object.getUnitId());
        }

        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
