package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class BaseDTO$$JsonObjectMapper extends JsonMapper<BaseDTO> {

  @Override
  public BaseDTO parse(JsonParser jsonParser) throws IOException {
    BaseDTO instance = new BaseDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than START_OBJECT makes this return null rather than an empty instance.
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
  public void parseField(BaseDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("active".equals(fieldName)) {
      // A JSON null leaves active null instead of being read as false, which keeps "absent"
      // distinct from "false".
      instance.setActive(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("createdBy".equals(fieldName)) {
      instance.setCreatedBy(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("createdDate".equals(fieldName)) {
      instance.setCreatedDate(jsonParser.c((String)null));
    } else if ("lastModifiedBy".equals(fieldName)) {
      instance.setLastModifiedBy(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("lastModifiedDate".equals(fieldName)) {
      instance.setLastModifiedDate(jsonParser.c((String)null));
    }
  }

  /**
   * Subclass mappers call this with writeStartAndEnd false, so these fields land inside the object
   * the caller has already opened.
   */
  @Override
  public void serialize(BaseDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Null fields are left out of the output entirely. The check also keeps the unboxing to
    // boolean or int from failing.
    if (object.getActive() != null) {
        boolean active = object.getActive();
        jsonGenerator.b("active");
        jsonGenerator.a(active);
    }
    if (object.getCreatedBy() != null) {
      int createdBy = object.getCreatedBy();
      jsonGenerator.b("createdBy");
      jsonGenerator.a(createdBy);
    }
    if (object.getCreatedDate() != null) {
      String createdDate = object.getCreatedDate();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("createdDate");
      generator.d(createdDate);
    }
    if (object.getLastModifiedBy() != null) {
      int lastModifiedBy = object.getLastModifiedBy();
      jsonGenerator.b("lastModifiedBy");
      jsonGenerator.a(lastModifiedBy);
    }

    if (object.getLastModifiedDate() != null) {
      String lastModifiedDate = object.getLastModifiedDate();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("lastModifiedDate");
      generator.d(lastModifiedDate);
    }

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }

}
