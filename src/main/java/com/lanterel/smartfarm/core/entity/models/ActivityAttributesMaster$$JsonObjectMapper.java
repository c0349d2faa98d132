package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes keys by Java field name. Keys it does not know are passed to the BaseEntity
 * mapper.
 */
public final class ActivityAttributesMaster$$JsonObjectMapper extends JsonMapper<ActivityAttributesMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityAttributesMaster parse(JsonParser jsonParser) throws IOException {
    ActivityAttributesMaster instance = new ActivityAttributesMaster();
    // c_3 holds the parser's current token
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value that is not an object gives null rather than an empty instance, so callers must
    // handle null.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributesMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeId".equals(fieldName)) {
      instance.setAttributeId(jsonParser.m());
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.c((String) null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributesMaster object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.h();
    }
    generator.b("attributeId");
    generator.a(object.getAttributeId());
    if (object.getAttributeName() != null) {
      String attributeName = object.getAttributeName();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("attributeName");
      baseGenerator.d(attributeName);
    }
    // The getter falls back to attributeName, so when no translation is stored the base name is
    // written under attributeNameTrn as well. After a round trip, the parsed object holds the base
    // name as its translation and no longer has an empty one.
    if (object.getAttributeNameTrn() != null) {
      String attributeNameTrn = object.getAttributeNameTrn();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("attributeNameTrn");
      baseGenerator.d(attributeNameTrn);
    }
    // BaseEntity fields go inside the same object, so writeStartAndEnd is false for this call.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.b();
    }
  }
}
