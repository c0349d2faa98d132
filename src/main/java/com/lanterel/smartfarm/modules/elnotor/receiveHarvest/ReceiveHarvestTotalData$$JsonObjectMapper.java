/*
 * Reads and writes ReceiveHarvestTotalData as JSON in the same steps as the item mapper. parse
 * walks one object and hands each key to parseField, which fills totalCount and totalHarvestQty
 * and sends every other key to the BaseEntity mapper. serialize writes the two totals when they
 * are non-null, then the inherited fields, into one object.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ReceiveHarvestTotalData$$JsonObjectMapper extends JsonMapper<ReceiveHarvestTotalData> {

    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);


    /**
     * Returns null without reading any fields when the value at the parser is not an object.
     * Nested values under unmatched keys are skipped, so the loop stops at this object's own
     * closing brace.
     */
    @Override
    public ReceiveHarvestTotalData parse(JsonParser jsonParser) throws IOException {
        ReceiveHarvestTotalData instance;
        instance = new ReceiveHarvestTotalData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ReceiveHarvestTotalData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("totalCount".equals(fieldName)) {
            // A JSON null keeps the total null; other tokens are coerced by Jackson, so "7" sent
            // as a string becomes 7.0 and an unparseable one becomes 0.0.
            instance.totalCount = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else if ("totalHarvestQty".equals(fieldName)) {
            instance.totalHarvestQty = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Double.valueOf(jsonParser.getValueAsDouble()));
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ReceiveHarvestTotalData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null totals are left out of the output, not written as null.
        if (object.totalCount != null) {
            jsonGenerator.writeFieldName("totalCount");
            jsonGenerator.writeNumber(object.totalCount);
        }

        if (object.totalHarvestQty != null) {
            jsonGenerator.writeFieldName("totalHarvestQty");
            jsonGenerator.writeNumber(object.totalHarvestQty);
        }

        // Inherited fields are written inside the same braces, since false stops the parent mapper
        // from opening its own object.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
