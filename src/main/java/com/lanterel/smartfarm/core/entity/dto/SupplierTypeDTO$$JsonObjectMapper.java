/*
 * Converts SupplierTypeDTO objects to and from JSON with the same steps as the ledger mapper, but
 * for two properties. parse walks the object's keys and passes each value to parseField.
 * parseField sets supplierTypeId or supplierTypeName and hands any other key to the BaseDTO
 * mapper. serialize writes the non-null properties followed by the inherited fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SupplierTypeDTO$$JsonObjectMapper extends JsonMapper<SupplierTypeDTO> {
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public SupplierTypeDTO parse(JsonParser jsonParser) throws IOException {
        SupplierTypeDTO object = new SupplierTypeDTO();
        // An unadvanced parser is moved onto its first token; one a caller has already positioned
        // is left as it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object returns null after skipChildren has consumed it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(object, fieldName, jsonParser);
            // Skips a nested value that no branch consumed, so the loop stays aligned on field
            // names.
            jsonParser.skipChildren();
        }
        return object;
    }

    @Override
    public void parseField(SupplierTypeDTO object, String fieldName, JsonParser jsonParser) throws IOException {
        if ("supplierTypeId".equals(fieldName)) {
            // A JSON null keeps the id null. A string such as "7" becomes 7, and a value that
            // cannot be converted becomes 0.
            object.setSupplierTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
        } else if ("supplierTypeName".equals(fieldName)) {
            // A number here is stored as its text; null, an object or an array leaves the name
            // null.
            object.setSupplierTypeName(jsonParser.getValueAsString(null));
        } else {
            parentObjectMapper.parseField(object, fieldName, jsonParser);
        }
    }

    /**
     * Null properties are omitted. writeStartAndEnd set to false lets a caller place these keys in
     * an object it has already opened.
     */
    @Override
    public void serialize(SupplierTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getSupplierTypeId() != null) {
            int valueInt = object.getSupplierTypeId();
            jsonGenerator.writeFieldName("supplierTypeId");
            jsonGenerator.writeNumber(valueInt);
        }
        if (object.getSupplierTypeName() != null) {
            String valueString = object.getSupplierTypeName();
            jsonGenerator.writeFieldName("supplierTypeName");
            jsonGenerator.writeString(valueString);
        }
        // The inherited fields are written last, inside the same object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
