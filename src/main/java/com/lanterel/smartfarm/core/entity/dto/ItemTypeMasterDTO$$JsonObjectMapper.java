package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps ItemTypeMasterDTO to and from one JSON object, with its own fields first and the BaseDTO
 * fields after them.
 */
public final class ItemTypeMasterDTO$$JsonObjectMapper extends JsonMapper<ItemTypeMasterDTO> {
    /**
     * Looked up once for the class. It takes the unknown keys when reading and writes the
     * inherited fields.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public ItemTypeMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public ItemTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
        ItemTypeMasterDTO instance = new ItemTypeMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (((c)jsonParser).c_3 == null) {
            jsonParser.p();
        }

        // Anything other than an object start, including a JSON null, returns null and builds no
        // DTO.
        if (((c)jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        } else {
            // The loop stops at END_OBJECT. parseField receives the key name and handles the value
            // that follows it.
            while(jsonParser.p() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.b();
                jsonParser.p();
                this.parseField(instance, fieldName, jsonParser);
                jsonParser.q();
            }

            return instance;
        }
    }

    @Override
    public void parseField(ItemTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("itemTypeDesc".equals(fieldName)) {
            instance.setItemTypeDesc(jsonParser.c((String)null));
        } else if ("itemTypeDescTrn".equals(fieldName)) {
            instance.setItemTypeDescTrn(jsonParser.c((String)null));
        } else if ("itemTypeId".equals(fieldName)) {
            // VALUE_NULL maps to null, so an explicit null and an absent key look the same on the
            // DTO.
            instance.setItemTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("referenceId".equals(fieldName)) {
            instance.setReferenceId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("referenceTableTypeId".equals(fieldName)) {
            instance.setReferenceTableTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("remarksTrn".equals(fieldName)) {
            instance.setRemarksTrn(jsonParser.c((String)null));
        } else {
            // Unmatched keys go to BaseDTO's mapper, which is how the inherited fields get filled.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(ItemTypeMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Braces are written only when this call owns the object. A false flag appends the fields
        // to an object the caller has opened.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        if (instance.getItemTypeDesc() != null) {
            String itemTypeDesc = instance.getItemTypeDesc();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("itemTypeDesc");
            generator.d(itemTypeDesc);
        }

        if (instance.getItemTypeDescTrn() != null) {
            String itemTypeDescTrn = instance.getItemTypeDescTrn();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("itemTypeDescTrn");
            generator.d(itemTypeDescTrn);
        }

        if (instance.getItemTypeId() != null) {
            // Because of the null check, this unboxing never meets null.
            int itemTypeId = instance.getItemTypeId();
            jsonGenerator.b("itemTypeId");
            jsonGenerator.a(itemTypeId);
        }

        if (instance.getReferenceId() != null) {
            int referenceId = instance.getReferenceId();
            jsonGenerator.b("referenceId");
            jsonGenerator.a(referenceId);
        }

        if (instance.getReferenceTableTypeId() != null) {
            int referenceTableTypeId = instance.getReferenceTableTypeId();
            jsonGenerator.b("referenceTableTypeId");
            jsonGenerator.a(referenceTableTypeId);
        }

        if (instance.getRemarksTrn() != null) {
            String remarksTrn = instance.getRemarksTrn();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("remarksTrn");
            generator.d(remarksTrn);
        }

        // Passing false keeps the BaseDTO fields inside this object instead of a nested one.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }

    }
}
