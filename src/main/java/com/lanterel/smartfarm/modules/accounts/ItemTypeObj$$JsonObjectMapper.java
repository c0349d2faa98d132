/*
 * Converts an ItemTypeObj to and from JSON with Jackson's streaming parser and generator, and is
 * the mapper LoganSquare uses for that class. parse walks the fields of one JSON object and hands
 * each name and value to parseField. parseField fills the four item type fields and passes any
 * other name to the BaseEntity mapper. serialize writes the non-null strings and the id, then has
 * the parent mapper add the inherited fields inside the same object.
 */
package com.lanterel.smartfarm.modules.accounts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ItemTypeObj$$JsonObjectMapper extends JsonMapper<ItemTypeObj> {
    /**
     * Looked up once when the class loads. It receives unrecognised field names in parseField and
     * writes the inherited fields in serialize.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public ItemTypeObj parse(JsonParser jsonParser) throws IOException {
        ItemTypeObj instance = new ItemTypeObj();
        // A fresh parser has no current token yet, so advance to the first one before checking
        // that it opens an object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other value, such as a JSON null or an array, is skipped whole and gives null; the
        // instance created above is then discarded.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // On each pass the current token is a field name and nextToken moves onto its value.
        // skipChildren then steps over any nested object or array the field parser left unread, so
        // the loop resumes at the next name; for scalar values it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(ItemTypeObj bean, String fieldName, JsonParser jsonParser) throws IOException {
        if ("description".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or for a value that is not a
            // scalar.
            bean.description = jsonParser.getValueAsString(null);
        } else if ("itemTypeDesc".equals(fieldName)) {
            bean.itemTypeDesc = jsonParser.getValueAsString(null);
        } else if ("itemTypeDescTrn".equals(fieldName)) {
            bean.itemTypeDescTrn = jsonParser.getValueAsString(null);
        } else if ("itemTypeId".equals(fieldName)) {
            // getValueAsInt gives 0 when the value cannot be converted, for example a JSON null.
            bean.itemTypeId = jsonParser.getValueAsInt();
        } else {
            parentObjectMapper.parseField(bean, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(ItemTypeObj object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, these fields go into an object the caller has already
        // opened; the parent call below passes false for the same reason.
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        String description = object.description;
        if (description != null) {
            generator.writeFieldName("description");
            generator.writeString(description);
        }
        // This writes the stored field rather than the getter, so a translation goes out only
        // under itemTypeDescTrn. A round trip therefore keeps the stored base description.
        String itemTypeDesc = object.itemTypeDesc;
        if (itemTypeDesc != null) {
            generator.writeFieldName("itemTypeDesc");
            generator.writeString(itemTypeDesc);
        }
        String itemTypeDescTrn = object.itemTypeDescTrn;
        if (itemTypeDescTrn != null) {
            generator.writeFieldName("itemTypeDescTrn");
            generator.writeString(itemTypeDescTrn);
        }
        // The primitive id is written on every call, so an object that arrived without an id goes
        // back out with 0.
        generator.writeFieldName("itemTypeId");
        generator.writeNumber(object.itemTypeId);
        parentObjectMapper.serialize(object, generator, false);
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
