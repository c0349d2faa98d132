package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class ValidTokenDto$$JsonObjectMapper extends JsonMapper<ValidTokenDto> {
  /**
   * Resolved once, when the class loads. It reads and writes the audit fields this DTO inherits
   * from BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ValidTokenDto parse(JsonParser jsonParser) throws IOException {
    ValidTokenDto instance = new ValidTokenDto();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than START_OBJECT makes this return null rather than an empty instance, so
    // callers must check the result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass takes one field name, steps to its value and hands it to parseField. Names not
    // matched there go on to BaseDTO's mapper.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ValidTokenDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("callerType".equals(fieldName)) {
      instance.setCallerType(jsonParser.c((String)null));
    } else if ("companyId".equals(fieldName)) {
      // A JSON null leaves companyId null instead of being read as a number. userId below follows
      // the same rule.
      instance.setCompanyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    }
    else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.c((String)null));
    }
    else if ("userId".equals(fieldName)) {
      instance.setUserId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    }
    else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.c((String)null));
    }
    else if ("valid".equals(fieldName)) {
      // valid has no null branch, unlike the Integer fields, because the setter takes a primitive
      // boolean.
      instance.setValid(jsonParser.k());
    }else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ValidTokenDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    if (object.getCallerType() != null) {
      String callerType = object.getCallerType();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("callerType");
      generator.d(callerType);
    }
    // Null fields are left out of the output entirely, not written as JSON null. The null check
    // also keeps the unboxing to int from failing.
    if (object.getCompanyId() != null) {
      int companyId = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(companyId);
    }
    if (object.getStatus() != null) {
      String status = object.getStatus();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("status");
      generator.d(status);
    }
    if (object.getUserId() != null) {
      int userId = object.getUserId();
      jsonGenerator.b("userId");
      jsonGenerator.a(userId);
    }
    if (object.getUserName() != null) {
      String userName = object.getUserName();
      JsonGenerator generator = (g.d.a.a.q.c) jsonGenerator;
      generator.b("userName");
      generator.d(userName);
    }
    // Always written, since a primitive cannot be null. An input without valid therefore comes
    // back out as false.
    boolean valid = object.isValid();
    jsonGenerator.b("valid");
    jsonGenerator.a(valid);


    // Passing false puts the inherited fields into this same object, after the subclass fields,
    // rather than in a separate nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }

}
