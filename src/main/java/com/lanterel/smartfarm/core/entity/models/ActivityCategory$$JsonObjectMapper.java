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
public final class ActivityCategory$$JsonObjectMapper extends JsonMapper<ActivityCategory> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityCategory parse(JsonParser jsonParser) throws IOException {
    ActivityCategory instance = new ActivityCategory();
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
  public void parseField(ActivityCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityCategoryId".equals(fieldName)) {
      instance.setActivityCategoryId(jsonParser.m());
    } else if ("categoryName".equals(fieldName)) {
      instance.setCategoryName(jsonParser.c((String) null));
    } else if ("categoryNameTrn".equals(fieldName)) {
      instance.setCategoryNameTrn(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityCategory object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.h();
    }
    // activityCategoryId is a primitive, so it is always written, as 0 when unset.
    generator.b("activityCategoryId");
    generator.a(object.getActivityCategoryId());
    if (object.getCategoryName() != null) {
      String categoryName = object.getCategoryName();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("categoryName");
      baseGenerator.d(categoryName);
    }
    // The getter falls back to categoryName, so when no translation is stored the base name is
    // written under categoryNameTrn too. After a round trip, the parsed object holds the base name
    // as its translation.
    if (object.getCategoryNameTrn() != null) {
      String categoryNameTrn = object.getCategoryNameTrn();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("categoryNameTrn");
      baseGenerator.d(categoryNameTrn);
    }
    // BaseEntity fields go inside the same object, so writeStartAndEnd is false for this call.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.b();
    }
  }
}
