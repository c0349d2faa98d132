package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Keys read and written here are the Java field names, e.g. "elnoTor_id" rather than the column
 * "ElnoTor_id".
 */
public final class ElnoTorStripTests$$JsonObjectMapper extends JsonMapper<ElnoTorStripTests> {
  /**
   * Handles every key this mapper has no branch for, i.e. the TransactionEntity fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorStripTests parse(JsonParser jsonParser) throws IOException {
    ElnoTorStripTests instance = new ElnoTorStripTests();
    // move onto the first token when parsing has not started yet
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not START_OBJECT yields null rather than an instance, so callers must handle a
    // null result.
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
  public void parseField(ElnoTorStripTests instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key missing from the input leaves its field at the constructor default, e.g. synced stays
    // true and noOfPlants stays 0.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("dehaulmingFlag".equals(fieldName)) {
      instance.setDehaulmingFlag(jsonParser.k());
    } else if ("dimensionId".equals(fieldName)) {
      instance.setDimensionId(jsonParser.m());
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.m());
    } else if ("farmerTorriVoId".equals(fieldName)) {
      // A JSON null becomes a null Integer rather than 0.
      instance.setFarmerTorriVoId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.k());
    } else if ("modifiedBy".equals(fieldName)) {
      instance.setModifiedBy(jsonParser.m());
    } else if ("noOfPlants".equals(fieldName)) {
      instance.setNoOfPlants(jsonParser.m());
    } else if ("noOfStems".equals(fieldName)) {
      instance.setNoOfStems(jsonParser.m());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else if ("testDate".equals(fieldName)) {
      instance.setTestDate(jsonParser.c(null));
    } else {
      // Unmatched names go to the parent mapper. A new field here needs its own branch, or it is
      // passed on to TransactionEntity.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorStripTests object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // clientId, farmerTorriVoId and testDate are written only when non-null. The primitive
    // fields are always written, zeros included.
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    jsonGenerator.b("dehaulmingFlag");
    jsonGenerator.a(object.isDehaulmingFlag());
    jsonGenerator.b("dimensionId");
    jsonGenerator.a(object.getDimensionId());
    jsonGenerator.b("elnoTor_id");
    jsonGenerator.a(object.getElnoTor_id());
    if (object.getFarmerTorriVoId() != null) {
      jsonGenerator.b("farmerTorriVoId");
      jsonGenerator.a(object.getFarmerTorriVoId().intValue());
    }
    jsonGenerator.b("modified");
    jsonGenerator.a(object.isModified());
    jsonGenerator.b("modifiedBy");
    jsonGenerator.a(object.getModifiedBy());
    jsonGenerator.b("noOfPlants");
    jsonGenerator.a(object.getNoOfPlants());
    jsonGenerator.b("noOfStems");
    jsonGenerator.a(object.getNoOfStems());
    jsonGenerator.b("synced");
    jsonGenerator.a(object.isSynced());
    if (object.getTestDate() != null) {
      jsonGenerator.b("testDate");
      jsonGenerator.d(object.getTestDate());
    }
    // Parent fields are added into this same object. False keeps the parent from running its own
    // writeStartAndEnd steps.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
