package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class CustomFormDataTypeDTO$$JsonObjectMapper extends JsonMapper<CustomFormDataTypeDTO> {
  /**
   * Unmatched keys and BaseDTO's own fields are handled through this mapper.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CustomFormDataTypeDTO parse(JsonParser jsonParser) throws IOException {
    CustomFormDataTypeDTO instance = new CustomFormDataTypeDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Returns null, not an empty DTO, when the input is not at START_OBJECT.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(CustomFormDataTypeDTO instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    // Key matching is exact and case-sensitive. Anything unmatched falls through to BaseDTO's
    // mapper.
    if ("dataTypeDesc".equals(fieldName)) {
      instance.setDataTypeDesc(jsonParser.c(null));
    } else if ("dataTypeId".equals(fieldName)) {
      // A JSON null id becomes Java null, and m() is not called for it.
      instance.setDataTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("dataTypeName".equals(fieldName)) {
      instance.setDataTypeName(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomFormDataTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are omitted, not written as JSON null. They come back null when read.
    if (object.getDataTypeDesc() != null) {
      String dataTypeDesc = object.getDataTypeDesc();
      jsonGenerator.b("dataTypeDesc");
      jsonGenerator.d(dataTypeDesc);
    }
    if (object.getDataTypeId() != null) {
      int dataTypeId = object.getDataTypeId();
      jsonGenerator.b("dataTypeId");
      jsonGenerator.a(dataTypeId);
    }
    if (object.getDataTypeName() != null) {
      String dataTypeName = object.getDataTypeName();
      jsonGenerator.b("dataTypeName");
      jsonGenerator.d(dataTypeName);
    }

    // The parent's fields are written last, into the same object. False stops it writing a second
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
