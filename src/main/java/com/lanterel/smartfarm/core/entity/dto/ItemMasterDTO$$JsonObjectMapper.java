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
 * Reads and writes ItemMasterDTO as one JSON object. The keys here are string literals, so
 * renaming a DTO field leaves the JSON key unchanged unless this class changes too.
 */
public final class ItemMasterDTO$$JsonObjectMapper extends JsonMapper<ItemMasterDTO> {
    /**
     * This is the mapper for the BaseDTO part. It handles the keys this class does not name, and
     * it writes the inherited fields.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    public ItemMasterDTO$$JsonObjectMapper() {
    }

    @Override
    public ItemMasterDTO parse(JsonParser jsonParser) throws IOException {
        ItemMasterDTO instance = new ItemMasterDTO();
        // Advance to the first token if parsing has not started yet.
        if (((c)jsonParser).c_3 == null) {
            jsonParser.p();
        }

        // Input that is not an object, such as a bare null or an array, gives null rather than an
        // empty DTO, so callers must check for null.
        if (((c)jsonParser).c_3 != JsonToken.START_OBJECT) {
            jsonParser.q();
            return null;
        } else {
            // Each key name is taken first and then handed to parseField together with its value.
            // The loop ends at the object's END_OBJECT.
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
    public void parseField(ItemMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("comments".equals(fieldName)) {
            instance.setComments(jsonParser.c((String)null));
        } else if ("commentsTrn".equals(fieldName)) {
            instance.setCommentsTrn(jsonParser.c((String)null));
        } else if ("companyId".equals(fieldName)) {
            // A JSON null leaves the id null instead of unboxing to 0.
            instance.setCompanyId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("itemId".equals(fieldName)) {
            instance.setItemId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("itemTypeId".equals(fieldName)) {
            instance.setItemTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else if ("name".equals(fieldName)) {
            instance.setName(jsonParser.c((String)null));
        } else if ("nameTrn".equals(fieldName)) {
            instance.setNameTrn(jsonParser.c((String)null));
        } else if ("skuTypeId".equals(fieldName)) {
            instance.setSkuTypeId(((c)jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
        } else {
            // Keys not listed above fall through to the BaseDTO mapper.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }

    }

    @Override
    public void serialize(ItemMasterDTO instance, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, the caller owns the enclosing braces, and these fields are written into the
        // caller's object.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        // Null fields are left out entirely, so reading the output back leaves them null as well.
        if (instance.getComments() != null) {
            String comments = instance.getComments();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("comments");
            generator.d(comments);
        }

        if (instance.getCommentsTrn() != null) {
            String commentsTrn = instance.getCommentsTrn();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("commentsTrn");
            generator.d(commentsTrn);
        }

        if (instance.getCompanyId() != null) {
            // The null check above guarantees that this unboxing never meets null.
            int companyId = instance.getCompanyId();
            jsonGenerator.b("companyId");
            jsonGenerator.a(companyId);
        }

        if (instance.getItemId() != null) {
            int itemId = instance.getItemId();
            jsonGenerator.b("itemId");
            jsonGenerator.a(itemId);
        }

        if (instance.getItemTypeId() != null) {
            int itemTypeId = instance.getItemTypeId();
            jsonGenerator.b("itemTypeId");
            jsonGenerator.a(itemTypeId);
        }

        if (instance.getName() != null) {
            String name = instance.getName();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("name");
            generator.d(name);
        }

        if (instance.getNameTrn() != null) {
            String nameTrn = instance.getNameTrn();
            JsonGenerator generator = (g.d.a.a.q.c)jsonGenerator;
            generator.b("nameTrn");
            generator.d(nameTrn);
        }

        if (instance.getSkuTypeId() != null) {
            int skuTypeId = instance.getSkuTypeId();
            jsonGenerator.b("skuTypeId");
            jsonGenerator.a(skuTypeId);
        }

        // Inherited BaseDTO fields follow this class's own fields inside the same object, because
        // the parent is told not to write braces.
        parentObjectMapper.serialize(instance, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.b();
        }

    }
}
