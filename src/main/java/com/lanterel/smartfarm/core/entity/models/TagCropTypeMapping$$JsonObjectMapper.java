package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON mapper for TagCropTypeMapping. Inherited and unknown keys go through the TransactionEntity
 * mapper.
 */
public final class TagCropTypeMapping$$JsonObjectMapper extends JsonMapper<TagCropTypeMapping> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public TagCropTypeMapping parse(JsonParser jp) throws IOException {
    TagCropTypeMapping instance = new TagCropTypeMapping();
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
  public void parseField(TagCropTypeMapping instance, String fieldName, JsonParser jp) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jp.c(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.setCropTypeDesc(jp.c(null));
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jp.m());
    } else if ("tagCropTypeMappingId".equals(fieldName)) {
      // A JSON null becomes a Java null here instead of being read as a number, and tagId below
      // follows the same rule. cropTypeId and tag_id have no such check.
      instance.setTagCropTypeMappingId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId(((c) jp).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jp.m()) : null);
    } else if ("tag_id".equals(fieldName)) {
      instance.setTag_id(jp.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(TagCropTypeMapping object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.h();
    }

    if (object.getClientId() != null) {
      String value = object.getClientId();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("clientId");
      jgenImpl.d(value);
    }

    // cropTypeDesc is carried in JSON even though it is not a stored column.
    if (object.getCropTypeDesc() != null) {
      String value = object.getCropTypeDesc();
      JsonGenerator jgenImpl = (g.d.a.a.q.c) jgen;
      jgenImpl.b("cropTypeDesc");
      jgenImpl.d(value);
    }

    int cropTypeId = object.getCropTypeId();
    jgen.b("cropTypeId");
    jgen.a(cropTypeId);

    // Nullable ids are omitted when null, so a missing key and an explicit null both parse back to
    // null.
    if (object.getTagCropTypeMappingId() != null) {
      int value = object.getTagCropTypeMappingId();
      jgen.b("tagCropTypeMappingId");
      jgen.a(value);
    }

    if (object.getTagId() != null) {
      int value = object.getTagId();
      jgen.b("tagId");
      jgen.a(value);
    }

    // tag_id and cropTypeId are always written, as 0 when unset.
    int tag_id = object.getTag_id();
    jgen.b("tag_id");
    jgen.a(tag_id);

    // Parent fields are written inside this same object, after the fields above.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.b();
    }
  }
}
