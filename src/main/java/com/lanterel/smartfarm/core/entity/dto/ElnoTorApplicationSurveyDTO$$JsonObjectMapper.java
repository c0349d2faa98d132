/*
 * Converts ElnoTorApplicationSurveyDTO to and from JSON using Jackson's streaming parser and
 * generator under LoganSquare's JsonMapper contract. parse checks that the input is an object,
 * then passes each key and its value token to parseField. parseField sets the matching property,
 * or passes keys it does not know to the BaseDTO mapper. The two nested lists are read and written
 * item by item through the static mappers for ElnoTorApplicationSurveyDataDTO and FileMasterDTO.
 * serialize writes only the non-null properties, then has the BaseDTO mapper add its fields to the
 * same object.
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

public final class ElnoTorApplicationSurveyDTO$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationSurveyDTO> {
  /**
   * These mappers are looked up once, when the class loads, so LoganSquare must be able to resolve
   * BaseDTO, FileMasterDTO and ElnoTorApplicationSurveyDataDTO at that point.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for each entry of the fileDTO list, used both when parsing and when serializing.
   */
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  /**
   * Despite its name, this holds the mapper for ElnoTorApplicationSurveyDataDTO, and it parses and
   * writes each entry of elnoTorApplicationSurveyDataList.
   */
  public static final JsonMapper<ElnoTorApplicationSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorApplicationSurveyDataDTO.class);

  /**
   * Reads one JSON object and returns a new DTO. On return the parser sits on that object's
   * END_OBJECT, which lets a list loop call nextToken to reach the next item.
   */
  @Override
  public ElnoTorApplicationSurveyDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationSurveyDTO instance = new ElnoTorApplicationSurveyDTO();
    // When getCurrentToken() is null, nextToken() is called once before the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, including VALUE_NULL, an array or a scalar, makes parse return null after
    // skipChildren(), so callers and list loops must accept a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME. The loop stops at this object's own END_OBJECT because
    // every nested value is either consumed or skipped inside the pass.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value token, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, for example one under a key
      // the BaseDTO mapper does not consume. After a fully read list the token is END_ARRAY, and
      // this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Sets one property from the value token under fieldName. The keys listed here are checked
   * before the BaseDTO mapper is consulted, so a key that both classes know is taken by this
   * class.
   */
  @Override
  public void parseField(ElnoTorApplicationSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each Integer key turns VALUE_NULL into null instead of calling getValueAsInt().
    if ("_id".equals(fieldName)) {
      instance.set_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("elnoTorApplicationSurveyDataList".equals(fieldName)) {
      // An empty array gives an empty list, not null. The array [{...}, null] gives a two-entry
      // list whose second entry is null, because the item mapper returns null for any non-object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ElnoTorApplicationSurveyDataDTO> list = new ArrayList<ElnoTorApplicationSurveyDataDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ElnoTorApplicationSurveyDataDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setElnoTorApplicationSurveyDataList(list);
      } else {
        instance.setElnoTorApplicationSurveyDataList(null);
      }
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      instance.setElnoTorApplicationSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("elnoTorApplication_id".equals(fieldName)) {
      instance.setElnoTorApplication_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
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
    } else if ("latitude".equals(fieldName)) {
      // Latitude and longitude are read with getValueAsDouble, so a JSON integer such as 12
      // becomes 12.0.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble(): null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble(): null);
    } else if ("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null);
    } else {
      // A key not matched above goes to the BaseDTO mapper, with the parser still positioned on
      // its value token.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Writes the DTO's fields. When writeStartAndEnd is false, only the key/value pairs are written,
   * so they can be embedded in an object the caller has already opened.
   */
  @Override
  public void serialize(ElnoTorApplicationSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is left out rather than written as JSON null, so after a round trip an
    // absent key and a null-valued key give the same result.
    if (object.get_id() != null) {
      jsonGenerator.writeFieldName("_id");
      jsonGenerator.writeNumber(object.get_id());
    }
    if (object.getCapturedDate() != null) {
      jsonGenerator.writeFieldName("capturedDate");
      jsonGenerator.writeString(object.getCapturedDate());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getElnoTorApplicationId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationId());
    }
    // Null entries are skipped on output, so a parsed list [a, null] is written back as a one-item
    // array. The writeEndArray below runs only when the list itself is non-null.
    List<ElnoTorApplicationSurveyDataDTO> surveyDataList = object.getElnoTorApplicationSurveyDataList();
    if (surveyDataList != null) {
      Iterator<ElnoTorApplicationSurveyDataDTO> surveyDataIterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorApplicationSurveyDataList", surveyDataList);
      while (surveyDataIterator.hasNext()) {
        ElnoTorApplicationSurveyDataDTO surveyData = surveyDataIterator.next();
        if (surveyData != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER.serialize(surveyData, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyId());
    }
    if (object.getElnoTorApplication_id() != null) {
      jsonGenerator.writeFieldName("elnoTorApplication_id");
      jsonGenerator.writeNumber(object.getElnoTorApplication_id());
    }
    List<FileMasterDTO> fileList = object.getFileDTO();
    if (fileList != null) {
      Iterator<FileMasterDTO> fileIterator = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", fileList);
      while (fileIterator.hasNext()) {
        FileMasterDTO file = fileIterator.next();
        if (file != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(file, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(object.getLongitude());
    }
    if (object.getSurveyClosed() != null) {
      jsonGenerator.writeFieldName("surveyClosed");
      jsonGenerator.writeNumber(object.getSurveyClosed());
    }
    if (object.getSurveyFormId() != null) {
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(object.getSurveyFormId());
    }
    // BaseDTO fields are written after this class's fields, inside the same braces, because the
    // parent call passes writeStartAndEnd as false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
