package com.lanterel.smartfarm.modules.elnotor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps ElnoTorCodeObj to and from JSON. Fields it does not name are delegated to the
 * TransactionEntity mapper.
 */
public final class ElnoTorCodeObj$$JsonObjectMapper extends JsonMapper<ElnoTorCodeObj> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorCodeObj parse(JsonParser jsonParser) throws IOException {
    ElnoTorCodeObj instance = new ElnoTorCodeObj();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.nextToken();
    }
    // Input that is not a JSON object produces null rather than an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorCodeObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("elnoTorLocalId".equals(fieldName)) {
      instance.elnoTorLocalId = jsonParser.m();
    } else if ("farmerLocalId".equals(fieldName)) {
      instance.farmerLocalId = jsonParser.m();
    } else if ("managementType".equals(fieldName)) {
      instance.managementType = jsonParser.getValueAsString(null);
    } else {
      // Unknown names go to the parent mapper, so inherited TransactionEntity fields are read from
      // the same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorCodeObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    int lfarmerCropLocalId = object.elnoTorLocalId;
    jsonGenerator.b("elnoTorLocalId");
    jsonGenerator.a(lfarmerCropLocalId);
    int lfarmerLocalId = object.farmerLocalId;
    jsonGenerator.b("farmerLocalId");
    jsonGenerator.a(lfarmerLocalId);
    // The two int ids are always written, including 0. managementType is left out when null.
    if (object.managementType != null) {
      jsonGenerator.b("managementType");
      jsonGenerator.d(object.managementType);
    }
    // Passing false keeps the parent's fields inside this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
