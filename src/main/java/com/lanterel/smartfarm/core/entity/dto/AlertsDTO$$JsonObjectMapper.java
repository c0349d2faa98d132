/*
 * Converts an AlertsDTO to and from JSON using Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands each value
 * to parseField. parseField matches the key, converts the current token to the setter's type and
 * passes unknown keys to the BaseDTO mapper. serialize writes every non-null getter under the same
 * keys, then lets the BaseDTO mapper add the inherited fields inside the same object before it is
 * closed. The four static mappers are looked up once and shared by every call, and nested survey,
 * file and issue-action values go through them.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AlertsDTO$$JsonObjectMapper extends JsonMapper<AlertsDTO> {
  /**
   * Mapper for the BaseDTO superclass, used for every key parseField does not match and for the
   * inherited fields written at the end of serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Nested mappers are fetched once when the class loads: the survey and file mappers handle each
   * array element, and the issue-action mapper handles a single object.
   */
  public static final JsonMapper<AlertSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(AlertSurveyDTO.class);
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  public static final JsonMapper<IssueActionDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ISSUEACTIONDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(IssueActionDTO.class);

  @Override
  public AlertsDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, but a non-object input discards it and
    // returns null.
    AlertsDTO instance = new AlertsDTO();
    // A fresh parser has no current token yet, so one step moves it onto the first token; a parser
    // already positioned by an outer mapper, as in the list loops, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty AlertsDTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, and the loop ends on this object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value; without this step parseField would read the name
      // token instead of the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren acts only when the parser still sits on a START_OBJECT or START_ARRAY. An
      // object or array value that parseField did not walk, such as one under an unknown key or an
      // object given for a list key, is passed over so the next pass lands on a key. After a list
      // has been walked to END_ARRAY it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are matched exactly and case-sensitively, and each branch reads the current token and
   * calls one setter, so a key repeated in the input keeps its last value.
   */
  @Override
  public void parseField(AlertsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      // getValueAsString(null) returns a string's text or the printed form of a number or boolean,
      // and null for a JSON null, object or array.
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("advice".equals(fieldName)) {
      instance.setAdvice(jsonParser.getValueAsString(null));
    } else if ("advisedDate".equals(fieldName)) {
      instance.setAdvisedDate(jsonParser.getValueAsString(null));
    } else if ("advisorName".equals(fieldName)) {
      instance.setAdvisorName(jsonParser.getValueAsString(null));
    } else if ("alertId".equals(fieldName)) {
      // The VALUE_NULL test keeps a JSON null as a null Integer, where getValueAsInt alone would
      // give 0. Strings are parsed, so "7" becomes 7 while "abc" becomes 0.
      instance.setAlertId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("alertSurveyDTO".equals(fieldName)) {
      // Only an array fills the list: a null, object or scalar value sets the field to null, and
      // an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AlertSurveyDTO> list = new ArrayList<AlertSurveyDTO>();
        // Each nextToken puts the parser on an element's first token for the nested mapper to
        // consume, and the loop stops on the closing bracket, so [{...},{...}] adds two items.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AlertSurveyDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setAlertSurveyDTO(list);
      } else {
        instance.setAlertSurveyDTO(null);
      }
    } else if ("alertTypeId".equals(fieldName)) {
      instance.setAlertTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("alert_id".equals(fieldName)) {
      // alert_id goes into its own field, so a payload holding both alertId and alert_id sets both
      // and neither overwrites the other.
      instance.setAlert_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("areaAffected".equals(fieldName)) {
      // Doubles follow the same null rule: null stays null, 12 becomes 12.0 and "2.5" becomes 2.5.
      instance.setAreaAffected(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("audiosUploaded".equals(fieldName)) {
      // getValueAsBoolean gives true for true and for any nonzero integer and false for 0, while a
      // JSON null stays null through the check.
      instance.setAudiosUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("closed".equals(fieldName)) {
      instance.setClosed(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("closedDate".equals(fieldName)) {
      instance.setClosedDate(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("fileDTO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<FileMasterDTO> list = new ArrayList<FileMasterDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FileMasterDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setFileDTO(list);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("infectedArea".equals(fieldName)) {
      instance.setInfectedArea(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("issueActionDTO".equals(fieldName)) {
      // There is no token check here: the nested mapper receives the current token as it is, JSON
      // null included, and its result is stored directly.
      instance.setIssueActionDTO(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ISSUEACTIONDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("issueMapperId".equals(fieldName)) {
      instance.setIssueMapperId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landId".equals(fieldName)) {
      instance.setLandId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("photos".equals(fieldName)) {
      instance.setPhotos(jsonParser.getValueAsString(null));
    } else if ("photosUploaded".equals(fieldName)) {
      instance.setPhotosUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("positive".equals(fieldName)) {
      instance.setPositive(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("reportedDate".equals(fieldName)) {
      instance.setReportedDate(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("voiceRecord".equals(fieldName)) {
      instance.setVoiceRecord(jsonParser.getValueAsString(null));
    } else {
      // Any other key goes to the BaseDTO mapper with the parser already on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false the caller supplies the braces, so these fields can be embedded in
   * an enclosing object; the BaseDTO call below relies on this to add its fields inside this one.
   */
  @Override
  public void serialize(AlertsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when non-null, so a null field and a missing key both read
    // back as null. Keys go out in ascending order, with the BaseDTO fields last.
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    if (object.getAdvice() != null) {
      jsonGenerator.writeStringField("advice", object.getAdvice());
    }
    if (object.getAdvisedDate() != null) {
      jsonGenerator.writeStringField("advisedDate", object.getAdvisedDate());
    }
    if (object.getAdvisorName() != null) {
      jsonGenerator.writeStringField("advisorName", object.getAdvisorName());
    }
    if (object.getAlertId() != null) {
      jsonGenerator.writeNumberField("alertId", object.getAlertId());
    }
    
    // A null list writes nothing for this key.
    List<AlertSurveyDTO> lalertSurveyDTO = object.getAlertSurveyDTO();
    if (lalertSurveyDTO != null) {
      // writeEndArray below closes an array this method never opens itself, so the helper must
      // leave the generator inside an open array under this key and return an iterator over the
      // list.
      Iterator send = FormTextUtils.sendAndIterate(jsonGenerator, "alertSurveyDTO", lalertSurveyDTO);
      while (send.hasNext()) {
      	AlertSurveyDTO listItem = (AlertSurveyDTO) send.next();
        // Null elements are dropped, so a three-item list with one null is written as two objects
        // and reads back shorter.
        if (listItem != null) {
          // Passing true makes the nested mapper write each element's own braces.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ALERTSURVEYDTO__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      // Runs even when every element was null, so such a list is written as an empty array.
      jsonGenerator.writeEndArray();
    }
    
    if (object.getAlertTypeId() != null) {
      jsonGenerator.writeNumberField("alertTypeId", object.getAlertTypeId());
    }
    if (object.getAlert_id() != null) {
      jsonGenerator.writeNumberField("alert_id", object.getAlert_id());
    }
    if (object.getAreaAffected() != null) {
      jsonGenerator.writeNumberField("areaAffected", object.getAreaAffected());
    }
    if (object.getAudiosUploaded() != null) {
      jsonGenerator.writeBooleanField("audiosUploaded", object.getAudiosUploaded());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getClosed() != null) {
      jsonGenerator.writeBooleanField("closed", object.getClosed());
    }
    if (object.getClosedDate() != null) {
      jsonGenerator.writeStringField("closedDate", object.getClosedDate());
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getElnoTor_id() != null) {
      jsonGenerator.writeNumberField("elnoTor_id", object.getElnoTor_id());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }
    if (object.getFarmer_id() != null) {
      jsonGenerator.writeNumberField("farmer_id", object.getFarmer_id());
    }
    
    List<FileMasterDTO> lfileDTO = object.getFileDTO();
    if (lfileDTO != null) {
      Iterator send = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", lfileDTO);
      while (send.hasNext()) {
      	FileMasterDTO listItem = (FileMasterDTO) send.next();
        if (listItem != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    if (object.getInfectedArea() != null) {
      jsonGenerator.writeNumberField("infectedArea", object.getInfectedArea());
    }
    if (object.getIssueActionDTO() != null) {
      // The key is written first because the nested call with true emits only the object value.
      jsonGenerator.writeFieldName("issueActionDTO");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_ISSUEACTIONDTO__JSONOBJECTMAPPER.serialize(object.getIssueActionDTO(), jsonGenerator, true);
    }
    if (object.getIssueMapperId() != null) {
      jsonGenerator.writeNumberField("issueMapperId", object.getIssueMapperId());
    }
    if (object.getLandId() != null) {
      jsonGenerator.writeNumberField("landId", object.getLandId());
    }
    if (object.getModified() != null) {
      jsonGenerator.writeBooleanField("modified", object.getModified());
    }
    if (object.getPhotos() != null) {
      jsonGenerator.writeStringField("photos", object.getPhotos());
    }
    if (object.getPhotosUploaded() != null) {
      jsonGenerator.writeBooleanField("photosUploaded", object.getPhotosUploaded());
    }
    if (object.getPositive() != null) {
      jsonGenerator.writeBooleanField("positive", object.getPositive());
    }
    if (object.getReportedDate() != null) {
      jsonGenerator.writeStringField("reportedDate", object.getReportedDate());
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeBooleanField("status", object.getStatus());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeBooleanField("synced", object.getSynced());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeNumberField("userId", object.getUserId());
    }
    if (object.getVoiceRecord() != null) {
      jsonGenerator.writeStringField("voiceRecord", object.getVoiceRecord());
    }
    // Runs after all AlertsDTO keys and before the closing brace, so the inherited fields land in
    // the same JSON object; false stops the parent from opening a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
