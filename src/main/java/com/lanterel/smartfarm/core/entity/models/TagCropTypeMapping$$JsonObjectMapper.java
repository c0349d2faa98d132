/*
 * Converts TagCropTypeMapping objects to and from JSON with Jackson's streaming API. It covers the
 * class's six own properties and hands other fields to the mapper LoganSquare provides for
 * TransactionEntity. parse walks an object field by field through parseField; serialize writes the
 * own fields and then asks the parent mapper to add the inherited ones to the same object. On both
 * paths the two Integer ids can stay null, unlike the int fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagCropTypeMapping$$JsonObjectMapper extends JsonMapper<TagCropTypeMapping> {
  /**
   * Loaded once per class and used by parseField and serialize for the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public TagCropTypeMapping parse(JsonParser jp) throws IOException {
    TagCropTypeMapping instance = new TagCropTypeMapping();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Returns null, not an empty mapping, when the input is not an object.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips unread nested values, so the loop lands on the next field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagCropTypeMapping instance, String fieldName, JsonParser jp) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jp.getValueAsString(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.setCropTypeDesc(jp.getValueAsString(null));
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jp.getValueAsInt());
    } else if ("tagCropTypeMappingId".equals(fieldName)) {
      // The token is checked first so that a JSON null becomes a null Integer; getValueAsInt alone
      // would turn it into 0. For example, {"tagId": null} leaves tagId null, while {"tag_id":
      // null} sets tag_id to 0.
      instance.setTagCropTypeMappingId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
    } else if ("tagId".equals(fieldName)) {
      instance.setTagId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null);
    } else if ("tag_id".equals(fieldName)) {
      instance.setTag_id(jp.getValueAsInt());
    } else {
      // Unknown names, and those belonging to TransactionEntity, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(TagCropTypeMapping object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }

    // Null strings and null Integer ids are omitted, so parsing the output leaves them null; the
    // int fields are written every time.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("clientId");
      jgenImpl.writeString(value);
    }

    if (object.getCropTypeDesc() != null) {
      String value = object.getCropTypeDesc();
      JsonGenerator jgenImpl = jgen;
      jgenImpl.writeFieldName("cropTypeDesc");
      jgenImpl.writeString(value);
    }

    int cropTypeId = object.getCropTypeId();
    jgen.writeFieldName("cropTypeId");
    jgen.writeNumber(cropTypeId);

    if (object.getTagCropTypeMappingId() != null) {
      // The null check above keeps this unboxing from throwing.
      int value = object.getTagCropTypeMappingId();
      jgen.writeFieldName("tagCropTypeMappingId");
      jgen.writeNumber(value);
    }

    if (object.getTagId() != null) {
      int value = object.getTagId();
      jgen.writeFieldName("tagId");
      jgen.writeNumber(value);
    }

    int tag_id = object.getTag_id();
    jgen.writeFieldName("tag_id");
    jgen.writeNumber(tag_id);

    // Passing false keeps the inherited fields in the same JSON object.
    parentObjectMapper.serialize(object, jgen, false);

    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
