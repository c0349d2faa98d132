package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

public final class StagesDTO$$JsonObjectMapper extends JsonMapper<StagesDTO> {
  /**
   * Keys not matched here are passed to the BaseDTO mapper. The BaseDTO fields are written after
   * this class's own.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public StagesDTO parse(g_2 jsonParser) throws IOException {
    StagesDTO instance = new StagesDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not begin with START_OBJECT gives null, not a half-filled instance.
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
  public void parseField(StagesDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.c(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.c(null));
    } else if ("stageId".equals(fieldName)) {
      // There is no VALUE_NULL check, because the field is a primitive int and cannot hold null.
      instance.setStageId(jsonParser.m());
    } else if ("stageName".equals(fieldName)) {
      instance.setStageName(jsonParser.c(null));
    } else if ("stageNameTrn".equals(fieldName)) {
      instance.setStageNameTrn(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(StagesDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // String fields are written only when non-null, so a null and an absent key look the same to a
    // reader.
    if (object.getDescription() != null) {
      String field = object.getDescription();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("description");
      generator.d(field);
    }

    if (object.getDescriptionTrn() != null) {
      String field = object.getDescriptionTrn();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("descriptionTrn");
      generator.d(field);
    }

    // Written every time: a primitive cannot be null, so 0 is written when the value was never
    // set.
    int field = object.getStageId();
    jsonGenerator.b("stageId");
    jsonGenerator.a(field);

    if (object.getStageName() != null) {
      String stageName = object.getStageName();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("stageName");
      generator.d(stageName);
    }

    if (object.getStageNameTrn() != null) {
      String stageNameTrn = object.getStageNameTrn();
      d generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("stageNameTrn");
      generator.d(stageNameTrn);
    }
    // Passing false keeps the parent from opening or closing its own object, so the BaseDTO fields
    // land inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
