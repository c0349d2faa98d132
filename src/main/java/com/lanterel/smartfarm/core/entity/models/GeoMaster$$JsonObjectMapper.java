/*
 * Converts GeoMaster objects to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare JsonMapper. parse walks one JSON object key by key and passes each value to
 * parseField, which sets the matching GeoMaster property and hands any other key to the BaseEntity
 * mapper. serialize writes this class's own keys, then asks that same BaseEntity mapper to append
 * its keys into the same open object, so both directions share parentObjectMapper and the key
 * names used here.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeoMaster$$JsonObjectMapper extends JsonMapper<GeoMaster> {
  /**
   * Looked up once when the class initialises; it handles the keys and properties of BaseEntity,
   * both for keys parseField does not recognise and for the inherited fields appended during
   * serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public GeoMaster parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped when the input turns
    // out not to be an object.
    GeoMaster instance = new GeoMaster();
    // advance to the first token when the parser has no current token yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, such as a JSON null, an array or a scalar, is skipped
    // as a whole and yields null instead of an empty GeoMaster.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop stops at the END_OBJECT that closes
    // this object; a nested object's END_OBJECT never stops it because skipChildren below moves
    // past it first.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its
      // closing token so the next nextToken lands on the following key; for a scalar value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeoMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively against camelCase JSON names, which differ
    // from the database column names declared in GeoMaster (JSON geoId versus column GeoId).
    if ("attribute1".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or an object or array value and the
      // text form of any other scalar, so a number 12 is stored as "12".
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
      // getValueAsInt returns 0 when the value can't be converted, so a JSON null or a non-numeric
      // string leaves 0, while a numeric string such as "5" becomes 5.
      instance.setDefaultTimeZone(jsonParser.getValueAsInt());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("geoLevel".equals(fieldName)) {
      instance.setGeoLevel(jsonParser.getValueAsInt());
    } else if ("geoName".equals(fieldName)) {
      instance.setGeoName(jsonParser.getValueAsString(null));
    } else if ("geoNameTrn".equals(fieldName)) {
      instance.setGeoNameTrn(jsonParser.getValueAsString(null));
    } else if ("geoTypeId".equals(fieldName)) {
      instance.setGeoTypeId(jsonParser.getValueAsInt());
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
      // getValueAsBoolean gives false for null and unconvertible values; a nonzero integer such as
      // 1 or the string "true" yields true.
      instance.setLeafNode(jsonParser.getValueAsBoolean());
    } else if ("nameToRootTrn".equals(fieldName)) {
      instance.setNameToRootTrn(jsonParser.getValueAsString(null));
    } else if ("nametoRoot".equals(fieldName)) {
      instance.setNametoRoot(jsonParser.getValueAsString(null));
    } else if ("parentGeoId".equals(fieldName)) {
      instance.setParentGeoId(jsonParser.getValueAsInt());
    } else if ("preferredLanguageCode".equals(fieldName)) {
      instance.setPreferredLanguageCode(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GeoMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only key/value pairs are written so a caller can embed them in an object it
    // opened itself; the BaseEntity call near the end depends on this.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // each entry writes the field name first, then its value
    if (object.getAttribute1() != null) {
      jsonGenerator.writeFieldName("attribute1");
      jsonGenerator.writeString(object.getAttribute1());
    }
    if (object.getAttribute1Trn() != null) {
      jsonGenerator.writeFieldName("attribute1Trn");
      jsonGenerator.writeString(object.getAttribute1Trn());
    }
    if (object.getAttribute2() != null) {
      jsonGenerator.writeFieldName("attribute2");
      jsonGenerator.writeString(object.getAttribute2());
    }
    if (object.getAttribute2Trn() != null) {
      jsonGenerator.writeFieldName("attribute2Trn");
      jsonGenerator.writeString(object.getAttribute2Trn());
    }
    if (object.getAttribute3() != null) {
      jsonGenerator.writeFieldName("attribute3");
      jsonGenerator.writeString(object.getAttribute3());
    }
    if (object.getAttribute3Trn() != null) {
      jsonGenerator.writeFieldName("attribute3Trn");
      jsonGenerator.writeString(object.getAttribute3Trn());
    }
    if (object.getAttribute4() != null) {
      jsonGenerator.writeFieldName("attribute4");
      jsonGenerator.writeString(object.getAttribute4());
    }
    if (object.getAttribute4Trn() != null) {
      jsonGenerator.writeFieldName("attribute4Trn");
      jsonGenerator.writeString(object.getAttribute4Trn());
    }
    if (object.getAttribute5() != null) {
      jsonGenerator.writeFieldName("attribute5");
      jsonGenerator.writeString(object.getAttribute5());
    }
    if (object.getAttribute5Trn() != null) {
      jsonGenerator.writeFieldName("attribute5Trn");
      jsonGenerator.writeString(object.getAttribute5Trn());
    }
    // int and boolean properties have no null state, so they are always written and an unset value
    // appears as 0 or false; String properties are left out when null, which parses back as null.
    jsonGenerator.writeFieldName("defaultTimeZone");
    jsonGenerator.writeNumber(object.getDefaultTimeZone());
    jsonGenerator.writeFieldName("geoId");
    jsonGenerator.writeNumber(object.getGeoId());
    jsonGenerator.writeFieldName("geoLevel");
    jsonGenerator.writeNumber(object.getGeoLevel());
    if (object.getGeoName() != null) {
      jsonGenerator.writeFieldName("geoName");
      jsonGenerator.writeString(object.getGeoName());
    }
    if (object.getGeoNameTrn() != null) {
      jsonGenerator.writeFieldName("geoNameTrn");
      jsonGenerator.writeString(object.getGeoNameTrn());
    }
    jsonGenerator.writeFieldName("geoTypeId");
    jsonGenerator.writeNumber(object.getGeoTypeId());
    if (object.getGeoTypeName() != null) {
      jsonGenerator.writeFieldName("geoTypeName");
      jsonGenerator.writeString(object.getGeoTypeName());
    }
    // getGeoTypeNameTrn falls back to geoTypeName when the translation is null or empty, so in
    // that case this key carries the untranslated name, and parsing this output stores that name
    // as the translation.
    if (object.getGeoTypeNameTrn() != null) {
      jsonGenerator.writeFieldName("geoTypeNameTrn");
      jsonGenerator.writeString(object.getGeoTypeNameTrn());
    }
    if (object.getIdToRoot() != null) {
      jsonGenerator.writeFieldName("idToRoot");
      jsonGenerator.writeString(object.getIdToRoot());
    }
    if (object.getIdToRootTrn() != null) {
      jsonGenerator.writeFieldName("idToRootTrn");
      jsonGenerator.writeString(object.getIdToRootTrn());
    }
    if (object.getIsdCode() != null) {
      jsonGenerator.writeFieldName("isdCode");
      jsonGenerator.writeString(object.getIsdCode());
    }
    if (object.getIsoCode() != null) {
      jsonGenerator.writeFieldName("isoCode");
      jsonGenerator.writeString(object.getIsoCode());
    }
    jsonGenerator.writeFieldName("leafNode");
    jsonGenerator.writeBoolean(object.isLeafNode());
    // Same fallback as geoTypeNameTrn: getNameToRootTrn returns nametoRoot when no translation is
    // set, so this key is written whenever either value exists.
    if (object.getNameToRootTrn() != null) {
      jsonGenerator.writeFieldName("nameToRootTrn");
      jsonGenerator.writeString(object.getNameToRootTrn());
    }
    if (object.getNametoRoot() != null) {
      jsonGenerator.writeFieldName("nametoRoot");
      jsonGenerator.writeString(object.getNametoRoot());
    }
    jsonGenerator.writeFieldName("parentGeoId");
    jsonGenerator.writeNumber(object.getParentGeoId());
    if (object.getPreferredLanguageCode() != null) {
      jsonGenerator.writeFieldName("preferredLanguageCode");
      jsonGenerator.writeString(object.getPreferredLanguageCode());
    }
    // Appends the BaseEntity keys into the object still open here; it has to run before
    // writeEndObject so those keys land inside it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
