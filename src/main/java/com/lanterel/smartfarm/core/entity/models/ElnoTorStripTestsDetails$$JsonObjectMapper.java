package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Same layout as the ElnoTorStripTests mapper: keys are Java field names, and unknown keys go
 * to the TransactionEntity mapper.
 */
public final class ElnoTorStripTestsDetails$$JsonObjectMapper extends JsonMapper<ElnoTorStripTestsDetails> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorStripTestsDetails parse(JsonParser jsonParser) throws IOException {
    ElnoTorStripTestsDetails instance = new ElnoTorStripTestsDetails();
    // move onto the first token when parsing has not started yet
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not START_OBJECT returns null, not an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // read every field of the object until its closing token
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorStripTestsDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Absent keys keep the constructor defaults, e.g. synced false, modified null, quantity 0.0,
    // elnoTorStripTests_id 0.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("elnoTorStripTests_id".equals(fieldName)) {
      instance.setElnoTorStripTests_id(jsonParser.m());
    } else if ("farmerTorriVoId".equals(fieldName)) {
      instance.setFarmerTorriVoId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("farmerTorriVoResultId".equals(fieldName)) {
      // For the three boxed fields (farmerTorriVoId, farmerTorriVoResultId, modified), a JSON
      // null maps to null. Any other token goes through m() or k().
      instance.setFarmerTorriVoResultId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("modifiedBy".equals(fieldName)) {
      instance.setModifiedBy(jsonParser.m());
    } else if ("noOfTubers".equals(fieldName)) {
      instance.setNoOfTubers(jsonParser.m());
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.m());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.l());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else {
      // Names not matched above fall to the TransactionEntity mapper, so a new field here needs
      // its own branch.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorStripTestsDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // A null clientId and null boxed fields are omitted from the output. Primitives are always
    // written, even when 0 or false.
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    jsonGenerator.b("elnoTorStripTests_id");
    jsonGenerator.a(object.getElnoTorStripTests_id());
    if (object.getFarmerTorriVoId() != null) {
      jsonGenerator.b("farmerTorriVoId");
      jsonGenerator.a(object.getFarmerTorriVoId().intValue());
    }
    if (object.getFarmerTorriVoResultId() != null) {
      jsonGenerator.b("farmerTorriVoResultId");
      jsonGenerator.a(object.getFarmerTorriVoResultId().intValue());
    }
    if (object.getModified() != null) {
      jsonGenerator.b("modified");
      jsonGenerator.a(object.getModified().booleanValue());
    }
    jsonGenerator.b("modifiedBy");
    jsonGenerator.a(object.getModifiedBy());
    jsonGenerator.b("noOfTubers");
    jsonGenerator.a(object.getNoOfTubers());
    jsonGenerator.b("qualityId");
    jsonGenerator.a(object.getQualityId());
    jsonGenerator.b("quantity");
    jsonGenerator.a(object.getQuantity());
    jsonGenerator.b("synced");
    jsonGenerator.a(object.isSynced());
    // Parent fields follow inside this same object. False keeps the parent from running its own
    // writeStartAndEnd steps.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
