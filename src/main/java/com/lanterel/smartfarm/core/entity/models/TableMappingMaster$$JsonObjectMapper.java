package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON mapper for TableMappingMaster. Unknown keys and inherited fields go through the BaseEntity
 * mapper.
 */
public final class TableMappingMaster$$JsonObjectMapper extends JsonMapper<TableMappingMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public TableMappingMaster parse(JsonParser jp) throws IOException {
    TableMappingMaster instance = new TableMappingMaster();
    if (((c) jp).c_3 == null) {
      jp.p();
    }
    // Input not on START_OBJECT gives null, not an empty instance.
    if (((c) jp).c_3 != JsonToken.START_OBJECT) {
      jp.q();
      return null;
    }
    while (jp.p() != JsonToken.END_OBJECT) {
      String fieldName = jp.b();
      jp.p();
      parseField(instance, fieldName, jp);
      jp.q();
    }
    return instance;
  }

  @Override
  public void parseField(TableMappingMaster instance, String fieldName, JsonParser jp)
      throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jp.c(null));
    } else if ("photoRequired".equals(fieldName)) {
      instance.setPhotoRequired(jp.k());
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jp.c(null));
    } else if ("tableTypeId".equals(fieldName)) {
      instance.setTableTypeId(jp.m());
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(jp.k());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(TableMappingMaster object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.h();
    }

    // description and tableType are omitted when null, so parsing leaves them null.
    if (object.getDescription() != null) {
      String value = object.getDescription();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("description");
      jgenImpl.d(value);
    }

    boolean photoRequired = object.isPhotoRequired();
    jgen.b("photoRequired");
    jgen.a(photoRequired);

    if (object.getTableType() != null) {
      String value = object.getTableType();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("tableType");
      jgenImpl.d(value);
    }

    // Always written, as 0 when unset. A parsed object lacking this key also gets 0, which is the
    // primary key value.
    int tableTypeId = object.getTableTypeId();
    jgen.b("tableTypeId");
    jgen.a(tableTypeId);

    boolean visible = object.isVisible();
    jgen.b("visible");
    jgen.a(visible);

    // Inherited fields are written after this class's own fields, inside the same object.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.b();
    }
  }
}
