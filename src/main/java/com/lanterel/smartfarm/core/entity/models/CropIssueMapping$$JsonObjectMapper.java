package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * All five fields are ints, so serializing always emits all five keys.
 */
public final class CropIssueMapping$$JsonObjectMapper extends JsonMapper<CropIssueMapping> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CropIssueMapping parse(JsonParser jsonParser) throws IOException {
    CropIssueMapping instance = new CropIssueMapping();
    // current token of the parser
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Returns null, not an instance, when the input is not an object.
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
  public void parseField(CropIssueMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys follow the field names. "issueId" here fills the column IssueId, named by
    // TC_ALERT_REMOTE_ID.
    if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.m());
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.m());
    } else if ("cropTypeIssueId".equals(fieldName)) {
      instance.setCropTypeIssueId(jsonParser.m());
    } else if ("issueId".equals(fieldName)) {
      instance.setIssueId(jsonParser.m());
    } else if ("issueTypeId".equals(fieldName)) {
      instance.setIssueTypeId(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropIssueMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // A mapping that was never given a crop or issue id is written with 0.
    jsonGenerator.b("cropId");
    jsonGenerator.a(object.getCropId());
    jsonGenerator.b("cropTypeId");
    jsonGenerator.a(object.getCropTypeId());
    jsonGenerator.b("cropTypeIssueId");
    jsonGenerator.a(object.getCropTypeIssueId());
    jsonGenerator.b("issueId");
    jsonGenerator.a(object.getIssueId());
    jsonGenerator.b("issueTypeId");
    jsonGenerator.a(object.getIssueTypeId());
    // Must stay after this class's fields and before the closing step, so base fields land inside
    // the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
