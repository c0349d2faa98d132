/*
 * Converts SurveyFormLocationMappingDTO to and from JSON with a streaming Jackson parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField, which
 * fills the four id properties and passes any other key to the BaseDTO mapper. serialize writes
 * the non-null ids and then lets the BaseDTO mapper append its own fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormLocationMappingDTO$$JsonObjectMapper extends JsonMapper<SurveyFormLocationMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SurveyFormLocationMappingDTO parse(JsonParser jp) throws IOException {
    SurveyFormLocationMappingDTO instance = new SurveyFormLocationMappingDTO();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an instance.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the key onto its value so parseField sees the value token; the skipChildren
      // after it steps past a nested object or array that parseField left unread, so the loop
      // stays on the next key.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormLocationMappingDTO instance, String fieldName, JsonParser jp) throws IOException {
    if ("companyId".equals(fieldName)) {
      // JSON null becomes a null Integer; other values go through getValueAsInt, so "7" gives 7,
      // true gives 1 and text like "x" gives 0.
      instance.setCompanyId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else if ("surveyFormLocationId".equals(fieldName)) {
      instance.setSurveyFormLocationId(jp.getCurrentToken() != JsonToken.VALUE_NULL ? jp.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SurveyFormLocationMappingDTO object, JsonGenerator jgen, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jgen.writeFieldName("companyId");
      jgen.writeNumber(value);
    }
    if (object.getGeoId() != null) {
      int value = object.getGeoId();
      jgen.writeFieldName("geoId");
      jgen.writeNumber(value);
    }
    if (object.getSurveyFormId() != null) {
      int value = object.getSurveyFormId();
      jgen.writeFieldName("surveyFormId");
      jgen.writeNumber(value);
    }
    if (object.getSurveyFormLocationId() != null) {
      int value = object.getSurveyFormLocationId();
      jgen.writeFieldName("surveyFormLocationId");
      jgen.writeNumber(value);
    }
    // Passing false keeps the parent from opening a second object, so its fields land in the one
    // written here.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
