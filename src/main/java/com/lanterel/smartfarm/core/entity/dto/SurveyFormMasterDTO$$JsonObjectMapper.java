/*
 * Converts SurveyFormMasterDTO to and from JSON, including its two nested lists of attribute and
 * location-mapping objects. parse reads one JSON object, advancing onto each value and handing it
 * to parseField, which matches the key, converts the value by its type and passes unknown keys to
 * the BaseDTO mapper. serialize writes each non-null property in key order, writes each list as an
 * array through the nested mappers, and then lets the BaseDTO mapper add its fields to the same
 * object.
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

public final class SurveyFormMasterDTO$$JsonObjectMapper extends JsonMapper<SurveyFormMasterDTO> {
  /**
   * Fetched once at class load; it receives every key not matched in parseField and writes the
   * inherited fields at the end of serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for the elements of surveyFormLocationMappings, used in both directions.
   */
  public static final JsonMapper<SurveyFormLocationMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SurveyFormLocationMappingDTO.class);

  /**
   * Mapper for the elements of surveyFormAttributeMasters, used in both directions.
   */
  public static final JsonMapper<SurveyFormAttributeMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SurveyFormAttributeMasterDTO.class);

  @Override
  public SurveyFormMasterDTO parse(JsonParser jp) throws IOException {
    SurveyFormMasterDTO instance = new SurveyFormMasterDTO();
    // A fresh parser has no current token, so it is first moved onto the opening token.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A non-object value such as JSON null or an array is skipped whole and produces null.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Steps from the key to its value before parseField; the following skipChildren passes over
      // an object or array value that parseField did not consume, so the next nextToken lands on
      // the next key. After a list has been read the parser already sits on END_ARRAY, and
      // skipChildren leaves it there.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormMasterDTO instance, String fieldName, JsonParser jp)
      throws IOException {
    if ("approvalRequired".equals(fieldName)) {
      // Booleans keep three states: JSON null gives null, otherwise getValueAsBoolean converts, so
      // true or 1 gives true while false, 0 or "yes" gives false.
      instance.setApprovalRequired(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("canFillOut".equals(fieldName)) {
      instance.setCanFillOut(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("companyId".equals(fieldName)) {
      // Integers use the same null check; getValueAsInt turns "12" into 12 and unconvertible text
      // into 0.
      instance.setCompanyId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("formDisplayName".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null and for an object or array value, and
      // the text form of other scalars, so a number 5 is stored as "5".
      instance.setFormDisplayName(jp.getValueAsString(null));
    } else if ("formDisplayNameTrn".equals(fieldName)) {
      instance.setFormDisplayNameTrn(jp.getValueAsString(null));
    } else if ("formIcon".equals(fieldName)) {
      instance.setFormIcon(jp.getValueAsString(null));
    } else if ("formLevel".equals(fieldName)) {
      instance.setFormLevel(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("formName".equals(fieldName)) {
      instance.setFormName(jp.getValueAsString(null));
    } else if ("formNameTrn".equals(fieldName)) {
      instance.setFormNameTrn(jp.getValueAsString(null));
    } else if ("formSequence".equals(fieldName)) {
      instance.setFormSequence(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("formValid".equals(fieldName)) {
      instance.setFormValid(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("geoCoordinatesCapture".equals(fieldName)) {
      instance.setGeoCoordinatesCapture(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("imageCapture".equals(fieldName)) {
      instance.setImageCapture(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("includedInFR".equals(fieldName)) {
      instance.setIncludedInFR(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("masterSurveyFormId".equals(fieldName)) {
      instance.setMasterSurveyFormId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("multipleDataCapture".equals(fieldName)) {
      instance.setMultipleDataCapture(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("signatureRequired".equals(fieldName)) {
      instance.setSignatureRequired(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("signatureStatement".equals(fieldName)) {
      instance.setSignatureStatement(jp.getValueAsString(null));
    } else if ("smsEnable".equals(fieldName)) {
      instance.setSmsEnable(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("surveyFormAttributeMasters".equals(fieldName)) {
      // Only an array value fills the list; null or any other value stores null, and an object
      // value is then skipped by the loop in parse. An empty array gives an empty list, not null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyFormAttributeMasterDTO> collection1 = new ArrayList<SurveyFormAttributeMasterDTO>();
        // Each nextToken lands on the next element's first token, which the element mapper
        // consumes through its END_OBJECT; the loop stops on END_ARRAY.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          SurveyFormAttributeMasterDTO item1;
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.setSurveyFormAttributeMasters(collection1);
      } else {
        instance.setSurveyFormAttributeMasters(null);
      }
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("surveyFormLocationMappings".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyFormLocationMappingDTO> collection1 = new ArrayList<SurveyFormLocationMappingDTO>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          SurveyFormLocationMappingDTO item1;
          // A JSON null element reaches SurveyFormLocationMappingDTO$$JsonObjectMapper.parse,
          // which returns null for a non-object, so the list keeps a null entry at that position.
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.setSurveyFormLocationMappings(collection1);
      } else {
        instance.setSurveyFormLocationMappings(null);
      }
    } else if ("surveyFormTypeId".equals(fieldName)) {
      instance.setSurveyFormTypeId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("userConsent".equals(fieldName)) {
      instance.setUserConsent(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsBoolean() : null);
    } else if ("validTill".equals(fieldName)) {
      // validTill is kept as the raw string; no date parsing happens here.
      instance.setValidTill(jp.getValueAsString(null));
    } else {
      // Keys not matched above, including unknown ones, go to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SurveyFormMasterDTO object, JsonGenerator jgen, boolean writeStartAndEnd)
      throws IOException {
    // With writeStartAndEnd false the caller owns the enclosing object and only the fields are
    // written, which is how this method calls the parent mapper at the end.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Each nullable property is written only when set; unboxing happens after the null check, so a
    // null never reaches writeBoolean or writeNumber.
    if (object.getApprovalRequired() != null) {
      boolean value = object.getApprovalRequired();
      jgen.writeFieldName("approvalRequired");
      jgen.writeBoolean(value);
    }
    if (object.getCanFillOut() != null) {
      boolean value = object.getCanFillOut();
      jgen.writeFieldName("canFillOut");
      jgen.writeBoolean(value);
    }
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jgen.writeFieldName("companyId");
      jgen.writeNumber(value);
    }
    // Strings are written as they are whenever non-null, so an empty string is still written.
    if (object.getFormDisplayName() != null) {
      jgen.writeFieldName("formDisplayName");
      jgen.writeString(((String) object.getFormDisplayName()));
    }
    if (object.getFormDisplayNameTrn() != null) {
      jgen.writeFieldName("formDisplayNameTrn");
      jgen.writeString(((String) object.getFormDisplayNameTrn()));
    }
    if (object.getFormIcon() != null) {
      jgen.writeFieldName("formIcon");
      jgen.writeString(((String) object.getFormIcon()));
    }
    if (object.getFormLevel() != null) {
      int value = object.getFormLevel();
      jgen.writeFieldName("formLevel");
      jgen.writeNumber(value);
    }
    if (object.getFormName() != null) {
      jgen.writeFieldName("formName");
      jgen.writeString(((String) object.getFormName()));
    }
    if (object.getFormNameTrn() != null) {
      jgen.writeFieldName("formNameTrn");
      jgen.writeString(((String) object.getFormNameTrn()));
    }
    if (object.getFormSequence() != null) {
      int value = object.getFormSequence();
      jgen.writeFieldName("formSequence");
      jgen.writeNumber(value);
    }
    if (object.getFormValid() != null) {
      boolean value = object.getFormValid();
      jgen.writeFieldName("formValid");
      jgen.writeBoolean(value);
    }
    if (object.getGeoCoordinatesCapture() != null) {
      boolean value = object.getGeoCoordinatesCapture();
      jgen.writeFieldName("geoCoordinatesCapture");
      jgen.writeBoolean(value);
    }
    if (object.getImageCapture() != null) {
      boolean value = object.getImageCapture();
      jgen.writeFieldName("imageCapture");
      jgen.writeBoolean(value);
    }
    if (object.getIncludedInFR() != null) {
      boolean value = object.getIncludedInFR();
      jgen.writeFieldName("includedInFR");
      jgen.writeBoolean(value);
    }
    if (object.getMasterSurveyFormId() != null) {
      int value = object.getMasterSurveyFormId();
      jgen.writeFieldName("masterSurveyFormId");
      jgen.writeNumber(value);
    }
    if (object.getMultipleDataCapture() != null) {
      boolean value = object.getMultipleDataCapture();
      jgen.writeFieldName("multipleDataCapture");
      jgen.writeBoolean(value);
    }
    if (object.getSignatureRequired() != null) {
      boolean value = object.getSignatureRequired();
      jgen.writeFieldName("signatureRequired");
      jgen.writeBoolean(value);
    }
    if (object.getSignatureStatement() != null) {
      jgen.writeFieldName("signatureStatement");
      jgen.writeString(((String) object.getSignatureStatement()));
    }
    if (object.getSmsEnable() != null) {
      boolean value = object.getSmsEnable();
      jgen.writeFieldName("smsEnable");
      jgen.writeBoolean(value);
    }
    // A null list writes nothing; a non-null list is handed with its key to
    // FormTextUtils.sendAndIterate, the returned iterator is walked, and writeEndArray closes the
    // array after the last item.
    java.util.List<SurveyFormAttributeMasterDTO> lists = object.getSurveyFormAttributeMasters();
    if (lists != null) {
      Iterator iterator0 = FormTextUtils.sendAndIterate(jgen, "surveyFormAttributeMasters", lists);
      while (iterator0.hasNext()) {
        SurveyFormAttributeMasterDTO item0;
        item0 = (SurveyFormAttributeMasterDTO) iterator0.next();
        // Null elements are skipped, so a list [a, null, b] is written with two objects and a
        // parsed null entry does not survive a round trip.
        if (item0 != null) {
          // true makes the element mapper wrap each item in its own braces.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMATTRIBUTEMASTERDTO__JSONOBJECTMAPPER.serialize(item0, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.getSurveyFormId() != null) {
      int value = object.getSurveyFormId();
      jgen.writeFieldName("surveyFormId");
      jgen.writeNumber(value);
    }
    // Same pattern for location mappings, using the mapper whose serialize is in
    // SurveyFormLocationMappingDTO$$JsonObjectMapper.
    java.util.List<SurveyFormLocationMappingDTO> lists2 = object.getSurveyFormLocationMappings();
    if (lists2 != null) {
      Iterator iterator2 = FormTextUtils.sendAndIterate(jgen, "surveyFormLocationMappings", lists2);
      while (iterator2.hasNext()) {
        SurveyFormLocationMappingDTO item2;
        item2 = (SurveyFormLocationMappingDTO) iterator2.next();
        if (item2 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SURVEYFORMLOCATIONMAPPINGDTO__JSONOBJECTMAPPER.serialize(item2, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.getSurveyFormTypeId() != null) {
      int value = object.getSurveyFormTypeId();
      jgen.writeFieldName("surveyFormTypeId");
      jgen.writeNumber(value);
    }
    if (object.getUserConsent() != null) {
      boolean value = object.getUserConsent();
      jgen.writeFieldName("userConsent");
      jgen.writeBoolean(value);
    }
    if (object.getValidTill() != null) {
      jgen.writeFieldName("validTill");
      jgen.writeString(((String) object.getValidTill()));
    }
    // Inherited fields are appended last into the same object; false stops the parent from opening
    // a nested one.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
