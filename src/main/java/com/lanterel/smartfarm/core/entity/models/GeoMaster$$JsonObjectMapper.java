package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON keys here are the Java property names such as "geoId", not the column names such as
 * "GeoId", so renaming a column constant does not change the JSON format.
 */
public final class GeoMaster$$JsonObjectMapper extends JsonMapper<GeoMaster> {
  /**
   * Handles every field declared on BaseEntity, both when parsing and when serializing.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public GeoMaster parse(g_2 jsonParser) throws IOException {
    GeoMaster instance = new GeoMaster();
    // advance to the first token when the parser has no current token yet
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object yields null instead of a half-filled instance.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass reads one field name and then its value. Keys may arrive in any order because each
    // one is matched by name.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(GeoMaster instance, String fieldName, g_2 jsonParser) throws IOException {
    // Names are compared exactly and case-sensitively. "nametoRoot" and "nameToRootTrn" differ in
    // case on purpose, to match the property names.
    if ("attribute1".equals(fieldName)) {
      instance.setAttribute1(jsonParser.c(null));
    } else if ("attribute1Trn".equals(fieldName)) {
      instance.setAttribute1Trn(jsonParser.c(null));
    } else if ("attribute2".equals(fieldName)) {
      instance.setAttribute2(jsonParser.c(null));
    } else if ("attribute2Trn".equals(fieldName)) {
      instance.setAttribute2Trn(jsonParser.c(null));
    } else if ("attribute3".equals(fieldName)) {
      instance.setAttribute3(jsonParser.c(null));
    } else if ("attribute3Trn".equals(fieldName)) {
      instance.setAttribute3Trn(jsonParser.c(null));
    } else if ("attribute4".equals(fieldName)) {
      instance.setAttribute4(jsonParser.c(null));
    } else if ("attribute4Trn".equals(fieldName)) {
      instance.setAttribute4Trn(jsonParser.c(null));
    } else if ("attribute5".equals(fieldName)) {
      instance.setAttribute5(jsonParser.c(null));
    } else if ("attribute5Trn".equals(fieldName)) {
      instance.setAttribute5Trn(jsonParser.c(null));
    } else if ("defaultTimeZone".equals(fieldName)) {
      instance.setDefaultTimeZone(jsonParser.m());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.m());
    } else if ("geoLevel".equals(fieldName)) {
      instance.setGeoLevel(jsonParser.m());
    } else if ("geoName".equals(fieldName)) {
      instance.setGeoName(jsonParser.c(null));
    } else if ("geoNameTrn".equals(fieldName)) {
      instance.setGeoNameTrn(jsonParser.c(null));
    } else if ("geoTypeId".equals(fieldName)) {
      instance.setGeoTypeId(jsonParser.m());
    } else if ("geoTypeName".equals(fieldName)) {
      instance.setGeoTypeName(jsonParser.c(null));
    } else if ("geoTypeNameTrn".equals(fieldName)) {
      instance.setGeoTypeNameTrn(jsonParser.c(null));
    } else if ("idToRoot".equals(fieldName)) {
      instance.setIdToRoot(jsonParser.c(null));
    } else if ("idToRootTrn".equals(fieldName)) {
      instance.setIdToRootTrn(jsonParser.c(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.c(null));
    } else if ("isoCode".equals(fieldName)) {
      instance.setIsoCode(jsonParser.c(null));
    } else if ("leafNode".equals(fieldName)) {
      instance.setLeafNode(jsonParser.k());
    } else if ("nameToRootTrn".equals(fieldName)) {
      instance.setNameToRootTrn(jsonParser.c(null));
    } else if ("nametoRoot".equals(fieldName)) {
      instance.setNametoRoot(jsonParser.c(null));
    } else if ("parentGeoId".equals(fieldName)) {
      instance.setParentGeoId(jsonParser.m());
    } else if ("preferredLanguageCode".equals(fieldName)) {
      instance.setPreferredLanguageCode(jsonParser.c(null));
    } else {
      // Any name not listed above goes to the BaseEntity mapper, so adding a field here requires
      // its own branch, or it will be handed to the parent.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GeoMaster object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // each entry writes the field name first, then its value
    if (object.getAttribute1() != null) {
      jsonGenerator.b("attribute1");
      jsonGenerator.d(object.getAttribute1());
    }
    if (object.getAttribute1Trn() != null) {
      jsonGenerator.b("attribute1Trn");
      jsonGenerator.d(object.getAttribute1Trn());
    }
    if (object.getAttribute2() != null) {
      jsonGenerator.b("attribute2");
      jsonGenerator.d(object.getAttribute2());
    }
    if (object.getAttribute2Trn() != null) {
      jsonGenerator.b("attribute2Trn");
      jsonGenerator.d(object.getAttribute2Trn());
    }
    if (object.getAttribute3() != null) {
      jsonGenerator.b("attribute3");
      jsonGenerator.d(object.getAttribute3());
    }
    if (object.getAttribute3Trn() != null) {
      jsonGenerator.b("attribute3Trn");
      jsonGenerator.d(object.getAttribute3Trn());
    }
    if (object.getAttribute4() != null) {
      jsonGenerator.b("attribute4");
      jsonGenerator.d(object.getAttribute4());
    }
    if (object.getAttribute4Trn() != null) {
      jsonGenerator.b("attribute4Trn");
      jsonGenerator.d(object.getAttribute4Trn());
    }
    if (object.getAttribute5() != null) {
      jsonGenerator.b("attribute5");
      jsonGenerator.d(object.getAttribute5());
    }
    if (object.getAttribute5Trn() != null) {
      jsonGenerator.b("attribute5Trn");
      jsonGenerator.d(object.getAttribute5Trn());
    }
    // Primitive fields are always written, so an unset value still goes out as 0, for example
    // parentGeoId 0.
    jsonGenerator.b("defaultTimeZone");
    jsonGenerator.a(object.getDefaultTimeZone());
    jsonGenerator.b("geoId");
    jsonGenerator.a(object.getGeoId());
    jsonGenerator.b("geoLevel");
    jsonGenerator.a(object.getGeoLevel());
    if (object.getGeoName() != null) {
      jsonGenerator.b("geoName");
      jsonGenerator.d(object.getGeoName());
    }
    if (object.getGeoNameTrn() != null) {
      jsonGenerator.b("geoNameTrn");
      jsonGenerator.d(object.getGeoNameTrn());
    }
    jsonGenerator.b("geoTypeId");
    jsonGenerator.a(object.getGeoTypeId());
    if (object.getGeoTypeName() != null) {
      jsonGenerator.b("geoTypeName");
      jsonGenerator.d(object.getGeoTypeName());
    }
    // The getter substitutes geoTypeName when the translation is null or empty. A round trip
    // therefore stores the untranslated name in geoTypeNameTrn.
    if (object.getGeoTypeNameTrn() != null) {
      jsonGenerator.b("geoTypeNameTrn");
      jsonGenerator.d(object.getGeoTypeNameTrn());
    }
    if (object.getIdToRoot() != null) {
      jsonGenerator.b("idToRoot");
      jsonGenerator.d(object.getIdToRoot());
    }
    if (object.getIdToRootTrn() != null) {
      jsonGenerator.b("idToRootTrn");
      jsonGenerator.d(object.getIdToRootTrn());
    }
    if (object.getIsdCode() != null) {
      jsonGenerator.b("isdCode");
      jsonGenerator.d(object.getIsdCode());
    }
    if (object.getIsoCode() != null) {
      jsonGenerator.b("isoCode");
      jsonGenerator.d(object.getIsoCode());
    }
    jsonGenerator.b("leafNode");
    jsonGenerator.a(object.isLeafNode());
    // The same fallback applies here: an empty translation is written as the nametoRoot value
    // under "nameToRootTrn".
    if (object.getNameToRootTrn() != null) {
      jsonGenerator.b("nameToRootTrn");
      jsonGenerator.d(object.getNameToRootTrn());
    }
    if (object.getNametoRoot() != null) {
      jsonGenerator.b("nametoRoot");
      jsonGenerator.d(object.getNametoRoot());
    }
    jsonGenerator.b("parentGeoId");
    jsonGenerator.a(object.getParentGeoId());
    if (object.getPreferredLanguageCode() != null) {
      jsonGenerator.b("preferredLanguageCode");
      jsonGenerator.d(object.getPreferredLanguageCode());
    }
    // Passing false keeps the parent from taking its writeStartAndEnd steps. Those steps run only
    // in this method, once, around all the fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
