/*
 * Converts ValidTokenDto to and from JSON using a streaming Jackson parser and generator. parse
 * walks one JSON object field by field and sends each name to parseField, which fills the token
 * fields itself and passes any other name to the BaseDTO mapper. As a result, inherited fields and
 * token fields share one flat object. serialize writes the token fields first, then calls the
 * parent mapper with writeStartAndEnd false, so the base fields go inside the same braces instead
 * of a nested object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ValidTokenDto$$JsonObjectMapper extends JsonMapper<ValidTokenDto> {
  /**
   * Resolved once when the class loads, then shared by every parse and serialize call for the
   * inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ValidTokenDto parse(JsonParser jsonParser) throws IOException {
    ValidTokenDto instance = new ValidTokenDto();
    // A fresh parser has no current token yet, so one is read; a parser already on a value, as
    // when this mapper is used for a nested object, stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything that is not an object, such as a top-level JSON null or an array, is skipped whole,
    // and the result is null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A handled value leaves the parser on its own last token, so this does nothing then; an
      // unknown object or array value is skipped here, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValidTokenDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("callerType".equals(fieldName)) {
      instance.setCallerType(jsonParser.getValueAsString((String)null));
    } else if ("companyId".equals(fieldName)) {
      // JSON null keeps the id null; other tokens go through getValueAsInt, so "42" gives 42, and
      // a non-numeric string or an object gives 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }
    else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString((String)null));
    }
    else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }
    else if ("userName".equals(fieldName)) {
      instance.setUserName(jsonParser.getValueAsString((String)null));
    }
    else if ("valid".equals(fieldName)) {
      // The setter takes a primitive, so JSON null or a string other than "true" sets false.
      instance.setValid(jsonParser.getValueAsBoolean());
    }else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ValidTokenDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCallerType() != null) {
      String callerType = object.getCallerType();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("callerType");
      generator.writeString(callerType);
    }
    if (object.getCompanyId() != null) {
      int companyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(companyId);
    }
    if (object.getStatus() != null) {
      String status = object.getStatus();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("status");
      generator.writeString(status);
    }
    if (object.getUserId() != null) {
      int userId = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(userId);
    }
    if (object.getUserName() != null) {
      String userName = object.getUserName();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("userName");
      generator.writeString(userName);
    }
    // valid is primitive, so it is written every time, unlike the boxed fields above, which are
    // left out when null.
    boolean valid = object.isValid();
    jsonGenerator.writeFieldName("valid");
    jsonGenerator.writeBoolean(valid);


    // Must run before the closing brace below, or the base fields would land outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
