/*
 * Converts UsersDTO to and from JSON with a Jackson streaming parser and generator, in
 * LoganSquare's JsonMapper form. parse walks one JSON object and hands each key to parseField with
 * the parser already on that key's value. parseField fills the matching setter, builds the two
 * nested lists with the ScreenMasterDTO and UserOperationDTO mappers, and passes any other key to
 * the BaseDTO mapper. serialize writes each non-null property under the same key names, then lets
 * the BaseDTO mapper add its fields inside the same open object. The three mapper fields are
 * looked up once, when the class is initialised, and every call shares them.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UsersDTO$$JsonObjectMapper extends JsonMapper<UsersDTO> {
  /**
   * Mapper for the inherited BaseDTO properties. parseField falls back to it for unmatched keys,
   * and serialize calls it with writeStartAndEnd false so its fields land inside this object's
   * braces.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers for the two list properties; each list element is parsed and written as a
   * complete object of its own.
   */
  public static final JsonMapper<UserOperationDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USEROPERATIONDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserOperationDTO.class);
  public static final JsonMapper<ScreenMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScreenMasterDTO.class);

  /**
   * Returns null rather than an empty instance when the value is not a JSON object. Any other
   * token, such as an array or a scalar, has its children skipped so a caller reading an enclosing
   * array stays aligned.
   */
  @Override
  public UsersDTO parse(JsonParser jsonParser) throws IOException {
    UsersDTO instance = new UsersDTO();
    // A fresh parser has no current token, so the first token is read here. A parser already
    // inside a document, as when this is called for a list element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME and then steps to its value, so parseField sees the value
    // token. For {"userId":7} the name is userId and the current token is VALUE_NUMBER_INT 7.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Suppose parseField left the parser on the START_OBJECT or START_ARRAY of a value it did
      // not consume. This then jumps to the matching end, so the next nextToken reads the
      // following key. After a consumed list the parser sits on END_ARRAY, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Expects the parser on the value token of fieldName. Numeric and boolean keys turn a JSON null
   * into null and read anything else with Jackson's coercing getters, so {"level":"3"} gives 3
   * while {"level":"x"} or {"level":[]} give 0. String keys use getValueAsString(null), which
   * yields null for a JSON null.
   */
  @Override
  public void parseField(UsersDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("areaUnitId".equals(fieldName)) {
      instance.setAreaUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("dbBackupFlag".equals(fieldName)) {
      instance.setDbBackupFlag(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) (jsonParser.getValueAsBoolean()) : null);
    } else if ("dbBackupInterval".equals(fieldName)) {
      instance.setDbBackupInterval(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    } else if ("farmersPerSync".equals(fieldName)) {
      instance.setFarmersPerSync(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    } else if ("forceApkUpdate".equals(fieldName)) {
      instance.setForceApkUpdate(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) (jsonParser.getValueAsBoolean()) : null);
    } else if ("forceClearData".equals(fieldName)) {
      instance.setForceClearData(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) (jsonParser.getValueAsBoolean()) : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    } else if ("level".equals(fieldName)) {
      instance.setLevel(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("loginName".equals(fieldName)) {
      instance.setLoginName(jsonParser.getValueAsString(null));
    } else if ("phone".equals(fieldName)) {
      instance.setPhone(jsonParser.getValueAsString(null));
    } else if ("plantUnitId".equals(fieldName)) {
      instance.setPlantUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("preferredLanguageCode".equals(fieldName)) {
      instance.setPreferredLanguageCode(jsonParser.getValueAsString(null));
    } else if ("preferredLocale".equals(fieldName)) {
      instance.setPreferredLocale(jsonParser.getValueAsString(null));
    } else if ("role".equals(fieldName)) {
      instance.setRole(jsonParser.getValueAsString(null));
    } else if ("screenMasterDTOList".equals(fieldName)) {
      // Only a JSON array produces a list; null, an object or a scalar set the property to null.
      // Thus null means absent or not an array, while [] gives an empty list. An object value left
      // here is skipped afterwards by parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ScreenMasterDTO> list = new ArrayList<ScreenMasterDTO>();
        // Each element goes to the ScreenMasterDTO mapper with the parser on its first token. An
        // element that is not an object, like 5 in [{...},5], is skipped there and added as a null
        // entry, so the list keeps one slot per array element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setScreenMasterDTOList(list);
      } else {
        instance.setScreenMasterDTOList(null);
      }
    } else if ("serverDate".equals(fieldName)) {
      instance.setServerDate(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Long) (jsonParser.getValueAsLong()) : null);
    } else if ("syncCycleInHours".equals(fieldName)) {
      instance.setSyncCycleInHours(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("syncStartDate".equals(fieldName)) {
      instance.setSyncStartDate(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Long) (jsonParser.getValueAsLong()) : null);
    } else if ("timeZoneCode".equals(fieldName)) {
      instance.setTimeZoneCode(jsonParser.getValueAsString(null));
    } else if ("timeZoneMobile".equals(fieldName)) {
      instance.setTimeZoneMobile(jsonParser.getValueAsString(null));
    } else if ("timeZoneName".equals(fieldName)) {
      instance.setTimeZoneName(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("userImage".equals(fieldName)) {
      instance.setUserImage(jsonParser.getValueAsString(null));
    } else if ("userOperationDTOList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserOperationDTO> list = new ArrayList<UserOperationDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USEROPERATIONDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setUserOperationDTOList(list);
      } else {
        instance.setUserOperationDTOList(null);
      }
    } else if ("utcOffSet".equals(fieldName)) {
      instance.setUtcOffSet(jsonParser.getValueAsString(null));
    } else {
      // Keys not matched above are passed to the BaseDTO mapper with the parser still on their
      // value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false, a caller can write these properties into an object it has already
   * opened. A null property writes nothing, not even its key. With only userId 7 and role "admin"
   * set, the output is {"role":"admin","userId":7} followed by any BaseDTO fields.
   */
  @Override
  public void serialize(UsersDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getAreaUnitId() != null) {
      Integer lresult = object.getAreaUnitId();
      jsonGenerator.writeFieldName("areaUnitId");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getDbBackupFlag() != null) {
      Boolean lresult = object.getDbBackupFlag();
      jsonGenerator.writeFieldName("dbBackupFlag");
      jsonGenerator.writeBoolean(lresult);
    }
    
    if (object.getDbBackupInterval() != null) {
      Integer lresult = object.getDbBackupInterval();
      jsonGenerator.writeFieldName("dbBackupInterval");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getEmail() != null) {
      jsonGenerator.writeFieldName("email");
      jsonGenerator.writeString(object.getEmail());
    }
    
    if (object.getFarmersPerSync() != null) {
      Integer lresult = object.getFarmersPerSync();
      jsonGenerator.writeFieldName("farmersPerSync");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getFirstName() != null) {
      jsonGenerator.writeFieldName("firstName");
      jsonGenerator.writeString(object.getFirstName());
    }
    
    if (object.getForceApkUpdate() != null) {
      Boolean lresult = object.getForceApkUpdate();
      jsonGenerator.writeFieldName("forceApkUpdate");
      jsonGenerator.writeBoolean(lresult);
    }
    
    if (object.getForceClearData() != null) {
      Boolean lresult = object.getForceClearData();
      jsonGenerator.writeFieldName("forceClearData");
      jsonGenerator.writeBoolean(lresult);
    }
    
    if (object.getGeoId() != null) {
      Integer lresult = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getLastName() != null) {
      jsonGenerator.writeFieldName("lastName");
      jsonGenerator.writeString(object.getLastName());
    }
    
    if (object.getLevel() != null) {
      Integer lresult = object.getLevel();
      jsonGenerator.writeFieldName("level");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getLoginName() != null) {
      jsonGenerator.writeFieldName("loginName");
      jsonGenerator.writeString(object.getLoginName());
    }
    
    if (object.getPhone() != null) {
      jsonGenerator.writeFieldName("phone");
      jsonGenerator.writeString(object.getPhone());
    }
    
    if (object.getPlantUnitId() != null) {
      Integer lresult = object.getPlantUnitId();
      jsonGenerator.writeFieldName("plantUnitId");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getPreferredLanguageCode() != null) {
      jsonGenerator.writeFieldName("preferredLanguageCode");
      jsonGenerator.writeString(object.getPreferredLanguageCode());
    }
    
    if (object.getPreferredLocale() != null) {
      jsonGenerator.writeFieldName("preferredLocale");
      jsonGenerator.writeString(object.getPreferredLocale());
    }
    
    if (object.getRole() != null) {
      jsonGenerator.writeFieldName("role");
      jsonGenerator.writeString(object.getRole());
    }
    
    // The list is read once into a local, so the null check and the loop see the same reference. A
    // null list omits the key; an empty list writes [].
    List<ScreenMasterDTO> screenMasterDTOList = object.getScreenMasterDTOList();
    if (screenMasterDTOList != null) {
      jsonGenerator.writeFieldName("screenMasterDTOList");
      jsonGenerator.writeStartArray();
      for (ScreenMasterDTO screenMasterDTOListResult : screenMasterDTOList) {
        // Null entries are dropped, so a list [a, null, b] is written as a two-element array and
        // parses back as two entries. Each element is written with its own braces.
        if (screenMasterDTOListResult != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SCREENMASTERDTO__JSONOBJECTMAPPER.serialize(screenMasterDTOListResult, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    if (object.getServerDate() != null) {
      Long lresult = object.getServerDate();
      jsonGenerator.writeFieldName("serverDate");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getSyncCycleInHours() != null) {
      Integer lresult = object.getSyncCycleInHours();
      jsonGenerator.writeFieldName("syncCycleInHours");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getSyncStartDate() != null) {
      Long lresult = object.getSyncStartDate();
      jsonGenerator.writeFieldName("syncStartDate");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getTimeZoneCode() != null) {
      jsonGenerator.writeFieldName("timeZoneCode");
      jsonGenerator.writeString(object.getTimeZoneCode());
    }
    
    if (object.getTimeZoneMobile() != null) {
      jsonGenerator.writeFieldName("timeZoneMobile");
      jsonGenerator.writeString(object.getTimeZoneMobile());
    }
    
    if (object.getTimeZoneName() != null) {
      jsonGenerator.writeFieldName("timeZoneName");
      jsonGenerator.writeString(object.getTimeZoneName());
    }
    
    if (object.getUserId() != null) {
      Integer lresult = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getUserImage() != null) {
      jsonGenerator.writeFieldName("userImage");
      jsonGenerator.writeString(object.getUserImage());
    }
    
    List<UserOperationDTO> userOperationDTOList = object.getUserOperationDTOList();
    if (userOperationDTOList != null) {
      jsonGenerator.writeFieldName("userOperationDTOList");
      jsonGenerator.writeStartArray();
      for (UserOperationDTO userOperationDTOListResult : userOperationDTOList) {
        if (userOperationDTOListResult != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USEROPERATIONDTO__JSONOBJECTMAPPER.serialize(userOperationDTOListResult, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    if (object.getUtcOffSet() != null) {
      jsonGenerator.writeFieldName("utcOffSet");
      jsonGenerator.writeString(object.getUtcOffSet());
    }
    
    // BaseDTO fields are appended after this class's fields and before the closing brace. This
    // call must stay ahead of writeEndObject, or those fields would land outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
