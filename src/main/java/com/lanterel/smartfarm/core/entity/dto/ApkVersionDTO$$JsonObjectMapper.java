/*
 * Converts ApkVersionDTO to and from JSON using Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse moves onto an object, then walks its keys and hands
 * each name and value to parseField. parseField matches the name against a fixed list of keys and
 * stores the converted value through the DTO's setter; keys it does not know are dropped.
 * serialize writes the same keys back in a fixed alphabetical order and leaves out every null
 * property. After a round trip, an absent key and a JSON null both end up as null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Has no fields, so calls share no state; each parse call builds its own ApkVersionDTO.
 */
public final class ApkVersionDTO$$JsonObjectMapper extends JsonMapper<ApkVersionDTO> {
  @Override
  public ApkVersionDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token checks, so it is thrown away when the input turns
    // out not to be an object.
    ApkVersionDTO instance = new ApkVersionDTO();
    // A parser that has not been advanced yet has no current token, so one step is taken first; a
    // parser already standing on a token keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A scalar, an array or a JSON null at this position yields null rather than an exception; for
    // an array, skipChildren moves to its closing bracket so the caller can go on reading.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token: the name is read, the parser steps onto the value,
    // and parseField converts that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This moves past a nested object or array that parseField did not consume, including one
      // under an unknown key, so the loop lands on the next key; for a scalar value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApkVersionDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Numeric and boolean properties test for VALUE_NULL first, because getValueAsInt and
    // getValueAsBoolean would turn a JSON null into 0 or false instead of leaving the property
    // null. Text that is not a number, such as "abc", still becomes 0.
    if ("active".equals(fieldName)) {
      instance.setActive(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("apkFileName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested object or array, and gives
      // the text of a number, so 42 is stored as "42".
      instance.setApkFileName(jsonParser.getValueAsString(null));
    } else if ("apkFilePath".equals(fieldName)) {
      instance.setApkFilePath(jsonParser.getValueAsString(null));
    } else if ("appName".equals(fieldName)) {
      instance.setAppName(jsonParser.getValueAsString(null));
    } else if ("createdDate".equals(fieldName)) {
      instance.setCreatedDate(jsonParser.getValueAsString(null));
    } else if ("critical".equals(fieldName)) {
      // getValueAsBoolean treats true, the string "true" and any nonzero integer as true; every
      // other value becomes false.
      instance.setCritical(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("currentVersionCode".equals(fieldName)) {
      instance.setCurrentVersionCode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("currentVersionName".equals(fieldName)) {
      // The value is read as a double and narrowed to Float, so digits beyond about seven are
      // lost: 1.23456789 is stored as roughly 1.2345679. A JSON 1.10 comes back as 1.1, so
      // trailing zeros are not kept.
      instance.setCurrentVersionName(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
    } else if ("lastModifiedDate".equals(fieldName)) {
      instance.setLastModifiedDate(jsonParser.getValueAsString(null));
    } else if ("maxVersionCode".equals(fieldName)) {
      instance.setMaxVersionCode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("maxVersionName".equals(fieldName)) {
      instance.setMaxVersionName(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
    } else if ("minVersionCode".equals(fieldName)) {
      instance.setMinVersionCode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("minVersionName".equals(fieldName)) {
      instance.setMinVersionName(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
    } else if ("mobileApkVersionId".equals(fieldName)) {
      instance.setMobileApkVersionId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("publishDate".equals(fieldName)) {
      instance.setPublishDate(jsonParser.getValueAsString(null));
    } else if ("versionCode".equals(fieldName)) {
      instance.setVersionCode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("versionName".equals(fieldName)) {
      instance.setVersionName(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? new Float(jsonParser.getValueAsDouble()) : null);
    }
  }

  @Override
  public void serialize(ApkVersionDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the object, and this method
    // writes only key/value pairs into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A property is written only when it is non-null, so the output never contains a JSON null.
    // Keys appear in this fixed order, not in the DTO's declaration order.
    if (object.getActive() != null) {
      Integer value = object.getActive();
      jsonGenerator.writeFieldName("active");
      jsonGenerator.writeNumber(value);
    }
    if (object.getApkFileName() != null) {
      String value = object.getApkFileName();
      jsonGenerator.writeFieldName("apkFileName");
      jsonGenerator.writeString(value);
    }
    if (object.getApkFilePath() != null) {
      String value = object.getApkFilePath();
      jsonGenerator.writeFieldName("apkFilePath");
      jsonGenerator.writeString(value);
    }
    if (object.getAppName() != null) {
      String value = object.getAppName();
      jsonGenerator.writeFieldName("appName");
      jsonGenerator.writeString(value);
    }
    if (object.getCreatedDate() != null) {
      String value = object.getCreatedDate();
      jsonGenerator.writeFieldName("createdDate");
      jsonGenerator.writeString(value);
    }
    if (object.getCritical() != null) {
      Boolean value = object.getCritical();
      jsonGenerator.writeFieldName("critical");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getCurrentVersionCode() != null) {
      Integer value = object.getCurrentVersionCode();
      jsonGenerator.writeFieldName("currentVersionCode");
      jsonGenerator.writeNumber(value);
    }
    if (object.getCurrentVersionName() != null) {
      Float value = object.getCurrentVersionName();
      jsonGenerator.writeFieldName("currentVersionName");
      // writeNumber(float) prints the float's own shortest form, so 1.1f is written as 1.1 rather
      // than a widened double such as 1.100000023841858.
      jsonGenerator.writeNumber(value);
    }
    if (object.getLastModifiedDate() != null) {
      String value = object.getLastModifiedDate();
      jsonGenerator.writeFieldName("lastModifiedDate");
      jsonGenerator.writeString(value);
    }
    if (object.getMaxVersionCode() != null) {
      Integer value = object.getMaxVersionCode();
      jsonGenerator.writeFieldName("maxVersionCode");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMaxVersionName() != null) {
      Float value = object.getMaxVersionName();
      jsonGenerator.writeFieldName("maxVersionName");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMinVersionCode() != null) {
      Integer value = object.getMinVersionCode();
      jsonGenerator.writeFieldName("minVersionCode");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMinVersionName() != null) {
      Float value = object.getMinVersionName();
      jsonGenerator.writeFieldName("minVersionName");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMobileApkVersionId() != null) {
      Integer value = object.getMobileApkVersionId();
      jsonGenerator.writeFieldName("mobileApkVersionId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getPublishDate() != null) {
      String value = object.getPublishDate();
      jsonGenerator.writeFieldName("publishDate");
      jsonGenerator.writeString(value);
    }
    if (object.getVersionCode() != null) {
      Integer value = object.getVersionCode();
      jsonGenerator.writeFieldName("versionCode");
      jsonGenerator.writeNumber(value);
    }
    if (object.getVersionName() != null) {
      Float value = object.getVersionName();
      jsonGenerator.writeFieldName("versionName");
      jsonGenerator.writeNumber(value);
    }
    // This must mirror the opening check so that the braces balance.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
