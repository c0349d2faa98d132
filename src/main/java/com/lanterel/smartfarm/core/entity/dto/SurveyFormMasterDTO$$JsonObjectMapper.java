package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads and writes SurveyFormMasterDTO, including both nested lists, through the element mappers
 * below. Keys it does not name are passed to the BaseDTO mapper, both when parsing and after the
 * own keys when serializing.
 */
public final class SurveyFormMasterDTO$$JsonObjectMapper extends JsonMapper<SurveyFormMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers are looked up once at class load and shared by every parse and serialize call.
   */
  public static final JsonMapper<SurveyFormLocationMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SurveyFormLocationMappingDTO.class);

  public static final JsonMapper<SurveyFormAttributeMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SurveyFormAttributeMasterDTO.class);

  /**
   * Returns null, not an empty DTO, when the current value is not a JSON object.
   */
  @Override
  public SurveyFormMasterDTO parse(JsonParser jp) throws IOException {
    SurveyFormMasterDTO instance = new SurveyFormMasterDTO();
    // The instance is built before the type check, so for non-object input it is simply dropped.
    if (((c) jp).c_3 == null) {
      jp.p();
    }
    if (((c) jp).c_3 != JsonToken.START_OBJECT) {
      jp.q();
      return null;
    }
    // Key order in the input does not matter. Each key is dispatched by name, and a repeated key
    // overwrites the earlier value.
    while (jp.p() != JsonToken.END_OBJECT) {
      String fieldName = jp.b();
      jp.p();
      parseField(instance, fieldName, jp);
      jp.q();
    }
    return instance;
  }

  /**
   * Sets at most one field per call. An unmatched name falls through to the BaseDTO mapper, so a
   * key spelled differently from these literals never sets the field here.
   */
  @Override
  public void parseField(SurveyFormMasterDTO instance, String fieldName, JsonParser jp)
      throws IOException {
    if ("approvalRequired".equals(fieldName)) {
      // An explicit JSON null maps to a null Boolean rather than false.
      instance.setApprovalRequired(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("canFillOut".equals(fieldName)) {
      instance.setCanFillOut(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("companyId".equals(fieldName)) {
      // Integer fields follow the same rule: JSON null gives null, never 0.
      instance.setCompanyId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("formDisplayName".equals(fieldName)) {
      // String fields have no VALUE_NULL check of their own, unlike the number and Boolean fields.
      instance.setFormDisplayName(jp.c(null));
    } else if ("formDisplayNameTrn".equals(fieldName)) {
      instance.setFormDisplayNameTrn(jp.c(null));
    } else if ("formIcon".equals(fieldName)) {
      instance.setFormIcon(jp.c(null));
    } else if ("formLevel".equals(fieldName)) {
      instance.setFormLevel(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("formName".equals(fieldName)) {
      instance.setFormName(jp.c(null));
    } else if ("formNameTrn".equals(fieldName)) {
      instance.setFormNameTrn(jp.c(null));
    } else if ("formSequence".equals(fieldName)) {
      instance.setFormSequence(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("formValid".equals(fieldName)) {
      instance.setFormValid(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("geoCoordinatesCapture".equals(fieldName)) {
      instance.setGeoCoordinatesCapture(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("imageCapture".equals(fieldName)) {
      instance.setImageCapture(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("includedInFR".equals(fieldName)) {
      instance.setIncludedInFR(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("masterSurveyFormId".equals(fieldName)) {
      instance.setMasterSurveyFormId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("multipleDataCapture".equals(fieldName)) {
      instance.setMultipleDataCapture(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("signatureRequired".equals(fieldName)) {
      instance.setSignatureRequired(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("signatureStatement".equals(fieldName)) {
      instance.setSignatureStatement(jp.c(null));
    } else if ("smsEnable".equals(fieldName)) {
      instance.setSmsEnable(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("surveyFormAttributeMasters".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null rather than leaving it
      // unchanged. An empty array yields an empty list.
      if (((c) jp).c_3 == JsonToken.START_ARRAY) {
        ArrayList<SurveyFormAttributeMasterDTO> collection1 = new ArrayList<SurveyFormAttributeMasterDTO>();
        while (jp.p() != JsonToken.END_ARRAY) {
          SurveyFormAttributeMasterDTO item1;
          // The result is added as returned, without a null check, so the list can hold null
          // elements.
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.setSurveyFormAttributeMasters(collection1);
      } else {
        instance.setSurveyFormAttributeMasters(null);
      }
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("surveyFormLocationMappings".equals(fieldName)) {
      if (((c) jp).c_3 == JsonToken.START_ARRAY) {
        ArrayList<SurveyFormLocationMappingDTO> collection1 = new ArrayList<SurveyFormLocationMappingDTO>();
        while (jp.p() != JsonToken.END_ARRAY) {
          SurveyFormLocationMappingDTO item1;
          // SurveyFormLocationMappingDTO's mapper returns null for an element that is not an
          // object, and that null is added to the list.
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.setSurveyFormLocationMappings(collection1);
      } else {
        instance.setSurveyFormLocationMappings(null);
      }
    } else if ("surveyFormTypeId".equals(fieldName)) {
      instance.setSurveyFormTypeId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("userConsent".equals(fieldName)) {
      instance.setUserConsent(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.k() : null);
    } else if ("validTill".equals(fieldName)) {
      instance.setValidTill(jp.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  /**
   * Keys are written in a fixed order, and only non-null fields are emitted. A field set to null
   * is therefore indistinguishable from a missing one after a round trip.
   */
  @Override
  public void serialize(SurveyFormMasterDTO object, JsonGenerator jgen, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jgen.h();
    }
    // Null check first, because assigning a null Boolean to boolean throws NullPointerException.
    if (object.getApprovalRequired() != null) {
      boolean value = object.getApprovalRequired();
      jgen.b("approvalRequired");
      jgen.a(value);
    }
    if (object.getCanFillOut() != null) {
      boolean value = object.getCanFillOut();
      jgen.b("canFillOut");
      jgen.a(value);
    }
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jgen.b("companyId");
      jgen.a(value);
    }
    if (object.getFormDisplayName() != null) {
      jgen.b("formDisplayName");
      jgen.d(((String) object.getFormDisplayName()));
    }
    if (object.getFormDisplayNameTrn() != null) {
      jgen.b("formDisplayNameTrn");
      jgen.d(((String) object.getFormDisplayNameTrn()));
    }
    if (object.getFormIcon() != null) {
      jgen.b("formIcon");
      jgen.d(((String) object.getFormIcon()));
    }
    if (object.getFormLevel() != null) {
      int value = object.getFormLevel();
      jgen.b("formLevel");
      jgen.a(value);
    }
    if (object.getFormName() != null) {
      jgen.b("formName");
      jgen.d(((String) object.getFormName()));
    }
    if (object.getFormNameTrn() != null) {
      jgen.b("formNameTrn");
      jgen.d(((String) object.getFormNameTrn()));
    }
    if (object.getFormSequence() != null) {
      int value = object.getFormSequence();
      jgen.b("formSequence");
      jgen.a(value);
    }
    if (object.getFormValid() != null) {
      boolean value = object.getFormValid();
      jgen.b("formValid");
      jgen.a(value);
    }
    if (object.getGeoCoordinatesCapture() != null) {
      boolean value = object.getGeoCoordinatesCapture();
      jgen.b("geoCoordinatesCapture");
      jgen.a(value);
    }
    if (object.getImageCapture() != null) {
      boolean value = object.getImageCapture();
      jgen.b("imageCapture");
      jgen.a(value);
    }
    if (object.getIncludedInFR() != null) {
      boolean value = object.getIncludedInFR();
      jgen.b("includedInFR");
      jgen.a(value);
    }
    if (object.getMasterSurveyFormId() != null) {
      int value = object.getMasterSurveyFormId();
      jgen.b("masterSurveyFormId");
      jgen.a(value);
    }
    if (object.getMultipleDataCapture() != null) {
      boolean value = object.getMultipleDataCapture();
      jgen.b("multipleDataCapture");
      jgen.a(value);
    }
    if (object.getSignatureRequired() != null) {
      boolean value = object.getSignatureRequired();
      jgen.b("signatureRequired");
      jgen.a(value);
    }
    if (object.getSignatureStatement() != null) {
      jgen.b("signatureStatement");
      jgen.d(((String) object.getSignatureStatement()));
    }
    if (object.getSmsEnable() != null) {
      boolean value = object.getSmsEnable();
      jgen.b("smsEnable");
      jgen.a(value);
    }
    // A null list writes no key at all. An empty list still goes through sendAndIterate.
    java.util.List<SurveyFormAttributeMasterDTO> lists = object.getSurveyFormAttributeMasters();
    if (lists != null) {
      Iterator iterator0 = FormTextUtils.sendAndIterate(jgen, "surveyFormAttributeMasters", lists);
      while (iterator0.hasNext()) {
        SurveyFormAttributeMasterDTO item0;
        item0 = (SurveyFormAttributeMasterDTO) iterator0.next();
        // Null elements are skipped, so a list parsed with null entries comes back shorter after a
        // round trip.
        if (item0 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER.serialize(item0, jgen, true);
        }
      }
      jgen.a();
    }
    if (object.getSurveyFormId() != null) {
      int value = object.getSurveyFormId();
      jgen.b("surveyFormId");
      jgen.a(value);
    }
    java.util.List<SurveyFormLocationMappingDTO> lists2 = object.getSurveyFormLocationMappings();
    if (lists2 != null) {
      Iterator iterator2 = FormTextUtils.sendAndIterate(jgen, "surveyFormLocationMappings", lists2);
      while (iterator2.hasNext()) {
        SurveyFormLocationMappingDTO item2;
        item2 = (SurveyFormLocationMappingDTO) iterator2.next();
        // Null location mappings are skipped in the same way.
        if (item2 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.serialize(item2, jgen, true);
        }
      }
      jgen.a();
    }
    if (object.getSurveyFormTypeId() != null) {
      int value = object.getSurveyFormTypeId();
      jgen.b("surveyFormTypeId");
      jgen.a(value);
    }
    if (object.getUserConsent() != null) {
      boolean value = object.getUserConsent();
      jgen.b("userConsent");
      jgen.a(value);
    }
    if (object.getValidTill() != null) {
      jgen.b("validTill");
      jgen.d(((String) object.getValidTill()));
    }
    // BaseDTO keys go into the same object after this class's keys. Passing false keeps the parent
    // from writing its own start and end.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.b();
    }
  }
}
