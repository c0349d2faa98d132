/*
 * Converts ElnoTorLabSampleResults objects to and from JSON in the same way as the sample mapper.
 * parse steps through one object's keys and hands each value to parseField, and unmatched keys
 * fall through to the TransactionEntity mapper. serialize writes the subclass keys before the
 * parent mapper adds its own keys to the same object. Every property except clientId is a
 * primitive, so nearly every key is always written and a JSON null reads back as 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorLabSampleResults$$JsonObjectMapper extends JsonMapper<ElnoTorLabSampleResults> {
    /**
     * Class-level mapper for the inherited keys, looked up once from LoganSquare and shared by
     * parseField and serialize.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
    
    @Override
    public ElnoTorLabSampleResults parse(JsonParser jsonParser) throws IOException {
        ElnoTorLabSampleResults instance = new ElnoTorLabSampleResults();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object is skipped and returns null, so a caller receives null, not
        // an empty result row.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past any nested object or array value the field handler left unread, keeping
            // the loop aligned on the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ElnoTorLabSampleResults instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("activeIngredientId".equals(fieldName)) {
            instance.setActiveIngredientId(jsonParser.getValueAsInt());
        }
        else if ("amountUnitId".equals(fieldName)) {
            instance.setAmountUnitId(jsonParser.getValueAsInt());
        }
        else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        }
        else if ("elnoTorLabSampleId".equals(fieldName)) {
            // elnoTorLabSampleId and elnoTorLabSample_id are distinct keys that feed distinct
            // fields; a JSON null in either is stored as 0.
            instance.setElnoTorLabSampleId(jsonParser.getValueAsInt());
        }
        else if ("elnoTorLabSampleResultId".equals(fieldName)) {
            instance.setElnoTorLabSampleResultId(jsonParser.getValueAsInt());
        }
        else if ("elnoTorLabSample_id".equals(fieldName)) {
            instance.setElnoTorLabSample_id(jsonParser.getValueAsInt());
        }
        else if ("loq".equals(fieldName)) {
            // getValueAsDouble gives 0.0 for null or non-numeric input, so {"loq": null} and an
            // absent key both leave loq at 0.0.
            instance.setLoq(jsonParser.getValueAsDouble());
        }
        else if ("loqUnitId".equals(fieldName)) {
            instance.setLoqUnitId(jsonParser.getValueAsInt());
        }
        else if ("residueAmount".equals(fieldName)) {
            instance.setResidueAmount(jsonParser.getValueAsDouble());
        }
        else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorLabSampleResults object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeFieldName("activeIngredientId");
        jsonGenerator.writeNumber(object.getActiveIngredientId());
        jsonGenerator.writeFieldName("amountUnitId");
        jsonGenerator.writeNumber(object.getAmountUnitId());
        // clientId is the only property skipped when null; every numeric field is written even if
        // it was never set, e.g. a new object serializes "residueAmount":0.0.
        if (object.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(object.getClientId());
        }
        jsonGenerator.writeFieldName("elnoTorLabSampleId");
        jsonGenerator.writeNumber(object.getElnoTorLabSampleId());
        jsonGenerator.writeFieldName("elnoTorLabSampleResultId");
        jsonGenerator.writeNumber(object.getElnoTorLabSampleResultId());
        jsonGenerator.writeFieldName("elnoTorLabSample_id");
        jsonGenerator.writeNumber(object.getElnoTorLabSample_id());
        jsonGenerator.writeFieldName("loq");
        jsonGenerator.writeNumber(object.getLoq());
        jsonGenerator.writeFieldName("loqUnitId");
        jsonGenerator.writeNumber(object.getLoqUnitId());
        jsonGenerator.writeFieldName("residueAmount");
        jsonGenerator.writeNumber(object.getResidueAmount());
        // Passing false keeps the parent from opening or closing its own object, so its keys land
        // inside this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
