package com.lanterel.smartfarm.modules.accounts;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Handles the ItemTypeObj field names. Any other key goes to the BaseEntity mapper so inherited
 * fields still parse.
 */
public final class ItemTypeObj$$JsonObjectMapper extends JsonMapper<ItemTypeObj> {
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public ItemTypeObj parse(g_2 jsonParser) throws IOException {
        // The instance is created up front but is returned only when the input starts with an
        // object. Any other start gives null.
        ItemTypeObj instance = new ItemTypeObj();
        if (((c) jsonParser).c_3 == null) {
            jsonParser.p();
        }
        if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
            jsonParser.q();
            return null;
        }
        while (jsonParser.p() != j_2.END_OBJECT) {
            String fieldName = jsonParser.b();
            jsonParser.p();
            parseField(instance, fieldName, jsonParser);
            jsonParser.q();
        }
        return instance;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(ItemTypeObj bean, String fieldName, g_2 jsonParser) throws IOException {
        if ("description".equals(fieldName)) {
            bean.description = jsonParser.c(null);
        } else if ("itemTypeDesc".equals(fieldName)) {
            bean.itemTypeDesc = jsonParser.c(null);
        } else if ("itemTypeDescTrn".equals(fieldName)) {
            bean.itemTypeDescTrn = jsonParser.c(null);
        } else if ("itemTypeId".equals(fieldName)) {
            // itemTypeId is a primitive, so it stays 0 when the key is missing.
            bean.itemTypeId = jsonParser.m();
        } else {
            parentObjectMapper.parseField(bean, fieldName, jsonParser);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(ItemTypeObj object, d generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.h();
        }
        String description = object.description;
        if (description != null) {
            generator.b("description");
            generator.d(description);
        }
        // This writes through the getter, so when a translation is present it goes out under
        // itemTypeDesc and also under itemTypeDescTrn. A round trip therefore replaces the stored
        // base description.
        if (object.getItemTypeDesc() != null) {
            generator.b("itemTypeDesc");
            generator.d(object.getItemTypeDesc());
        }
        String itemTypeDescTrn = object.itemTypeDescTrn;
        if (itemTypeDescTrn != null) {
            generator.b("itemTypeDescTrn");
            generator.d(itemTypeDescTrn);
        }
        // Unlike the string fields, which are skipped when null, itemTypeId is always written,
        // even when it is 0.
        generator.b("itemTypeId");
        generator.a(object.itemTypeId);
        // Parent fields are written into the same object, so the parent must not open or close one
        // of its own.
        parentObjectMapper.serialize(object, generator, false);
        if (writeStartAndEnd) {
            generator.b();
        }
    }
}
