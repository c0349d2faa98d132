package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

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
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  public static final JsonMapper<ElnoTorApplicationSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElnoTorApplicationSurveyDataDTO.class);

  @Override
  public ElnoTorApplicationSurveyDTO parse(g_2 jsonParser) throws IOException {
    ElnoTorApplicationSurveyDTO instance = new ElnoTorApplicationSurveyDTO();
    // When c_3 is null, p() is called once before the START_OBJECT check.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any other value, including VALUE_NULL, an array or a scalar, makes parse return null after
    // q(), so callers and list loops must accept a null result.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationSurveyDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    // Each Integer key turns VALUE_NULL into null instead of calling m().
    if ("_id".equals(fieldName)) {
      instance.set_id(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("elnoTorApplicationSurveyDataList".equals(fieldName)) {
      // Anything other than START_ARRAY, including null or an object, sets the list to null. An
      // empty array gives an empty list, not null.
      if (((c) jsonParser).c_3 == j_2.START_ARRAY) {
        List<ElnoTorApplicationSurveyDataDTO> list = new ArrayList<ElnoTorApplicationSurveyDataDTO>();
        while (jsonParser.p() != j_2.END_ARRAY) {
          ElnoTorApplicationSurveyDataDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser);
          // A non-object item comes back from parse as null and is still added, so the list can
          // hold null entries.
          list.add(item);
        }
        instance.setElnoTorApplicationSurveyDataList(list);
      } else {
        instance.setElnoTorApplicationSurveyDataList(null);
      }
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      instance.setElnoTorApplicationSurveyId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("elnoTorApplication_id".equals(fieldName)) {
      instance.setElnoTorApplication_id(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("fileDTO".equals(fieldName)) {
      if (((c) jsonParser).c_3 == j_2.START_ARRAY) {
        List<FileMasterDTO> list = new ArrayList<FileMasterDTO>();
        while (jsonParser.p() != j_2.END_ARRAY) {
          FileMasterDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.setFileDTO(list);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.l(): null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.l(): null);
    } else if ("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else {
      // Keys not matched above, including unknown ones, go to the BaseDTO mapper, so BaseDTO
      // fields are filled from the same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationSurveyDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped rather than written as JSON null, so a JSON null read in comes back
    // out as a missing key.
    if (object.get_id() != null) {
      jsonGenerator.b("_id");
      jsonGenerator.a(object.get_id());
    }
    if (object.getCapturedDate() != null) {
      jsonGenerator.b("capturedDate");
      jsonGenerator.d(object.getCapturedDate());
    }
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getElnoTorApplicationId() != null) {
      jsonGenerator.b("elnoTorApplicationId");
      jsonGenerator.a(object.getElnoTorApplicationId());
    }
    List<ElnoTorApplicationSurveyDataDTO> surveyDataList = object.getElnoTorApplicationSurveyDataList();
    if (surveyDataList != null) {
      Iterator<ElnoTorApplicationSurveyDataDTO> surveyDataIterator = FormTextUtils.sendAndIterate(jsonGenerator, "elnoTorApplicationSurveyDataList", surveyDataList);
      while (surveyDataIterator.hasNext()) {
        ElnoTorApplicationSurveyDataDTO surveyData = surveyDataIterator.next();
        // Null items are left out of the array, so its length can be smaller than the list size. A
        // list parsed with null entries therefore shrinks on a round trip.
        if (surveyData != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FARMERCROPAPPLICATIONSURVEYDATADTO__JSONOBJECTMAPPER.serialize(surveyData, jsonGenerator, true);
        }
      }
      jsonGenerator.a();
    }
    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.b("elnoTorApplicationSurveyId");
      jsonGenerator.a(object.getElnoTorApplicationSurveyId());
    }
    if (object.getElnoTorApplication_id() != null) {
      jsonGenerator.b("elnoTorApplication_id");
      jsonGenerator.a(object.getElnoTorApplication_id());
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
      jsonGenerator.a();
    }
    if (object.getLatitude() != null) {
      jsonGenerator.b("latitude");
      jsonGenerator.a(object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.b("longitude");
      jsonGenerator.a(object.getLongitude());
    }
    if (object.getSurveyClosed() != null) {
      jsonGenerator.b("surveyClosed");
      jsonGenerator.a(object.getSurveyClosed());
    }
    if (object.getSurveyFormId() != null) {
      jsonGenerator.b("surveyFormId");
      jsonGenerator.a(object.getSurveyFormId());
    }
    // Passing false keeps BaseDTO keys inside this object's braces instead of starting a nested
    // object. They are always written after this class's own keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
