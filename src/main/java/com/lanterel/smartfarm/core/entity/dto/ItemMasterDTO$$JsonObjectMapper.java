/*
 * Converts ItemMasterDTO objects to and from JSON with Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks one JSON object token by token and
 * hands each field name, with the parser on its value, to parseField. parseField fills the
 * matching setter or passes the name on to the BaseDTO mapper in parentObjectMapper. serialize
 * writes each non-null field and then lets that same parent mapper add its fields inside the same
 * object. A field that is missing or null in the JSON stays null on the instance, and null fields
 * are left out of the output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemMasterDTO$$JsonObjectMapper extends JsonMapper<ItemMasterDTO> {
    /**
     * Looked up once when the class loads and shared by all instances; parseField and serialize
     * both fall back on it for the BaseDTO part of the object.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public ItemMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public ItemMasterDTO parse(JsonParser jsonParser) throws IOException {
        // Created before the token check, so on non-object input it is simply dropped.
        ItemMasterDTO instance = new ItemMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }

        // Any first token other than START_OBJECT, such as a JSON null, a scalar or an array,
        // makes parse return null; skipChildren passes a whole array so the caller's parser ends
        // up after this value, and does nothing for a scalar.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        } else {
            // Each pass starts on a FIELD_NAME token, and the nextToken below moves onto its
            // value, so parseField reads the value and not the name.
            while(jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                this.parseField(instance, fieldName, jsonParser);
                // If parseField left a nested object or array unread, this moves to its closing
                // token so the loop's next nextToken lands on the following field name; on a
                // scalar value it does nothing.
                jsonParser.skipChildren();
            }

            return instance;
        }
    }

    @Override
    public void parseField(ItemMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Names are matched exactly and case-sensitively. getValueAsString with a null default
        // gives null for a JSON null and turns a scalar number into its text, so 42 becomes "42".
        if ("comments".equals(fieldName)) {
            instance.setComments(jsonParser.getValueAsString((String)null));
        } else if ("commentsTrn".equals(fieldName)) {
            instance.setCommentsTrn(jsonParser.getValueAsString((String)null));
        } else if ("companyId".equals(fieldName)) {
            // An explicit JSON null is kept as null rather than 0. Otherwise getValueAsInt
            // coerces: the string "12" gives 12, 3.7 gives 3, and text that is not a number gives
            // 0.
            instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("itemId".equals(fieldName)) {
            instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("itemTypeId".equals(fieldName)) {
            instance.setItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.getValueAsString((String)null));
        } else if ("nameTrn".equals(fieldName)) {
            instance.setNameTrn(jsonParser.getValueAsString((String)null));
        } else if ("skuTypeId".equals(fieldName)) {
            instance.setSkuTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
        } else {
            // Any name not matched above, including ones that belong to BaseDTO, goes to the
            // parent mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(ItemMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false lets a caller that has already opened an object write these fields into
        // it, as this method does with parentObjectMapper further down.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Each field is written only when non-null, so a null field produces no key at all rather
        // than "comments": null.
        if (instance.getComments() != null) {
            String comments = instance.getComments();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("comments");
            generator.writeString(comments);
        }

        if (instance.getCommentsTrn() != null) {
            String commentsTrn = instance.getCommentsTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("commentsTrn");
            generator.writeString(commentsTrn);
        }

        if (instance.getCompanyId() != null) {
            // Unboxing cannot throw here because the getter was just checked for null.
            int companyId = instance.getCompanyId();
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(companyId);
        }

        if (instance.getItemId() != null) {
            int itemId = instance.getItemId();
            jsonGenerator.writeFieldName("itemId");
            jsonGenerator.writeNumber(itemId);
        }

        if (instance.getItemTypeId() != null) {
            int itemTypeId = instance.getItemTypeId();
            jsonGenerator.writeFieldName("itemTypeId");
            jsonGenerator.writeNumber(itemTypeId);
        }

        if (instance.getName() != null) {
            String name = instance.getName();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("name");
            generator.writeString(name);
        }

        if (instance.getNameTrn() != null) {
            String nameTrn = instance.getNameTrn();
            JsonGenerator generator = jsonGenerator;
            generator.writeFieldName("nameTrn");
            generator.writeString(nameTrn);
        }

        if (instance.getSkuTypeId() != null) {
            int skuTypeId = instance.getSkuTypeId();
            jsonGenerator.writeFieldName("skuTypeId");
            jsonGenerator.writeNumber(skuTypeId);
        }

        // The parent's fields go last, inside the same braces; false stops it from opening and
        // closing a second object.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }

    }
}
