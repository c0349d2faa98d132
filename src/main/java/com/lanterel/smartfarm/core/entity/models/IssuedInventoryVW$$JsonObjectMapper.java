/*
 * Converts IssuedInventoryVW objects to and from JSON with Jackson's streaming parser and
 * generator. parse reads one object and sends each key to parseField, which sets the six fields of
 * this class and hands any other key to the TransactionEntity mapper. serialize writes those six
 * keys and then lets the parent mapper add its keys to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IssuedInventoryVW$$JsonObjectMapper extends JsonMapper<IssuedInventoryVW> {
    /**
     * Looked up once. It reads keys this mapper does not match and writes the inherited keys.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

    /**
     * Input that is not an object is skipped and gives null. The parser is advanced first if no
     * token has been read yet.
     */
    @Override
    public IssuedInventoryVW parse(JsonParser JsonParser) throws IOException {
        IssuedInventoryVW instance = new IssuedInventoryVW();
        if (JsonParser.getCurrentToken() == null) {
            JsonParser.nextToken();
        }
        if (JsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            JsonParser.skipChildren();
            return null;
        }
        while (JsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = JsonParser.getCurrentName();
            JsonParser.nextToken();
            parseField(instance, fieldName, JsonParser);
            // Skips a nested object or array the setter did not read, so the loop continues at the
            // next key.
            JsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * quantity uses getValueAsDouble, so 2.5 and the string "2.5" both give 2.5, while null or
     * unparseable text gives 0.0. The int keys give 0 in the same cases.
     */
    @Override
    public void parseField(IssuedInventoryVW instance, String fieldName, JsonParser JsonParser) throws IOException {
        if ("farmer".equals(fieldName)) {
            instance.setFarmer(JsonParser.getValueAsString(null));
        } else if ("farmerId".equals(fieldName)) {
            instance.setFarmerId(JsonParser.getValueAsInt());
        } else if ("itemId".equals(fieldName)) {
            instance.setItemId(JsonParser.getValueAsInt());
        } else if ("itemName".equals(fieldName)) {
            instance.setItemName(JsonParser.getValueAsString(null));
        } else if ("quantity".equals(fieldName)) {
            instance.setQuantity(JsonParser.getValueAsDouble());
        } else if ("supplierId".equals(fieldName)) {
            instance.setSupplierId(JsonParser.getValueAsInt());
        } else {
            parentObjectMapper.parseField(instance, fieldName, JsonParser);
        }
    }

    /**
     * When writeStartAndEnd is false, only the keys are written, into an object the caller has
     * already opened.
     */
    @Override
    public void serialize(IssuedInventoryVW object, JsonGenerator JsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            JsonGenerator.writeStartObject();
        }
        // farmer and itemName are left out when null, while the numeric keys are always written,
        // so a missing quantity appears as 0.0.
        if (object.getFarmer() != null) {
            JsonGenerator.writeFieldName("farmer");
            JsonGenerator.writeString(object.getFarmer());
        }
        int farmerId = object.getFarmerId();
        JsonGenerator.writeFieldName("farmerId");
        JsonGenerator.writeNumber(farmerId);
        int itemId = object.getItemId();
        JsonGenerator.writeFieldName("itemId");
        JsonGenerator.writeNumber(itemId);
        if (object.getItemName() != null) {
            JsonGenerator.writeFieldName("itemName");
            JsonGenerator.writeString(object.getItemName());
        }
        double quantity = object.getQuantity();
        JsonGenerator.writeFieldName("quantity");
        JsonGenerator.writeNumber(quantity);
        int supplierId = object.getSupplierId();
        JsonGenerator.writeFieldName("supplierId");
        JsonGenerator.writeNumber(supplierId);
        // Writes the inherited keys after this class's keys, inside the same object.
        parentObjectMapper.serialize(object, JsonGenerator, false);
        if (writeStartAndEnd) {
            JsonGenerator.writeEndObject();
        }
    }
}
