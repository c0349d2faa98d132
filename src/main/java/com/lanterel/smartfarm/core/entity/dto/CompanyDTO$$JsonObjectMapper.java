/*
 * Converts CompanyDTO to and from JSON with Jackson's streaming parser and generator, through the
 * LoganSquare mapper API. parse walks one JSON object key by key and hands each key to parseField,
 * which calls the matching setter or passes an unmatched key to the BaseDTO mapper. serialize
 * writes the non-null properties and then lets the BaseDTO mapper append its own fields into the
 * same object. The static BaseDTO mapper is the state both directions share, and it is what
 * carries the inherited fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CompanyDTO$$JsonObjectMapper extends JsonMapper<CompanyDTO> {
  /**
   * Looked up once when the class loads, so every parse and serialize call reuses the same BaseDTO
   * mapper for the inherited keys.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * Returns a new filled CompanyDTO, or null when the current value is not a JSON object. The
   * parser may be fresh, or already on the object's opening brace when a containing mapper calls
   * this for a nested value.
   */
  @Override
  public CompanyDTO parse(JsonParser jsonParser) throws IOException {
    CompanyDTO instance = new CompanyDTO();
    // A fresh parser has no current token yet, so one step forward is needed to reach the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array yields null. skipChildren moves past a whole array so the caller's
    // parser stays in step, and it does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name and ends on the last token of that field's value. The next
    // nextToken therefore lands on the following field name or on the closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that the field handler left unread. Without this the loop
      // would read its nested keys as company fields.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys compare case-sensitively, so a lowercase companyPreferredSubDomainTrn does not match the
   * capitalised key below and falls through to the BaseDTO mapper. A key seen twice is set twice,
   * and the later value wins.
   */
  @Override
  public void parseField(CompanyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CompanyPreferredSubDomainTrn".equals(fieldName)) {
      // getValueAsString gives null for JSON null and for an object or array, and the text form
      // for other scalars. A numeric 42 is therefore stored as the string "42".
      instance.setCompanyPreferredSubDomainTrn(jsonParser.getValueAsString((String) null));
    } else if ("blueToothRequired".equals(fieldName)) {
      // The explicit check keeps JSON null as a null Boolean, where getValueAsBoolean alone would
      // return false. A non-null integer converts as well: 0 becomes false and any other integer
      // becomes true.
      instance.setBlueToothRequired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("canDoMultipleAreaAudits".equals(fieldName)) {
      instance.setCanDoMultipleAreaAudits(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("companyAddress".equals(fieldName)) {
      instance.setCompanyAddress(jsonParser.getValueAsString((String) null));
    } else if ("companyCode".equals(fieldName)) {
      instance.setCompanyCode(jsonParser.getValueAsString((String) null));
    } else if ("companyDescTrn".equals(fieldName)) {
      instance.setCompanyDescTrn(jsonParser.getValueAsString((String) null));
    } else if ("companyId".equals(fieldName)) {
      // A value that getValueAsInt cannot convert, such as a non-numeric string, is stored as 0
      // rather than null.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("companyLogo".equals(fieldName)) {
      instance.setCompanyLogo(jsonParser.getValueAsString((String) null));
    } else if ("companyName".equals(fieldName)) {
      instance.setCompanyName(jsonParser.getValueAsString((String) null));
    } else if ("companyNameTrn".equals(fieldName)) {
      instance.setCompanyNameTrn(jsonParser.getValueAsString((String) null));
    } else if ("companyPreferredSubDomain".equals(fieldName)) {
      instance.setCompanyPreferredSubDomain(jsonParser.getValueAsString((String) null));
    } else if ("contactEmail".equals(fieldName)) {
      instance.setContactEmail(jsonParser.getValueAsString((String) null));
    } else if ("contactNumber".equals(fieldName)) {
      instance.setContactNumber(jsonParser.getValueAsString((String) null));
    } else if ("currencyId".equals(fieldName)) {
      instance.setCurrencyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("defaultRadiusForGeoFencing".equals(fieldName)) {
      // Read as a double, so an integer radius such as 50 is stored as 50.0 and serialize writes
      // it back as 50.0.
      instance.setDefaultRadiusForGeoFencing(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("enableWiFiGPSMessage".equals(fieldName)) {
      instance.setEnableWiFiGPSMessage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("gdprEnabled".equals(fieldName)) {
      instance.setGdprEnabled(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("gdprRequired".equals(fieldName)) {
      instance.setGdprRequired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("newsURL".equals(fieldName)) {
      instance.setNewsURL(jsonParser.getValueAsString((String) null));
    } else if ("sTA".equals(fieldName)) {
      instance.setsTA(jsonParser.getValueAsString((String) null));
    } else if ("sTATrn".equals(fieldName)) {
      instance.setsTATrn(jsonParser.getValueAsString((String) null));
    } else if ("shareImage".equals(fieldName)) {
      instance.setShareImage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // Every key not matched above goes to the BaseDTO mapper, which is how the inherited fields
      // get filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is false when the caller has already opened the object and will close it, so
   * these fields share that object. With true, this call writes both braces itself.
   */
  @Override
  public void serialize(CompanyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A property is written only when it is non-null. A null value and a missing key therefore
    // both read back as null.
    if (object.getCompanyPreferredSubDomainTrn() != null) {
      jsonGenerator.writeFieldName("CompanyPreferredSubDomainTrn");
      jsonGenerator.writeString(object.getCompanyPreferredSubDomainTrn());
    }
    if (object.getBlueToothRequired() != null) {
      jsonGenerator.writeFieldName("blueToothRequired");
      jsonGenerator.writeBoolean(object.getBlueToothRequired().booleanValue());
    }
    if (object.getCanDoMultipleAreaAudits() != null) {
      jsonGenerator.writeFieldName("canDoMultipleAreaAudits");
      jsonGenerator.writeBoolean(object.getCanDoMultipleAreaAudits().booleanValue());
    }
    if (object.getCompanyAddress() != null) {
      jsonGenerator.writeFieldName("companyAddress");
      jsonGenerator.writeString(object.getCompanyAddress());
    }
    if (object.getCompanyCode() != null) {
      jsonGenerator.writeFieldName("companyCode");
      jsonGenerator.writeString(object.getCompanyCode());
    }
    if (object.getCompanyDescTrn() != null) {
      jsonGenerator.writeFieldName("companyDescTrn");
      jsonGenerator.writeString(object.getCompanyDescTrn());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId().intValue());
    }
    if (object.getCompanyLogo() != null) {
      jsonGenerator.writeFieldName("companyLogo");
      jsonGenerator.writeString(object.getCompanyLogo());
    }
    if (object.getCompanyName() != null) {
      jsonGenerator.writeFieldName("companyName");
      jsonGenerator.writeString(object.getCompanyName());
    }
    if (object.getCompanyNameTrn() != null) {
      jsonGenerator.writeFieldName("companyNameTrn");
      jsonGenerator.writeString(object.getCompanyNameTrn());
    }
    if (object.getCompanyPreferredSubDomain() != null) {
      jsonGenerator.writeFieldName("companyPreferredSubDomain");
      jsonGenerator.writeString(object.getCompanyPreferredSubDomain());
    }
    if (object.getContactEmail() != null) {
      jsonGenerator.writeFieldName("contactEmail");
      jsonGenerator.writeString(object.getContactEmail());
    }
    if (object.getContactNumber() != null) {
      jsonGenerator.writeFieldName("contactNumber");
      jsonGenerator.writeString(object.getContactNumber());
    }
    if (object.getCurrencyId() != null) {
      jsonGenerator.writeFieldName("currencyId");
      jsonGenerator.writeNumber(object.getCurrencyId().intValue());
    }
    if (object.getDefaultRadiusForGeoFencing() != null) {
      jsonGenerator.writeFieldName("defaultRadiusForGeoFencing");
      jsonGenerator.writeNumber(object.getDefaultRadiusForGeoFencing().doubleValue());
    }
    if (object.getEnableWiFiGPSMessage() != null) {
      jsonGenerator.writeFieldName("enableWiFiGPSMessage");
      jsonGenerator.writeBoolean(object.getEnableWiFiGPSMessage().booleanValue());
    }
    if (object.getGdprEnabled() != null) {
      jsonGenerator.writeFieldName("gdprEnabled");
      jsonGenerator.writeBoolean(object.getGdprEnabled().booleanValue());
    }
    if (object.getGdprRequired() != null) {
      jsonGenerator.writeFieldName("gdprRequired");
      jsonGenerator.writeBoolean(object.getGdprRequired().booleanValue());
    }
    if (object.getNewsURL() != null) {
      jsonGenerator.writeFieldName("newsURL");
      jsonGenerator.writeString(object.getNewsURL());
    }
    if (object.getsTA() != null) {
      jsonGenerator.writeFieldName("sTA");
      jsonGenerator.writeString(object.getsTA());
    }
    if (object.getsTATrn() != null) {
      jsonGenerator.writeFieldName("sTATrn");
      jsonGenerator.writeString(object.getsTATrn());
    }
    if (object.getShareImage() != null) {
      jsonGenerator.writeFieldName("shareImage");
      jsonGenerator.writeBoolean(object.getShareImage().booleanValue());
    }

    // Passing false puts the BaseDTO fields inside the object already opened, not into a nested
    // one, so they follow the company fields in the output.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
