package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON mapping for LocationTypeMasterDTO. The five keys listed here match the field names exactly,
 * and all other keys go to the BaseDTO mapper.
 */
public final class LocationTypeMasterDTO$$JsonObjectMapper extends JsonMapper<LocationTypeMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Gives null for input not at START_OBJECT. A JSON object with no keys gives an instance whose
   * fields are all null.
   */
  @Override
  public LocationTypeMasterDTO parse(g_2 jsonParser) throws IOException {
    LocationTypeMasterDTO instance = new LocationTypeMasterDTO();
    if (((c)jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c)jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      // q() follows each field's parseField, including keys handed on to the BaseDTO mapper.
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(LocationTypeMasterDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.c(null));
    } else if ("commentsTrn".equals(fieldName)) {
      instance.setCommentsTrn(jsonParser.c(null));
    } else if ("locationTypeDesc".equals(fieldName)) {
      instance.setLocationTypeDesc(jsonParser.c(null));
    } else if ("locationTypeDescTrn".equals(fieldName)) {
      instance.setLocationTypeDescTrn(jsonParser.c(null));
    } else if ("locationTypeId".equals(fieldName)) {
      // Only locationTypeId is checked against VALUE_NULL. The four string keys go straight
      // through c(null).
      instance.setLocationTypeId(((c)jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Null fields are omitted. BaseDTO fields are written last into the same object, because the
   * parent call passes false for writeStartAndEnd.
   */
  @Override
  public void serialize(LocationTypeMasterDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getComments() != null) {
      String value = object.getComments();
      ((g.d.a.a.q.c)jsonGenerator).b("comments");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getCommentsTrn() != null) {
      String value = object.getCommentsTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("commentsTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLocationTypeDesc() != null) {
      String value = object.getLocationTypeDesc();
      ((g.d.a.a.q.c)jsonGenerator).b("locationTypeDesc");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLocationTypeDescTrn() != null) {
      String value = object.getLocationTypeDescTrn();
      ((g.d.a.a.q.c)jsonGenerator).b("locationTypeDescTrn");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if (object.getLocationTypeId() != null) {
      int value = object.getLocationTypeId();
      jsonGenerator.b("locationTypeId");
      jsonGenerator.a(value);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
