package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

public final class SubVarietyDTO$$JsonObjectMapper extends JsonMapper<SubVarietyDTO> {
  /**
   * Keys not matched here go to the BaseDTO mapper. Its fields are serialized after this class's
   * fields, inside the same object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SubVarietyDTO parse(g_2 jsonParser) throws IOException {
    SubVarietyDTO instance = new SubVarietyDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not begin with START_OBJECT returns null after q() is called.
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
  public void parseField(SubVarietyDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as a null Integer instead of reading it through
      // m(). The same holds for sequenceNumber and subVarietyId.
      instance.setCropTypeId(((c) jsonParser).c_3 == j_2.VALUE_NULL ? null : jsonParser.m());
    } else if ("sequenceNumber".equals(fieldName)) {
      instance.setSequenceNumber(((c) jsonParser).c_3 == j_2.VALUE_NULL ? null : jsonParser.m());
    } else if ("subVarietyDesc".equals(fieldName)) {
      instance.setSubVarietyDesc(jsonParser.c(null));
    } else if ("subVarietyDescTrn".equals(fieldName)) {
      instance.setSubVarietyDescTrn(jsonParser.c(null));
    } else if ("subVarietyId".equals(fieldName)) {
      instance.setSubVarietyId(((c) jsonParser).c_3 == j_2.VALUE_NULL ? null : jsonParser.m());
    } else if ("subVarietyName".equals(fieldName)) {
      instance.setSubVarietyName(jsonParser.c(null));
    } else if ("subVarietyNameTrn".equals(fieldName)) {
      instance.setSubVarietyNameTrn(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SubVarietyDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Unboxing is safe only inside this null check. Null ids are left out of the output, so a
    // reader sees a missing key.
    if (object.getCropTypeId() != null) {
      int field = object.getCropTypeId();
      jsonGenerator.b("cropTypeId");
      jsonGenerator.a(field);
    }

    if (object.getSequenceNumber() != null) {
      int field = object.getSequenceNumber();
      jsonGenerator.b("sequenceNumber");
      jsonGenerator.a(field);
    }

    if (object.getSubVarietyDesc() != null) {
      String field = object.getSubVarietyDesc();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("subVarietyDesc");
      generator.d(field);
    }

    if (object.getSubVarietyDescTrn() != null) {
      String field = object.getSubVarietyDescTrn();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("subVarietyDescTrn");
      generator.d(field);
    }

    if (object.getSubVarietyId() != null) {
      int field = object.getSubVarietyId();
      jsonGenerator.b("subVarietyId");
      jsonGenerator.a(field);
    }

    if (object.getSubVarietyName() != null) {
      String field = object.getSubVarietyName();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("subVarietyName");
      generator.d(field);
    }

    if (object.getSubVarietyNameTrn() != null) {
      String field = object.getSubVarietyNameTrn();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("subVarietyNameTrn");
      generator.d(field);
    }
    // false stops the parent from writing its own object brackets.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
