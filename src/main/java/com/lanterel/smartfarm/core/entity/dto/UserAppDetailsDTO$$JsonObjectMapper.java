/*
 * Reads and writes UserAppDetailsDTO as one JSON object holding its ten own keys plus those
 * handled by the BaseDTO mapper. parse moves the parser onto each value and calls parseField,
 * which sets the matching property or passes the key to the parent mapper. serialize writes each
 * non-null property, numbers and booleans in their JSON types, then has the parent add its entries
 * inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserAppDetailsDTO$$JsonObjectMapper extends JsonMapper<UserAppDetailsDTO> {

  /**
   * Static and shared across calls. Any key not matched in parseField goes to it, and it writes
   * the inherited fields at the end of serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserAppDetailsDTO parse(JsonParser jsonParser) throws IOException {
    UserAppDetailsDTO instance = new UserAppDetailsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object input, such as an array or scalar, is skipped and the caller gets null, not
      // an empty DTO.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name and steps onto its value. It ends with skipChildren, so a
    // nested object or array that parseField leaves unread is skipped whole instead of being read
    // as sibling keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserAppDetailsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appVersion".equals(fieldName)) {
      instance.setAppVersion(jsonParser.getValueAsString(null));
    } else if ("applicationName".equals(fieldName)) {
      instance.setApplicationName(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // Only JSON null gives a null id. getIntValue throws on a string such as "5" or on a value
      // beyond int range such as 3000000000.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("dbBackupFlag".equals(fieldName)) {
      // A boolean is true for true, the string "true" or a nonzero integer, and false for 0 and
      // most other strings. JSON null keeps the property null.
      instance.setDbBackupFlag(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("dbBackupInterval".equals(fieldName)) {
      instance.setDbBackupInterval(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("fCMRegistrationKey".equals(fieldName)) {
      instance.setfCMRegistrationKey(jsonParser.getValueAsString(null));
    } else if ("forceApkUpdate".equals(fieldName)) {
      instance.setForceApkUpdate(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("forceClearData".equals(fieldName)) {
      instance.setForceClearData(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("userAppDetailId".equals(fieldName)) {
      instance.setUserAppDetailId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else {
      // This branch is last, so the parent never sees a key matched above.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserAppDetailsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are skipped, so a false flag is written but a null one is absent.
    if (object.getAppVersion() != null) {
      jsonGenerator.writeFieldName("appVersion");
      jsonGenerator.writeString(object.getAppVersion());
    }
    if (object.getApplicationName() != null) {
      jsonGenerator.writeFieldName("applicationName");
      jsonGenerator.writeString(object.getApplicationName());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId());
    }
    if (object.getDbBackupFlag() != null) {
      jsonGenerator.writeFieldName("dbBackupFlag");
      jsonGenerator.writeBoolean(object.getDbBackupFlag());
    }
    if (object.getDbBackupInterval() != null) {
      jsonGenerator.writeFieldName("dbBackupInterval");
      jsonGenerator.writeNumber(object.getDbBackupInterval());
    }
    if (object.getfCMRegistrationKey() != null) {
      jsonGenerator.writeFieldName("fCMRegistrationKey");
      jsonGenerator.writeString(object.getfCMRegistrationKey());
    }
    if (object.getForceApkUpdate() != null) {
      jsonGenerator.writeFieldName("forceApkUpdate");
      jsonGenerator.writeBoolean(object.getForceApkUpdate());
    }
    if (object.getForceClearData() != null) {
      jsonGenerator.writeFieldName("forceClearData");
      jsonGenerator.writeBoolean(object.getForceClearData());
    }
    if (object.getUserAppDetailId() != null) {
      jsonGenerator.writeFieldName("userAppDetailId");
      jsonGenerator.writeNumber(object.getUserAppDetailId());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(object.getUserId());
    }

    // Passing false stops the parent from writing its own start and end, so its fields join this
    // object after userId.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
