/*
 * Reads and writes CreateTokenDTO as a flat JSON object through Jackson's streaming API, for
 * LoganSquare. parse steps through each key of one object and hands its value to parseField, which
 * sets the matching known property. serialize writes each non-null property in a fixed order.
 * Nothing is passed to a parent mapper, so keys not listed in parseField are dropped.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CreateTokenDTO$$JsonObjectMapper extends JsonMapper<CreateTokenDTO> {
  @Override
  public CreateTokenDTO parse(JsonParser parser) throws IOException {
    // Created up front and dropped when the input is not an object.
    CreateTokenDTO instance = new CreateTokenDTO();
    // Advances only a parser that has not been read yet. When another mapper calls this, the
    // parser already sits on the value and no step is taken.
    if (parser.getCurrentToken() == null) {
      parser.nextToken();
    }
    // A JSON null, array or scalar here yields null. skipChildren consumes a whole array so the
    // enclosing parse carries on at the right token.
    if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }
    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      // Steps from the key onto its value, which parseField expects as the current token.
      parser.nextToken();
      parseField(instance, fieldName, parser);
      // Does nothing for scalar values. For a nested object or array left unread, it jumps to the
      // end so the loop's next token is the following key or END_OBJECT.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CreateTokenDTO instance, String fieldName, JsonParser parser) throws IOException {
    if ("emailId".equals(fieldName)) {
      instance.setEmailId(parser.getValueAsString(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(parser.getValueAsString(null));
    } else if ("locked".equals(fieldName)) {
      // Boolean fields test for JSON null first, since getValueAsBoolean would otherwise turn null
      // into false. A number such as 1 reads as true, and 0 reads as false.
      instance.setLocked(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsBoolean() : null);
    } else if ("mfaenabled".equals(fieldName)) {
      instance.setMfaenabled(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsBoolean() : null);
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(parser.getValueAsString(null));
    } else if ("mobileOTPAttemptCount".equals(fieldName)) {
      // The null check keeps a JSON null as null in the field, although the DTO getter for this
      // counter still reports 0.
      instance.setMobileOTPAttemptCount(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("mobilePasswordAttemptCount".equals(fieldName)) {
      instance.setMobilePasswordAttemptCount(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("passwordValid".equals(fieldName)) {
      instance.setPasswordValid(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsBoolean() : null);
    } else if ("status".equals(fieldName)) {
      instance.setStatus(parser.getValueAsString(null));
    } else if ("token".equals(fieldName)) {
      instance.setToken(parser.getValueAsString(null));
    } else if ("twoStepAuthenticationRequired".equals(fieldName)) {
      instance.setTwoStepAuthenticationRequired(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsBoolean() : null);
    } else if ("userLoginTransactionId".equals(fieldName)) {
      instance.setUserLoginTransactionId(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    } else if ("webOTPAttemptCount".equals(fieldName)) {
      // Keys that match none of these branches have no effect, and skipChildren in parse then
      // passes over any nested value they carry.
      instance.setWebOTPAttemptCount(parser.getCurrentToken() != JsonToken.VALUE_NULL ? parser.getValueAsInt() : null);
    }
  }

  @Override
  public void serialize(CreateTokenDTO object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller owns the enclosing braces and only the fields are written.
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    // Null properties are left out rather than written as JSON null.
    if (object.getEmailId() != null) {
      generator.writeStringField("emailId", object.getEmailId());
    }

    if (object.getIsdCode() != null) {
      generator.writeStringField("isdCode", object.getIsdCode());
    }

    if (object.getLocked() != null) {
      generator.writeBooleanField("locked", object.getLocked());
    }

    if (object.getMfaenabled() != null) {
      generator.writeBooleanField("mfaenabled", object.getMfaenabled());
    }

    if (object.getMobileNumber() != null) {
      generator.writeStringField("mobileNumber", object.getMobileNumber());
    }

    // The getter maps null to 0 and so never returns null, which means this key is always written,
    // as 0 when unset. Parsing that output then stores 0 rather than null.
    if (object.getMobileOTPAttemptCount() != null) {
      generator.writeNumberField("mobileOTPAttemptCount", object.getMobileOTPAttemptCount());
    }

    if (object.getMobilePasswordAttemptCount() != null) {
      generator.writeNumberField("mobilePasswordAttemptCount", object.getMobilePasswordAttemptCount());
    }

    if (object.getPasswordValid() != null) {
      generator.writeBooleanField("passwordValid", object.getPasswordValid());
    }

    if (object.getStatus() != null) {
      generator.writeStringField("status", object.getStatus());
    }

    if (object.getToken() != null) {
      generator.writeStringField("token", object.getToken());
    }

    if (object.getTwoStepAuthenticationRequired() != null) {
      generator.writeBooleanField("twoStepAuthenticationRequired", object.getTwoStepAuthenticationRequired());
    }

    if (object.getUserLoginTransactionId() != null) {
      generator.writeNumberField("userLoginTransactionId", object.getUserLoginTransactionId());
    }

    if (object.getWebOTPAttemptCount() != null) {
      generator.writeNumberField("webOTPAttemptCount", object.getWebOTPAttemptCount());
    }

    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
