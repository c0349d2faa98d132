/*
 * Converts ValidOtpDto to and from JSON with the same parse loop and null-skipping write pattern
 * as the UsersDTO mapper, but with no parent mapper. Keys other than the four known ones are
 * therefore ignored and their values skipped.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ValidOtpDto$$JsonObjectMapper extends JsonMapper<ValidOtpDto> {
  @Override
  public ValidOtpDto parse(JsonParser jsonParser) throws IOException {
    ValidOtpDto instance = new ValidOtpDto();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves unknown keys untouched, so this skips their value when it is an object
      // or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValidOtpDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null stores null here, but the getter reports 0 for it, so serialize later writes
    // mobileOTPAttemptCount as 0.
    if ("mobileOTPAttemptCount".equals(fieldName)) {
      instance.setMobileOTPAttemptCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    } else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString(null));
    } else if ("valid".equals(fieldName)) {
      instance.setValid(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Boolean) (jsonParser.getValueAsBoolean()) : null);
    } else if ("webOTPAttemptCount".equals(fieldName)) {
      instance.setWebOTPAttemptCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) (jsonParser.getValueAsInt()) : null);
    }
  }

  @Override
  public void serialize(ValidOtpDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // getMobileOTPAttemptCount never returns null, so this key is written on every call, as 0 when
    // the count was never set. The other three keys are omitted when null.
    if (object.getMobileOTPAttemptCount() != null) {
      Integer lresult = object.getMobileOTPAttemptCount();
      jsonGenerator.writeFieldName("mobileOTPAttemptCount");
      jsonGenerator.writeNumber(lresult);
    }
    
    if (object.getToken() != null) {
      jsonGenerator.writeFieldName("token");
      jsonGenerator.writeString(object.getToken());
    }
    
    if (object.getValid() != null) {
      Boolean lresult = object.getValid();
      jsonGenerator.writeFieldName("valid");
      jsonGenerator.writeBoolean(lresult);
    }
    
    if (object.getWebOTPAttemptCount() != null) {
      Integer lresult = object.getWebOTPAttemptCount();
      jsonGenerator.writeFieldName("webOTPAttemptCount");
      jsonGenerator.writeNumber(lresult);
    }
    // No parent mapper is called, so the object closes straight after webOTPAttemptCount.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
