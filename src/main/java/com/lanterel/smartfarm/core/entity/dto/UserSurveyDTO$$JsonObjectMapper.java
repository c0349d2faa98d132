/*
 * Converts UserSurveyDTO to and from JSON with Jackson's streaming API. parse reads one object and
 * routes each field through parseField, which converts the value by its type, builds the fileDTO
 * and surveyDatas lists through their element mappers and hands unknown names to the BaseDTO
 * mapper. serialize writes the non-null keys in alphabetical order, writes each list as an array
 * of nested objects, and finishes with the BaseDTO fields inside the same object. A key that is
 * absent and a key whose value is JSON null both leave the property null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserSurveyDTO$$JsonObjectMapper extends JsonMapper<UserSurveyDTO> {
  /**
   * Receives every name that parseField does not recognise, and with writeStartAndEnd false it
   * appends the inherited fields before the object is closed.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Element mapper for the fileDTO array, used when reading and when writing.
   */
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);

  /**
   * Element mapper for the surveyDatas array, used when reading and when writing.
   */
  public static final JsonMapper<UserSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSurveyDataDTO.class);

  @Override
  public UserSurveyDTO parse(JsonParser jsonParser) throws IOException {
    UserSurveyDTO instance = new UserSurveyDTO();
    // Moves a fresh parser onto its first token; when an outer mapper calls this, the parser
    // already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, scalar or array at this position yields null, and skipChildren passes over an
    // array's contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, which parseField expects as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, for example "comment": {},
      // which getValueAsString turns into null without consuming it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("approvalStatusId".equals(fieldName)) {
      // JSON null yields a null Integer; any other token goes to getIntValue, which throws for a
      // string such as "3".
      instance.setApprovalStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("capturedDate".equals(fieldName)) {
      // The captured date is kept as whatever text arrives: numbers and booleans become their
      // text, and null, objects or arrays become null.
      instance.setCapturedDate(jsonParser.getValueAsString((String) null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString((String) null));
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString((String) null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("fileDTO".equals(fieldName)) {
      // Only a JSON array builds a list, so [] gives an empty list while null or an object gives
      // null; elements are added in array order.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileMasterDTO> collection1 = new ArrayList<FileMasterDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FileMasterDTO item1;
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setFileDTO(collection1);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString((String) null));
    } else if ("latitude".equals(fieldName)) {
      // getDoubleValue also accepts integer tokens, so "latitude": 12 stores 12.0, while a quoted
      // number such as "12.5" throws instead.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("signatureCaptured".equals(fieldName)) {
      // Non-boolean tokens are coerced: a non-zero integer counts as true, and a string other than
      // "true" counts as false.
      instance.setSignatureCaptured(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("surveyDatas".equals(fieldName)) {
      // Handled the same way as fileDTO, but with its own list and its own mapper.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserSurveyDataDTO> collection2 = new ArrayList<UserSurveyDataDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserSurveyDataDTO item2;
          item2 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setSurveyDatas(collection2);
      } else {
        instance.setSurveyDatas(null);
      }
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("userSurveyId".equals(fieldName)) {
      instance.setUserSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd)
      throws IOException {
    // Nested use passes false, because the enclosing writer has already opened the object and will
    // close it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each property is written only when it is non-null, which also keeps the unboxing to int from
    // failing.
    if (object.getApprovalStatusId() != null) {
      int value = object.getApprovalStatusId();
      jsonGenerator.writeFieldName("approvalStatusId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getCapturedDate() != null) {
      String value = object.getCapturedDate();
      jsonGenerator.writeFieldName("capturedDate");
      jsonGenerator.writeString(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getComment() != null) {
      String value = object.getComment();
      jsonGenerator.writeFieldName("comment");
      jsonGenerator.writeString(value);
    }
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }

    List<FileMasterDTO> lslist = object.getFileDTO();
    if (lslist != null) {
      // Null entries in the file list are dropped, so a list of three with one null is written as
      // two objects; writeEndArray then closes the array.
      Iterator<FileMasterDTO> lslistIterator = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", lslist);
      while (lslistIterator.hasNext()) {
        FileMasterDTO lslistobject = lslistIterator.next();
        if (lslistobject != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(lslistobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getImageName() != null) {
      String value = object.getImageName();
      jsonGenerator.writeFieldName("imageName");
      jsonGenerator.writeString(value);
    }
    if (object.getLatitude() != null) {
      // latitude and longitude are written as doubles, so a stored 12 comes out as 12.0.
      double value = object.getLatitude();
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLongitude() != null) {
      double value = object.getLongitude();
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSignatureCaptured() != null) {
      boolean value = object.getSignatureCaptured();
      jsonGenerator.writeFieldName("signatureCaptured");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getSurveyClosed() != null) {
      boolean value = object.getSurveyClosed();
      jsonGenerator.writeFieldName("surveyClosed");
      jsonGenerator.writeBoolean(value);
    }

    List<UserSurveyDataDTO> lslist2 = object.getSurveyDatas();
    if (lslist2 != null) {
      Iterator<UserSurveyDataDTO> lslistIterator = FormTextUtils.sendAndIterate(jsonGenerator, "surveyDatas", lslist2);
      while (lslistIterator.hasNext()) {
        UserSurveyDataDTO lslistobject = lslistIterator.next();
        if (lslistobject != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERSURVEYDATADTO__JSONOBJECTMAPPER.serialize(lslistobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.getSurveyFormId() != null) {
      int value = object.getSurveyFormId();
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getUserId() != null) {
      int value = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUserSurveyId() != null) {
      int value = object.getUserSurveyId();
      jsonGenerator.writeFieldName("userSurveyId");
      jsonGenerator.writeNumber(value);
    }
    // Base-class fields follow the survey fields inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
