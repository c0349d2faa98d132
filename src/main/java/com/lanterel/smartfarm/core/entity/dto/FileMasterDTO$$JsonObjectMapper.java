package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * This class maps FileMasterDTO to and from JSON. Fields it doesn't list go to the BaseDTO mapper,
 * in both directions.
 */
public final class FileMasterDTO$$JsonObjectMapper extends JsonMapper<FileMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public FileMasterDTO parse(JsonParser jsonParser) throws IOException {
    FileMasterDTO instance = new FileMasterDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object gives null, not an empty instance, so callers must handle null.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      // If a key repeats, its setter runs again and the last value wins.
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(FileMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys must match exactly, including case. A key that differs only in case falls through to
    // the parent mapper.
    if ("fileId".equals(fieldName)) {
      // A JSON null leaves the field null rather than 0. The same pattern applies to every Integer
      // and Boolean field below.
      instance.setFileId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("fileName".equals(fieldName)) {
      instance.setFileName(jsonParser.c(null));
    } else if ("fileType".equals(fieldName)) {
      instance.setFileType(jsonParser.c(null));
    } else if ("fileTypeName".equals(fieldName)) {
      instance.setFileTypeName(jsonParser.c(null));
    } else if ("primary".equals(fieldName)) {
      instance.setPrimary((Boolean) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null));
    } else if ("pushed".equals(fieldName)) {
      instance.setPushed((Boolean) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null));
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((Boolean) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null));
    } else if ("tableLocalId".equals(fieldName)) {
      instance.setTableLocalId((Integer) (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null));
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jsonParser.c(null));
    } else {
      // Names not matched above are passed on to the BaseDTO mapper, never dropped here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FileMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out of the output, so a round trip cannot tell null apart from a
    // missing key.
    if (object.getFileId() != null) {
      int value0 = object.getFileId();
      jsonGenerator.b("fileId");
      jsonGenerator.a(value0);
    }
    if (object.getFileName() != null) {
      String value1 = object.getFileName();
      // The string fields need the generator to be a g.d.a.a.q.c. Any other implementation throws
      // ClassCastException as soon as one of them is non-null.
      JsonGenerator jsonGeneratorImpl = (g.d.a.a.q.c) jsonGenerator;
      jsonGeneratorImpl.b("fileName");
      jsonGeneratorImpl.d(value1);
    }
    if (object.getFileType() != null) {
      String value2 = object.getFileType();
      JsonGenerator jsonGeneratorImpl = (g.d.a.a.q.c) jsonGenerator;
      jsonGeneratorImpl.b("fileType");
      jsonGeneratorImpl.d(value2);
    }
    if (object.getFileTypeName() != null) {
      String value3 = object.getFileTypeName();
      JsonGenerator jsonGeneratorImpl = (g.d.a.a.q.c) jsonGenerator;
      jsonGeneratorImpl.b("fileTypeName");
      jsonGeneratorImpl.d(value3);
    }
    if (object.getPrimary() != null) {
      // Unboxing is reached only after the null check above, so a null Boolean is never turned
      // into false.
      boolean value4 = object.getPrimary();
      jsonGenerator.b("primary");
      jsonGenerator.a(value4);
    }
    if (object.getPushed() != null) {
      boolean value5 = object.getPushed();
      jsonGenerator.b("pushed");
      jsonGenerator.a(value5);
    }
    if (object.getReferenceId() != null) {
      int value6 = object.getReferenceId();
      jsonGenerator.b("referenceId");
      jsonGenerator.a(value6);
    }
    if (object.getSynced() != null) {
      boolean value7 = object.getSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value7);
    }
    if (object.getTableLocalId() != null) {
      int value8 = object.getTableLocalId();
      jsonGenerator.b("tableLocalId");
      jsonGenerator.a(value8);
    }
    if (object.getTableType() != null) {
      String value10 = object.getTableType();
      JsonGenerator jsonGeneratorImpl = (g.d.a.a.q.c) jsonGenerator;
      jsonGeneratorImpl.b("tableType");
      jsonGeneratorImpl.d(value10);
    }
    // The parent's fields come after all of this class's own fields. Passing false makes the
    // parent skip the calls guarded by this flag, so everything lands in one JSON object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // This matches the guarded call at the top, so the start and end calls are both made or both
    // skipped.
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
