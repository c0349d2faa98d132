/*
 * Converts PasswordPolicy objects to and from JSON objects holding the single key
 * passwordPolicyEnabled. Unlike the entity mappers, it has no parent mapper, so parseField drops
 * any other key and serialize writes only the flag.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PasswordPolicy$$JsonObjectMapper extends JsonMapper<PasswordPolicy> {
  @Override
  public PasswordPolicy parse(JsonParser jsonParser) throws IOException {
    PasswordPolicy instance = new PasswordPolicy();
    // Moves a fresh parser onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField ignores unknown keys, this is what steps over their nested objects or
      // arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PasswordPolicy instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("passwordPolicyEnabled".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, for a nonzero number and for the string
      // "true"; null and other values give false.
      instance.setPasswordPolicyEnabled(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(PasswordPolicy object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    boolean passwordPolicyEnabled = object.isPasswordPolicyEnabled();
    jsonGenerator.writeFieldName("passwordPolicyEnabled");
    // Always written, so false is sent explicitly and not left out.
    jsonGenerator.writeBoolean(passwordPolicyEnabled);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
