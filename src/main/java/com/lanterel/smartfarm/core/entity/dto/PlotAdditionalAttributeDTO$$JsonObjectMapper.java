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
 * JSON mapper for PlotAdditionalAttributeDTO. Names not matched below go to the BaseDTO mapper for
 * inherited fields.
 */
public final class PlotAdditionalAttributeDTO$$JsonObjectMapper extends JsonMapper<PlotAdditionalAttributeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public PlotAdditionalAttributeDTO parse(g_2 jsonParser) throws IOException {
    PlotAdditionalAttributeDTO instance = new PlotAdditionalAttributeDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // A value that is not an object, a JSON null included, returns null.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Reads the name and then the value of each field until END_OBJECT. Input order does not
    // matter.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(PlotAdditionalAttributeDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.c((String) null));
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.c((String) null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c((String) null));
    } else if ("companyId".equals(fieldName)) {
      // Each Integer field checks for VALUE_NULL first, so a JSON null becomes null, not zero.
      instance.setCompanyId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("plotAttributeId".equals(fieldName)) {
      instance.setPlotAttributeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(((c) jsonParser).c_3 != j_2.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      // Unknown names are not dropped here; the BaseDTO mapper decides what to do with them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PlotAdditionalAttributeDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Output order is fixed: strings first, then integers, then BaseDTO fields. Null fields are
    // skipped.
    if (object.getAttributeName() != null) {
      String value = object.getAttributeName();
      jsonGenerator.b("attributeName");
      jsonGenerator.d(value);
    }
    if (object.getAttributeValue() != null) {
      String value = object.getAttributeValue();
      jsonGenerator.b("attributeValue");
      jsonGenerator.d(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.b("clientId");
      jsonGenerator.d(value);
    }
    if (object.getCompanyId() != null) {
      // The null check above is what keeps this unboxing from throwing.
      int value = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(value);
    }
    if (object.getElnoTorId() != null) {
      int value = object.getElnoTorId();
      jsonGenerator.b("elnoTorId");
      jsonGenerator.a(value);
    }
    if (object.getPlotAttributeId() != null) {
      int value = object.getPlotAttributeId();
      jsonGenerator.b("plotAttributeId");
      jsonGenerator.a(value);
    }
    if (object.getSequence() != null) {
      int value = object.getSequence();
      jsonGenerator.b("sequence");
      jsonGenerator.a(value);
    }
    // false keeps the parent from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
