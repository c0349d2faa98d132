/*
 * Converts ElnoTorHarvestAdditionalCharge objects to and from JSON under LoganSquare's JsonMapper
 * contract, on top of Jackson's streaming parser and generator. parse walks one JSON object key by
 * key and hands each value to parseField. parseField sets one of the six fields declared on the
 * entity, or passes the key to the TransactionEntity mapper. serialize writes those six fields and
 * then lets the same parent mapper add its own fields to the object that is still open. All six
 * fields are boxed, so a JSON null is stored as a Java null, and a null field is left out of the
 * output.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class ElnoTorHarvestAdditionalCharge$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestAdditionalCharge> {
    /**
     * Mapper for the TransactionEntity superclass, resolved from LoganSquare once when this class
     * initialises. parseField and serialize delegate to it, so inherited fields are read from and
     * written into the same JSON object rather than a nested one.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    @Override
    public ElnoTorHarvestAdditionalCharge parse(JsonParser jsonParser) throws IOException {
        // A fresh instance is filled in. Any key absent from the JSON leaves its field at the
        // default, which is null for each of the six fields declared on the entity.
        ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge = new ElnoTorHarvestAdditionalCharge();
        // When its getCurrentToken() is null,
        // one token is read before the check below.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For an array or object that is not a plain object start, skipChildren moves the parser
        // past the whole value before null is returned; for a scalar it does nothing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a FIELD_NAME, reads the key, then advances onto its value before
        // dispatching. For {"unitPrice":2.5} the tokens are FIELD_NAME, VALUE_NUMBER_FLOAT,
        // END_OBJECT, so the body runs once.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(elnoTorHarvestAdditionalCharge, currentName, jsonParser);
            // If the value was an object or array that parseField left unread, skipChildren jumps
            // to its closing token, so the next nextToken lands on the following key. For scalar
            // values it is a no-op.
            jsonParser.skipChildren();
        }
        return elnoTorHarvestAdditionalCharge;
    }

    @Override
    public void parseField(ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys are matched case-sensitively against the Java field names, not the column names
        // such as AdditionalChargeId.
        if ("additionalChargeId".equals(fieldName)) {
            // The VALUE_NULL check comes before getIntValue, so "additionalChargeId":null stores
            // null. Any numeric token is converted to an int.
            elnoTorHarvestAdditionalCharge.setAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("clientId".equals(fieldName)) {
            // getValueAsString(null) returns the text of a scalar and the supplied null for a JSON
            // null.
            elnoTorHarvestAdditionalCharge.setClientId(jsonParser.getValueAsString(null));
        } else if ("fchAdditionalChargeId".equals(fieldName)) {
            elnoTorHarvestAdditionalCharge.setFchAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("fchTransactionNumber".equals(fieldName)) {
            elnoTorHarvestAdditionalCharge.setFchTransactionNumber(jsonParser.getValueAsString(null));
        } else if ("totalPrice".equals(fieldName)) {
            // getDoubleValue also accepts an integer token, so "totalPrice":3 is stored as 3.0.
            elnoTorHarvestAdditionalCharge.setTotalPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
        } else if ("unitPrice".equals(fieldName)) {
            elnoTorHarvestAdditionalCharge.setUnitPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
        } else {
            // Keys not handled here go to the parent mapper, which handles TransactionEntity's own
            // fields.
            parentObjectMapper.parseField(elnoTorHarvestAdditionalCharge, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the caller has already opened the object. The parent
        // call at the end of this method relies on that.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each boxed field is written only when non-null, so null round-trips as an absent key
        // rather than a JSON null.
        if (elnoTorHarvestAdditionalCharge.getAdditionalChargeId() != null) {
            int intValue = elnoTorHarvestAdditionalCharge.getAdditionalChargeId().intValue();
            jsonGenerator.writeFieldName("additionalChargeId");
            jsonGenerator.writeNumber(intValue);
        }
        if (elnoTorHarvestAdditionalCharge.getClientId() != null) {
            String clientId = elnoTorHarvestAdditionalCharge.getClientId();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("clientId");
            generator.writeString(clientId);
        }
        if (elnoTorHarvestAdditionalCharge.getFchAdditionalChargeId() != null) {
            int intValue = elnoTorHarvestAdditionalCharge.getFchAdditionalChargeId().intValue();
            jsonGenerator.writeFieldName("fchAdditionalChargeId");
            jsonGenerator.writeNumber(intValue);
        }
        if (elnoTorHarvestAdditionalCharge.getFchTransactionNumber() != null) {
            String fchTransactionNumber = elnoTorHarvestAdditionalCharge.getFchTransactionNumber();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("fchTransactionNumber");
            generator.writeString(fchTransactionNumber);
        }
        if (elnoTorHarvestAdditionalCharge.getTotalPrice() != null) {
            double doubleValue = elnoTorHarvestAdditionalCharge.getTotalPrice().doubleValue();
            jsonGenerator.writeFieldName("totalPrice");
            jsonGenerator.writeNumber(doubleValue);
        }
        if (elnoTorHarvestAdditionalCharge.getUnitPrice() != null) {
            double doubleValue = elnoTorHarvestAdditionalCharge.getUnitPrice().doubleValue();
            jsonGenerator.writeFieldName("unitPrice");
            jsonGenerator.writeNumber(doubleValue);
        }
        // Parent fields follow this class's fields inside the same object. Passing false stops the
        // parent mapper from writing a second pair of braces.
        parentObjectMapper.serialize(elnoTorHarvestAdditionalCharge, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
