/*
 * Reads and writes ItemTypeMasterDTO as JSON with Jackson's streaming API under LoganSquare's
 * JsonMapper contract. parse checks that the input starts an object, then loops over its fields
 * and hands each name to parseField. parseField sets one of six known properties or passes the
 * name to the shared BaseDTO mapper. serialize emits the non-null properties in a fixed order and
 * then the BaseDTO fields, all inside one JSON object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemTypeMasterDTO$$JsonObjectMapper extends JsonMapper<ItemTypeMasterDTO> {
    /**
     * Shared by every instance and resolved when the class loads; the BaseDTO fields pass through
     * it in both directions.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public ItemTypeMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public ItemTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
        ItemTypeMasterDTO instance = new ItemTypeMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }

        // A top-level null, scalar or array yields null instead of an instance; skipChildren
        // consumes an array so the parser is not left inside it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            // The loop stops at the END_OBJECT that closes this object, because skipChildren below
            // consumes any nested object a field holds and so its inner END_OBJECT is never seen
            // here.
            while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Steps from the field name onto the value token that parseField reads.
                jsonParser.nextToken();
                this.parseField(instance, fieldName, jsonParser);
                jsonParser.skipChildren();
            }

            return instance;
        }
    }

    @Override
    public void parseField(ItemTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // An exact, case-sensitive match picks the setter; a JSON null or a nested object gives
        // null for the String fields, while a number becomes its text.
        if ("itemTypeDesc".equals(fieldName)) {
            instance.setItemTypeDesc(jsonParser.getValueAsString((String)null));
        } else if ("itemTypeDescTrn".equals(fieldName)) {
            instance.setItemTypeDescTrn(jsonParser.getValueAsString((String)null));
        } else if ("itemTypeId".equals(fieldName)) {
            // For the three Integer fields, VALUE_NULL maps to null; any other token is coerced by
            // getValueAsInt, so "7" gives 7 and a non-numeric string gives 0.
            instance.setItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("referenceId".equals(fieldName)) {
            instance.setReferenceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("referenceTableTypeId".equals(fieldName)) {
            instance.setReferenceTableTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("remarksTrn".equals(fieldName)) {
            instance.setRemarksTrn(jsonParser.getValueAsString((String)null));
        } else {
            // Names this class does not know, including BaseDTO's own, are left to the parent
            // mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(ItemTypeMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // The braces are written only when the caller asks for them, so a subclass mapper can
        // inline these fields into its own object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // A null property is skipped entirely, so the output carries no key for it.
        if (instance.getItemTypeDesc() != null) {
            String itemTypeDesc = instance.getItemTypeDesc();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("itemTypeDesc");
            generator.writeString(itemTypeDesc);
        }

        if (instance.getItemTypeDescTrn() != null) {
            String itemTypeDescTrn = instance.getItemTypeDescTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("itemTypeDescTrn");
            generator.writeString(itemTypeDescTrn);
        }

        if (instance.getItemTypeId() != null) {
            int itemTypeId = instance.getItemTypeId();
            jsonGenerator.writeFieldName("itemTypeId");
            jsonGenerator.writeNumber(itemTypeId);
        }

        if (instance.getReferenceId() != null) {
            int referenceId = instance.getReferenceId();
            jsonGenerator.writeFieldName("referenceId");
            jsonGenerator.writeNumber(referenceId);
        }

        if (instance.getReferenceTableTypeId() != null) {
            int referenceTableTypeId = instance.getReferenceTableTypeId();
            jsonGenerator.writeFieldName("referenceTableTypeId");
            jsonGenerator.writeNumber(referenceTableTypeId);
        }

        if (instance.getRemarksTrn() != null) {
            String remarksTrn = instance.getRemarksTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("remarksTrn");
            generator.writeString(remarksTrn);
        }

        // Runs after the own fields and with false, so the BaseDTO keys land in the same object
        // before the closing brace.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }

    }
}
