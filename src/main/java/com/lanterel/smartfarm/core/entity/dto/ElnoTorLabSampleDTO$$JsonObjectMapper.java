/*
 * Converts ElnoTorLabSampleDTO to and from JSON with the Jackson streaming API. parse walks one
 * object key by key and hands each key and its value to parseField, which calls the matching
 * setter or passes the key on to the BaseDTO mapper. The two list keys are read element by element
 * through the result mapper and the file mapper. serialize writes each non-null property, then has
 * the BaseDTO mapper add its fields to the same object before closing it. The three static mappers
 * are looked up once when the class loads and are shared by every call.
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

/**
 * Reads and writes ElnoTorLabSampleDTO. Keys not handled here go to the BaseDTO mapper, and
 * inherited fields are written into the same JSON object.
 */
public final class ElnoTorLabSampleDTO$$JsonObjectMapper extends JsonMapper<ElnoTorLabSampleDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  /**
   * Holds the ElnoTorLabSampleResultsDTO mapper, which parses and writes each element of
   * elnoTorLabSampleResultList.
   */
  public static final JsonMapper<ElnoTorLabSampleResultsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLERESULTSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorLabSampleResultsDTO.class);

  @Override
  public ElnoTorLabSampleDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorLabSampleDTO instance = new ElnoTorLabSampleDTO();
    // A fresh parser has no current token yet, so it is advanced once. A parser already on
    // START_OBJECT, as when this is called for an array element, is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including a JSON null, yields null. skipChildren consumes an
    // array value so the caller's parser ends up past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass sits on a FIELD_NAME and moves to its value before dispatch. For
    // {"sealNumber":"S1"} the loop reads FIELD_NAME sealNumber, advances to VALUE_STRING and sets
    // it, and the next nextToken returns END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, such as a nested value under
      // a key the base mapper ignores. After a list has been read the parser sits on END_ARRAY,
      // where skipChildren does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorLabSampleDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) gives the text of any scalar, so a number 12 becomes "12". A JSON
      // null or a nested object or array gives null.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // An explicit JSON null stays null rather than becoming 0. Other values go through Jackson's
      // int conversion, where a quoted "7" gives 7 and text that cannot be converted gives 0.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorLabSampleId".equals(fieldName)) {
      instance.setElnoTorLabSampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorLabSampleResultList".equals(fieldName)) {
      // Only a JSON array fills the list, and null or any other value clears it. An empty array
      // gives an empty list, which serialize writes back as [].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElnoTorLabSampleResultsDTO> collection1 = new ArrayList<ElnoTorLabSampleResultsDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper starts on the element's own token. A non-object element, such as
          // null, is added as a null entry.
          collection1.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLERESULTSDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setElnoTorLabSampleResultList(collection1);
      } else {
        instance.setElnoTorLabSampleResultList(null);
      }
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("fileDTO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileMasterDTO> collection2 = new ArrayList<FileMasterDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFileDTO(collection2);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("fileUploaded".equals(fieldName)) {
      // Jackson's boolean conversion treats a nonzero number or the string "true" as true, and
      // values it cannot convert as false.
      instance.setFileUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("labReportNumber".equals(fieldName)) {
      instance.setLabReportNumber(jsonParser.getValueAsString(null));
    } else if ("labResultsReceived".equals(fieldName)) {
      instance.setLabResultsReceived(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("resultRemarks".equals(fieldName)) {
      instance.setResultRemarks(jsonParser.getValueAsString(null));
    } else if ("resultsReceivedDate".equals(fieldName)) {
      instance.setResultsReceivedDate(jsonParser.getValueAsString(null));
    } else if ("sampleQuantity".equals(fieldName)) {
      instance.setSampleQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("sampleUnitId".equals(fieldName)) {
      instance.setSampleUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("samplingDate".equals(fieldName)) {
      instance.setSamplingDate(jsonParser.getValueAsString(null));
    } else if ("sealNumber".equals(fieldName)) {
      instance.setSealNumber(jsonParser.getValueAsString(null));
    } else if ("sentToLabDate".equals(fieldName)) {
      instance.setSentToLabDate(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // Every key not matched above reaches the base mapper, including BaseDTO's own keys and
      // unknown ones.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorLabSampleDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The flag is true when this object stands alone or is an element of a list. With false, the
    // caller writes the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out entirely, so after a round trip a missing key and an explicit
    // null cannot be told apart.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getElnoTorLabSampleId() != null) {
      jsonGenerator.writeNumberField("elnoTorLabSampleId", object.getElnoTorLabSampleId());
    }
    List<ElnoTorLabSampleResultsDTO> lista = object.getElnoTorLabSampleResultList();
    // A null list omits the key, while an empty list writes "elnoTorLabSampleResultList":[].
    if (lista != null) {
      jsonGenerator.writeFieldName("elnoTorLabSampleResultList");
      jsonGenerator.writeStartArray();
      for (ElnoTorLabSampleResultsDTO elnoTorLabSampleResultList1 : lista) {
        // Null elements are dropped, so a list [a, null, b] is written as two objects and reads
        // back with two entries.
        if (elnoTorLabSampleResultList1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPLABSAMPLERESULTSDTO__JSONOBJECTMAPPER.serialize(elnoTorLabSampleResultList1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getElnoTor_id() != null) {
      jsonGenerator.writeNumberField("elnoTor_id", object.getElnoTor_id());
    }
    List<FileMasterDTO> lista1 = object.getFileDTO();
    if (lista1 != null) {
      jsonGenerator.writeFieldName("fileDTO");
      jsonGenerator.writeStartArray();
      for (FileMasterDTO fileDTO1 : lista1) {
        if (fileDTO1 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(fileDTO1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFileUploaded() != null) {
      jsonGenerator.writeBooleanField("fileUploaded", object.getFileUploaded());
    }
    if (object.getLabReportNumber() != null) {
      jsonGenerator.writeStringField("labReportNumber", object.getLabReportNumber());
    }
    if (object.getLabResultsReceived() != null) {
      jsonGenerator.writeBooleanField("labResultsReceived", object.getLabResultsReceived());
    }
    if (object.getResultRemarks() != null) {
      jsonGenerator.writeStringField("resultRemarks", object.getResultRemarks());
    }
    if (object.getResultsReceivedDate() != null) {
      jsonGenerator.writeStringField("resultsReceivedDate", object.getResultsReceivedDate());
    }
    if (object.getSampleQuantity() != null) {
      jsonGenerator.writeNumberField("sampleQuantity", object.getSampleQuantity());
    }
    if (object.getSampleUnitId() != null) {
      jsonGenerator.writeNumberField("sampleUnitId", object.getSampleUnitId());
    }
    if (object.getSamplingDate() != null) {
      jsonGenerator.writeStringField("samplingDate", object.getSamplingDate());
    }
    if (object.getSealNumber() != null) {
      jsonGenerator.writeStringField("sealNumber", object.getSealNumber());
    }
    if (object.getSentToLabDate() != null) {
      jsonGenerator.writeStringField("sentToLabDate", object.getSentToLabDate());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeBooleanField("synced", object.getSynced());
    }
    // Passing false writes the BaseDTO fields inside this same object, after this class's own keys
    // and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
