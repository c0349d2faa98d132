package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Keys this mapper does not know are passed to BaseDTO's mapper. On output, BaseDTO's keys are
 * written after this class's own keys, inside the same object.
 */
public final class GeoMasterDTO$$JsonObjectMapper extends JsonMapper<GeoMasterDTO> {
  /**
   * This is resolved once, when the class loads, and shared by every call. Both parseField and
   * serialize delegate to it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public GeoMasterDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check. When the input is not an object, it is
    // dropped and null is returned.
    GeoMasterDTO instance = new GeoMasterDTO();
    // p() is called first only while c_3 is still null. This lets parse accept a parser whose c_3
    // is unset as well as one whose c_3 is already START_OBJECT.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any other token, JSON null included, makes parse return null instead of throwing. q() is
    // called before returning.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass handles one key: b() gives the field name, p() is called once more before
    // parseField, and q() is called after it. The loop ends when p() returns END_OBJECT, so an
    // empty object yields an instance with every field null.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(GeoMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared with equals, so matching is exact and case-sensitive. Each key appears in
    // only one branch.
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
      // Integer and Boolean fields check c_3 for VALUE_NULL first, so a JSON null is stored as
      // null and m() or k() is called only on other tokens. String fields instead call c(null),
      // with no VALUE_NULL check.
      instance.setDefaultTimeZone(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("geoLevel".equals(fieldName)) {
      instance.setGeoLevel(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("geoName".equals(fieldName)) {
      instance.setGeoName(jsonParser.c(null));
    } else if ("geoNameTrn".equals(fieldName)) {
      instance.setGeoNameTrn(jsonParser.c(null));
    } else if ("geoTypeId".equals(fieldName)) {
      instance.setGeoTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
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
      instance.setLeafNode(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("nameToRootTrn".equals(fieldName)) {
      instance.setNameToRootTrn(jsonParser.c(null));
    } else if ("nametoRoot".equals(fieldName)) {
      instance.setNametoRoot(jsonParser.c(null));
    } else if ("parentGeoId".equals(fieldName)) {
      instance.setParentGeoId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("preferredLanguageCode".equals(fieldName)) {
      instance.setPreferredLanguageCode(jsonParser.c(null));
    } else {
      // Every key not listed above ends up here, whether it belongs to BaseDTO or to nothing. What
      // happens to it depends on BaseDTO's mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GeoMasterDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // h() and b() are called only when writeStartAndEnd is true. When it is false, the fields go
    // into an object the caller already has open.
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped entirely rather than written as JSON null. String values are written
    // through a cast to g.d.a.a.q.c, while the Integer and Boolean fields call jsonGenerator
    // directly.
    if (object.getAttribute1() != null) {
      String lvalue = object.getAttribute1();
      JsonGenerator impl = (g.d.a.a.q.c) jsonGenerator;
      impl.b("attribute1");
      impl.d(lvalue);
    }
    if (object.getAttribute1Trn() != null) {
      String lvalue = object.getAttribute1Trn();
      JsonGenerator impl1 = (g.d.a.a.q.c) jsonGenerator;
      impl1.b("attribute1Trn");
      impl1.d(lvalue);
    }
    if (object.getAttribute2() != null) {
      String lvalue2 = object.getAttribute2();
      JsonGenerator impl2 = (g.d.a.a.q.c) jsonGenerator;
      impl2.b("attribute2");
      impl2.d(lvalue2);
    }
    if (object.getAttribute2Trn() != null) {
      String lvalue3 = object.getAttribute2Trn();
      JsonGenerator impl3 = (g.d.a.a.q.c) jsonGenerator;
      impl3.b("attribute2Trn");
      impl3.d(lvalue3);
    }
    if (object.getAttribute3() != null) {
      String lvalue4 = object.getAttribute3();
      JsonGenerator impl4 = (g.d.a.a.q.c) jsonGenerator;
      impl4.b("attribute3");
      impl4.d(lvalue4);
    }
    if (object.getAttribute3Trn() != null) {
      String lvalue5 = object.getAttribute3Trn();
      JsonGenerator impl5 = (g.d.a.a.q.c) jsonGenerator;
      impl5.b("attribute3Trn");
      impl5.d(lvalue5);
    }
    if (object.getAttribute4() != null) {
      String lvalue6 = object.getAttribute4();
      JsonGenerator impl6 = (g.d.a.a.q.c) jsonGenerator;
      impl6.b("attribute4");
      impl6.d(lvalue6);
    }
    if (object.getAttribute4Trn() != null) {
      String lvalue7 = object.getAttribute4Trn();
      JsonGenerator impl7 = (g.d.a.a.q.c) jsonGenerator;
      impl7.b("attribute4Trn");
      impl7.d(lvalue7);
    }
    if (object.getAttribute5() != null) {
      String lvalue8 = object.getAttribute5();
      JsonGenerator impl8 = (g.d.a.a.q.c) jsonGenerator;
      impl8.b("attribute5");
      impl8.d(lvalue8);
    }
    if (object.getAttribute5Trn() != null) {
      String lvalue9 = object.getAttribute5Trn();
      JsonGenerator impl9 = (g.d.a.a.q.c) jsonGenerator;
      impl9.b("attribute5Trn");
      impl9.d(lvalue9);
    }
    if (object.getDefaultTimeZone() != null) {
      // Without the null check above, this unboxing to int would throw NullPointerException.
      int lvalue10 = object.getDefaultTimeZone();
      jsonGenerator.b("defaultTimeZone");
      jsonGenerator.a(lvalue10);
    }
    if (object.getGeoId() != null) {
      int lvalue11 = object.getGeoId();
      jsonGenerator.b("geoId");
      jsonGenerator.a(lvalue11);
    }
    if (object.getGeoLevel() != null) {
      int lvalue12 = object.getGeoLevel();
      jsonGenerator.b("geoLevel");
      jsonGenerator.a(lvalue12);
    }
    if (object.getGeoName() != null) {
      String lvalue13 = object.getGeoName();
      JsonGenerator impl10 = (g.d.a.a.q.c) jsonGenerator;
      impl10.b("geoName");
      impl10.d(lvalue13);
    }
    if (object.getGeoNameTrn() != null) {
      String lvalue14 = object.getGeoNameTrn();
      JsonGenerator impl11 = (g.d.a.a.q.c) jsonGenerator;
      impl11.b("geoNameTrn");
      impl11.d(lvalue14);
    }
    if (object.getGeoTypeId() != null) {
      int lvalue15 = object.getGeoTypeId();
      jsonGenerator.b("geoTypeId");
      jsonGenerator.a(lvalue15);
    }
    if (object.getGeoTypeName() != null) {
      String lvalue16 = object.getGeoTypeName();
      JsonGenerator impl12 = (g.d.a.a.q.c) jsonGenerator;
      impl12.b("geoTypeName");
      impl12.d(lvalue16);
    }
    if (object.getGeoTypeNameTrn() != null) {
      String lvalue17 = object.getGeoTypeNameTrn();
      JsonGenerator impl13 = (g.d.a.a.q.c) jsonGenerator;
      impl13.b("geoTypeNameTrn");
      impl13.d(lvalue17);
    }
    if (object.getIdToRoot() != null) {
      String lvalue18 = object.getIdToRoot();
      JsonGenerator impl14 = (g.d.a.a.q.c) jsonGenerator;
      impl14.b("idToRoot");
      impl14.d(lvalue18);
    }
    if (object.getIdToRootTrn() != null) {
      String lvalue19 = object.getIdToRootTrn();
      JsonGenerator impl15 = (g.d.a.a.q.c) jsonGenerator;
      impl15.b("idToRootTrn");
      impl15.d(lvalue19);
    }
    if (object.getIsdCode() != null) {
      String lvalue20 = object.getIsdCode();
      JsonGenerator impl16 = (g.d.a.a.q.c) jsonGenerator;
      impl16.b("isdCode");
      impl16.d(lvalue20);
    }
    if (object.getIsoCode() != null) {
      String lvalue21 = object.getIsoCode();
      JsonGenerator impl17 = (g.d.a.a.q.c) jsonGenerator;
      impl17.b("isoCode");
      impl17.d(lvalue21);
    }
    if (object.getLeafNode() != null) {
      // Unboxing to boolean relies on the null check above in the same way.
      boolean lvalue22 = object.getLeafNode();
      jsonGenerator.b("leafNode");
      jsonGenerator.a(lvalue22);
    }
    if (object.getNameToRootTrn() != null) {
      String lvalue23 = object.getNameToRootTrn();
      JsonGenerator impl18 = (g.d.a.a.q.c) jsonGenerator;
      impl18.b("nameToRootTrn");
      impl18.d(lvalue23);
    }
    if (object.getNametoRoot() != null) {
      String lvalue24 = object.getNametoRoot();
      JsonGenerator impl19 = (g.d.a.a.q.c) jsonGenerator;
      impl19.b("nametoRoot");
      impl19.d(lvalue24);
    }
    if (object.getParentGeoId() != null) {
      int lvalue25 = object.getParentGeoId();
      jsonGenerator.b("parentGeoId");
      jsonGenerator.a(lvalue25);
    }
    if (object.getPreferredLanguageCode() != null) {
      String lvalue26 = object.getPreferredLanguageCode();
      JsonGenerator impl20 = (g.d.a.a.q.c) jsonGenerator;
      impl20.b("preferredLanguageCode");
      impl20.d(lvalue26);
    }
    // BaseDTO's keys are written last. Passing false keeps them inside this same object instead of
    // starting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
