/*
 * Converts GeoMasterDTO objects to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming JsonParser and JsonGenerator. parse checks that the input opens an object, then loops
 * over its keys and passes each key, with the parser on its value, to parseField. parseField
 * matches the key against this DTO's names and calls the matching setter, and forwards any key it
 * does not know to the BaseDTO mapper held in parentObjectMapper. serialize writes each non-null
 * property through its getter, then lets the BaseDTO mapper add its properties into the same
 * object. The static parentObjectMapper is the only state the methods share.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Extends JsonMapper<GeoMasterDTO> and overrides parse, parseField and serialize. The class has no
 * instance fields, so all per-call state lives in locals and in the parser or generator passed in.
 */
public final class GeoMasterDTO$$JsonObjectMapper extends JsonMapper<GeoMasterDTO> {
  /**
   * Obtained once, at class initialisation, from LoganSquare.mapperFor(BaseDTO.class). parseField
   * sends it every key not matched here, and serialize calls it last to add the BaseDTO
   * properties; a GeoMasterDTO can be passed in both cases because it extends BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public GeoMasterDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks, so when the input is not an object it is
    // simply dropped and null is returned.
    GeoMasterDTO instance = new GeoMasterDTO();
    // nextToken() is called first only while getCurrentToken() is still null. This lets parse accept a parser whose getCurrentToken()
    // is unset as well as one whose getCurrentToken() is already START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, JSON null included, makes parse return null instead of throwing. skipChildren() is
    // called before returning.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // On a START_ARRAY, skipChildren() moves past the whole array to its matching END_ARRAY, so
      // the caller's parser is not left inside it; on a scalar or null token it does nothing.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass handles one key: getCurrentName() gives the field name, nextToken() is called once more before
    // parseField, and skipChildren() is called after it. The loop ends when nextToken() returns END_OBJECT, so an
    // empty object yields an instance with every field null.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips any object or array value that parseField did not read through. Example:
      // {"geoId": [1, 2]} reaches the geoId branch on START_ARRAY, where getValueAsInt() gives 0,
      // and skipChildren() then jumps to the closing bracket so the next nextToken() lands on the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeoMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared with String.equals, so matching is exact and case-sensitive, and only the
    // first matching branch runs. A key that appears twice in the input calls its setter twice,
    // and the later value wins.
    if ("attribute1".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string token and the text form of other
      // scalars (the number 42 becomes "42", true becomes "true"). It returns null for JSON null
      // and for an object or array value.
      instance.setAttribute1(jsonParser.getValueAsString(null));
    } else if ("attribute1Trn".equals(fieldName)) {
      instance.setAttribute1Trn(jsonParser.getValueAsString(null));
    } else if ("attribute2".equals(fieldName)) {
      instance.setAttribute2(jsonParser.getValueAsString(null));
    } else if ("attribute2Trn".equals(fieldName)) {
      instance.setAttribute2Trn(jsonParser.getValueAsString(null));
    } else if ("attribute3".equals(fieldName)) {
      instance.setAttribute3(jsonParser.getValueAsString(null));
    } else if ("attribute3Trn".equals(fieldName)) {
      instance.setAttribute3Trn(jsonParser.getValueAsString(null));
    } else if ("attribute4".equals(fieldName)) {
      instance.setAttribute4(jsonParser.getValueAsString(null));
    } else if ("attribute4Trn".equals(fieldName)) {
      instance.setAttribute4Trn(jsonParser.getValueAsString(null));
    } else if ("attribute5".equals(fieldName)) {
      instance.setAttribute5(jsonParser.getValueAsString(null));
    } else if ("attribute5Trn".equals(fieldName)) {
      instance.setAttribute5Trn(jsonParser.getValueAsString(null));
    } else if ("defaultTimeZone".equals(fieldName)) {
      // Integer and Boolean fields check getCurrentToken() for VALUE_NULL first, so a JSON null is stored as
      // null and getValueAsInt() or getValueAsBoolean() is called only on other tokens. String fields instead call getValueAsString(null),
      // with no VALUE_NULL check.
      instance.setDefaultTimeZone(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoId".equals(fieldName)) {
      // getValueAsInt() converts rather than requiring an integer token: the string "15" gives 15,
      // while text that is not a number, such as "abc", gives 0 without an exception.
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoLevel".equals(fieldName)) {
      instance.setGeoLevel(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoName".equals(fieldName)) {
      instance.setGeoName(jsonParser.getValueAsString(null));
    } else if ("geoNameTrn".equals(fieldName)) {
      instance.setGeoNameTrn(jsonParser.getValueAsString(null));
    } else if ("geoTypeId".equals(fieldName)) {
      instance.setGeoTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoTypeName".equals(fieldName)) {
      instance.setGeoTypeName(jsonParser.getValueAsString(null));
    } else if ("geoTypeNameTrn".equals(fieldName)) {
      instance.setGeoTypeNameTrn(jsonParser.getValueAsString(null));
    } else if ("idToRoot".equals(fieldName)) {
      instance.setIdToRoot(jsonParser.getValueAsString(null));
    } else if ("idToRootTrn".equals(fieldName)) {
      instance.setIdToRootTrn(jsonParser.getValueAsString(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.getValueAsString(null));
    } else if ("isoCode".equals(fieldName)) {
      instance.setIsoCode(jsonParser.getValueAsString(null));
    } else if ("leafNode".equals(fieldName)) {
      // getValueAsBoolean() maps true and false tokens directly, turns an integer into false for 0
      // and true otherwise, and gives false for values it cannot convert.
      instance.setLeafNode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("nameToRootTrn".equals(fieldName)) {
      instance.setNameToRootTrn(jsonParser.getValueAsString(null));
    } else if ("nametoRoot".equals(fieldName)) {
      // The key here is "nametoRoot" with a lower-case t, matching the field and accessor names,
      // while its companion uses "nameToRootTrn". A key spelled "nameToRoot" matches neither
      // branch and goes to the parent mapper.
      instance.setNametoRoot(jsonParser.getValueAsString(null));
    } else if ("parentGeoId".equals(fieldName)) {
      instance.setParentGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("preferredLanguageCode".equals(fieldName)) {
      instance.setPreferredLanguageCode(jsonParser.getValueAsString(null));
    } else {
      // Every key not listed above reaches the BaseDTO mapper with the parser already on its
      // value. A property added to GeoMasterDTO needs its own branch here, or its key is handed to
      // the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GeoMasterDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // writeStartObject() and writeEndObject() are called only when writeStartAndEnd is true. When it is false, the fields go
    // into an object the caller already has open.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are skipped entirely rather than written as JSON null.
    if (object.getAttribute1() != null) {
      // Each String value is read into a local once the null check passes, then written as a field
      // name followed by a string. The impl local is just another reference to jsonGenerator.
      String lvalue = object.getAttribute1();
      JsonGenerator impl = jsonGenerator;
      impl.writeFieldName("attribute1");
      impl.writeString(lvalue);
    }
    if (object.getAttribute1Trn() != null) {
      String lvalue = object.getAttribute1Trn();
      JsonGenerator impl1 = jsonGenerator;
      impl1.writeFieldName("attribute1Trn");
      impl1.writeString(lvalue);
    }
    if (object.getAttribute2() != null) {
      String lvalue2 = object.getAttribute2();
      JsonGenerator impl2 = jsonGenerator;
      impl2.writeFieldName("attribute2");
      impl2.writeString(lvalue2);
    }
    if (object.getAttribute2Trn() != null) {
      String lvalue3 = object.getAttribute2Trn();
      JsonGenerator impl3 = jsonGenerator;
      impl3.writeFieldName("attribute2Trn");
      impl3.writeString(lvalue3);
    }
    if (object.getAttribute3() != null) {
      String lvalue4 = object.getAttribute3();
      JsonGenerator impl4 = jsonGenerator;
      impl4.writeFieldName("attribute3");
      impl4.writeString(lvalue4);
    }
    if (object.getAttribute3Trn() != null) {
      String lvalue5 = object.getAttribute3Trn();
      JsonGenerator impl5 = jsonGenerator;
      impl5.writeFieldName("attribute3Trn");
      impl5.writeString(lvalue5);
    }
    if (object.getAttribute4() != null) {
      String lvalue6 = object.getAttribute4();
      JsonGenerator impl6 = jsonGenerator;
      impl6.writeFieldName("attribute4");
      impl6.writeString(lvalue6);
    }
    if (object.getAttribute4Trn() != null) {
      String lvalue7 = object.getAttribute4Trn();
      JsonGenerator impl7 = jsonGenerator;
      impl7.writeFieldName("attribute4Trn");
      impl7.writeString(lvalue7);
    }
    if (object.getAttribute5() != null) {
      String lvalue8 = object.getAttribute5();
      JsonGenerator impl8 = jsonGenerator;
      impl8.writeFieldName("attribute5");
      impl8.writeString(lvalue8);
    }
    if (object.getAttribute5Trn() != null) {
      String lvalue9 = object.getAttribute5Trn();
      JsonGenerator impl9 = jsonGenerator;
      impl9.writeFieldName("attribute5Trn");
      impl9.writeString(lvalue9);
    }
    if (object.getDefaultTimeZone() != null) {
      // The Integer getter is unboxed into an int only after the null check, which keeps the
      // unboxing from throwing NullPointerException. writeNumber(int) then writes it as a plain
      // JSON integer.
      int lvalue10 = object.getDefaultTimeZone();
      jsonGenerator.writeFieldName("defaultTimeZone");
      jsonGenerator.writeNumber(lvalue10);
    }
    if (object.getGeoId() != null) {
      int lvalue11 = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(lvalue11);
    }
    if (object.getGeoLevel() != null) {
      int lvalue12 = object.getGeoLevel();
      jsonGenerator.writeFieldName("geoLevel");
      jsonGenerator.writeNumber(lvalue12);
    }
    if (object.getGeoName() != null) {
      String lvalue13 = object.getGeoName();
      JsonGenerator impl10 = jsonGenerator;
      impl10.writeFieldName("geoName");
      impl10.writeString(lvalue13);
    }
    if (object.getGeoNameTrn() != null) {
      String lvalue14 = object.getGeoNameTrn();
      JsonGenerator impl11 = jsonGenerator;
      impl11.writeFieldName("geoNameTrn");
      impl11.writeString(lvalue14);
    }
    if (object.getGeoTypeId() != null) {
      int lvalue15 = object.getGeoTypeId();
      jsonGenerator.writeFieldName("geoTypeId");
      jsonGenerator.writeNumber(lvalue15);
    }
    if (object.getGeoTypeName() != null) {
      String lvalue16 = object.getGeoTypeName();
      JsonGenerator impl12 = jsonGenerator;
      impl12.writeFieldName("geoTypeName");
      impl12.writeString(lvalue16);
    }
    if (object.getGeoTypeNameTrn() != null) {
      String lvalue17 = object.getGeoTypeNameTrn();
      JsonGenerator impl13 = jsonGenerator;
      impl13.writeFieldName("geoTypeNameTrn");
      impl13.writeString(lvalue17);
    }
    if (object.getIdToRoot() != null) {
      String lvalue18 = object.getIdToRoot();
      JsonGenerator impl14 = jsonGenerator;
      impl14.writeFieldName("idToRoot");
      impl14.writeString(lvalue18);
    }
    if (object.getIdToRootTrn() != null) {
      String lvalue19 = object.getIdToRootTrn();
      JsonGenerator impl15 = jsonGenerator;
      impl15.writeFieldName("idToRootTrn");
      impl15.writeString(lvalue19);
    }
    if (object.getIsdCode() != null) {
      String lvalue20 = object.getIsdCode();
      JsonGenerator impl16 = jsonGenerator;
      impl16.writeFieldName("isdCode");
      impl16.writeString(lvalue20);
    }
    if (object.getIsoCode() != null) {
      String lvalue21 = object.getIsoCode();
      JsonGenerator impl17 = jsonGenerator;
      impl17.writeFieldName("isoCode");
      impl17.writeString(lvalue21);
    }
    if (object.getLeafNode() != null) {
      // Unboxed after the null check, like the Integer fields. writeBoolean emits true or false,
      // so a null leafNode is left out rather than written as false.
      boolean lvalue22 = object.getLeafNode();
      jsonGenerator.writeFieldName("leafNode");
      jsonGenerator.writeBoolean(lvalue22);
    }
    if (object.getNameToRootTrn() != null) {
      String lvalue23 = object.getNameToRootTrn();
      JsonGenerator impl18 = jsonGenerator;
      impl18.writeFieldName("nameToRootTrn");
      impl18.writeString(lvalue23);
    }
    if (object.getNametoRoot() != null) {
      String lvalue24 = object.getNametoRoot();
      JsonGenerator impl19 = jsonGenerator;
      impl19.writeFieldName("nametoRoot");
      impl19.writeString(lvalue24);
    }
    if (object.getParentGeoId() != null) {
      int lvalue25 = object.getParentGeoId();
      jsonGenerator.writeFieldName("parentGeoId");
      jsonGenerator.writeNumber(lvalue25);
    }
    if (object.getPreferredLanguageCode() != null) {
      String lvalue26 = object.getPreferredLanguageCode();
      JsonGenerator impl20 = jsonGenerator;
      impl20.writeFieldName("preferredLanguageCode");
      impl20.writeString(lvalue26);
    }
    // Runs after all GeoMasterDTO properties, with writeStartAndEnd false, so the BaseDTO
    // properties go into the object opened above instead of a nested one. It has to come before
    // writeEndObject() for those properties to land inside that object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
