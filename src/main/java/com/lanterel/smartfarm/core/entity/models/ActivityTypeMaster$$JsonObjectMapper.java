package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * This mapper reads and writes ActivityTypeMaster. Keys it does not handle are passed to the
 * BaseEntity mapper, both when parsing and when serializing.
 */
public final class ActivityTypeMaster$$JsonObjectMapper extends JsonMapper<ActivityTypeMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ActivityTypeMaster parse(JsonParser jsonParser) throws IOException {
    ActivityTypeMaster instance = new ActivityTypeMaster();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object yields null rather than an instance, so callers must check the
    // result.
    if (((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.START_OBJECT) {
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
  public void parseField(ActivityTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityTypeDesc".equals(fieldName)) {
      instance.setActivityTypeDesc(jsonParser.c(null));
    } else if ("activityTypeID".equals(fieldName)) {
      instance.setActivityTypeID(jsonParser.m());
    } else if ("activityTypeName".equals(fieldName)) {
      instance.setActivityTypeName(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Null strings are left out of the output. activityTypeID is always written, including when it
    // is 0.
    if (object.getActivityTypeDesc() != null) {
      jsonGenerator.b("activityTypeDesc");
      jsonGenerator.d(object.getActivityTypeDesc());
    }
    jsonGenerator.b("activityTypeID");
    jsonGenerator.a(object.getActivityTypeID());
    if (object.getActivityTypeName() != null) {
      jsonGenerator.b("activityTypeName");
      jsonGenerator.d(object.getActivityTypeName());
    }
    // Inherited keys go after this class's own keys. Passing false keeps them inside the same
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
