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
 * Reads and writes CompanyDTO as one flat JSON object. Keys not listed in parseField are handed to
 * parentObjectMapper, which also writes the inherited BaseDTO fields.
 */
public final class CompanyDTO$$JsonObjectMapper extends JsonMapper<CompanyDTO> {
  /**
   * Resolved once when the class loads. BaseDTO fields are parsed and written through it, so both
   * classes share one JSON object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CompanyDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped when the input is not
    // an object.
    CompanyDTO instance = new CompanyDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value other than an object, JSON null included, returns null rather than an empty
    // CompanyDTO. Callers must handle a null result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass handles one key and its value. The loop stops only at END_OBJECT.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(CompanyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is exact and case-sensitive. This key starts with a capital C, so a lower-case
    // spelling would not match here and would go to the parent mapper instead.
    if ("CompanyPreferredSubDomainTrn".equals(fieldName)) {
      instance.setCompanyPreferredSubDomainTrn(jsonParser.c((String) null));
    } else if ("blueToothRequired".equals(fieldName)) {
      // An explicit JSON null is stored as null instead of being read as a value, which keeps it
      // distinct from false. The Integer and Double branches below follow the same rule for 0 and
      // 0.0.
      instance.setBlueToothRequired(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("canDoMultipleAreaAudits".equals(fieldName)) {
      instance.setCanDoMultipleAreaAudits(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("companyAddress".equals(fieldName)) {
      instance.setCompanyAddress(jsonParser.c((String) null));
    } else if ("companyCode".equals(fieldName)) {
      instance.setCompanyCode(jsonParser.c((String) null));
    } else if ("companyDescTrn".equals(fieldName)) {
      instance.setCompanyDescTrn(jsonParser.c((String) null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("companyLogo".equals(fieldName)) {
      instance.setCompanyLogo(jsonParser.c((String) null));
    } else if ("companyName".equals(fieldName)) {
      instance.setCompanyName(jsonParser.c((String) null));
    } else if ("companyNameTrn".equals(fieldName)) {
      instance.setCompanyNameTrn(jsonParser.c((String) null));
    } else if ("companyPreferredSubDomain".equals(fieldName)) {
      instance.setCompanyPreferredSubDomain(jsonParser.c((String) null));
    } else if ("contactEmail".equals(fieldName)) {
      instance.setContactEmail(jsonParser.c((String) null));
    } else if ("contactNumber".equals(fieldName)) {
      instance.setContactNumber(jsonParser.c((String) null));
    } else if ("currencyId".equals(fieldName)) {
      instance.setCurrencyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("defaultRadiusForGeoFencing".equals(fieldName)) {
      instance.setDefaultRadiusForGeoFencing(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.l() : null);
    } else if ("enableWiFiGPSMessage".equals(fieldName)) {
      instance.setEnableWiFiGPSMessage(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("gdprEnabled".equals(fieldName)) {
      instance.setGdprEnabled(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("gdprRequired".equals(fieldName)) {
      instance.setGdprRequired(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else if ("newsURL".equals(fieldName)) {
      instance.setNewsURL(jsonParser.c((String) null));
    } else if ("sTA".equals(fieldName)) {
      instance.setsTA(jsonParser.c((String) null));
    } else if ("sTATrn".equals(fieldName)) {
      instance.setsTATrn(jsonParser.c((String) null));
    } else if ("shareImage".equals(fieldName)) {
      instance.setShareImage(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.k() : null);
    } else {
      // Any key not matched above goes to BaseDTO's mapper, which decides whether it is kept or
      // ignored.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CompanyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out entirely instead of being written as null. After a round trip, an
    // unset field and an explicit null look the same.
    if (object.getCompanyPreferredSubDomainTrn() != null) {
      jsonGenerator.b("CompanyPreferredSubDomainTrn");
      jsonGenerator.d(object.getCompanyPreferredSubDomainTrn());
    }
    if (object.getBlueToothRequired() != null) {
      jsonGenerator.b("blueToothRequired");
      jsonGenerator.a(object.getBlueToothRequired().booleanValue());
    }
    if (object.getCanDoMultipleAreaAudits() != null) {
      jsonGenerator.b("canDoMultipleAreaAudits");
      jsonGenerator.a(object.getCanDoMultipleAreaAudits().booleanValue());
    }
    if (object.getCompanyAddress() != null) {
      jsonGenerator.b("companyAddress");
      jsonGenerator.d(object.getCompanyAddress());
    }
    if (object.getCompanyCode() != null) {
      jsonGenerator.b("companyCode");
      jsonGenerator.d(object.getCompanyCode());
    }
    if (object.getCompanyDescTrn() != null) {
      jsonGenerator.b("companyDescTrn");
      jsonGenerator.d(object.getCompanyDescTrn());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.b("companyId");
      jsonGenerator.a(object.getCompanyId().intValue());
    }
    if (object.getCompanyLogo() != null) {
      jsonGenerator.b("companyLogo");
      jsonGenerator.d(object.getCompanyLogo());
    }
    if (object.getCompanyName() != null) {
      jsonGenerator.b("companyName");
      jsonGenerator.d(object.getCompanyName());
    }
    if (object.getCompanyNameTrn() != null) {
      jsonGenerator.b("companyNameTrn");
      jsonGenerator.d(object.getCompanyNameTrn());
    }
    if (object.getCompanyPreferredSubDomain() != null) {
      jsonGenerator.b("companyPreferredSubDomain");
      jsonGenerator.d(object.getCompanyPreferredSubDomain());
    }
    if (object.getContactEmail() != null) {
      jsonGenerator.b("contactEmail");
      jsonGenerator.d(object.getContactEmail());
    }
    if (object.getContactNumber() != null) {
      jsonGenerator.b("contactNumber");
      jsonGenerator.d(object.getContactNumber());
    }
    if (object.getCurrencyId() != null) {
      jsonGenerator.b("currencyId");
      jsonGenerator.a(object.getCurrencyId().intValue());
    }
    if (object.getDefaultRadiusForGeoFencing() != null) {
      jsonGenerator.b("defaultRadiusForGeoFencing");
      jsonGenerator.a(object.getDefaultRadiusForGeoFencing().doubleValue());
    }
    if (object.getEnableWiFiGPSMessage() != null) {
      jsonGenerator.b("enableWiFiGPSMessage");
      jsonGenerator.a(object.getEnableWiFiGPSMessage().booleanValue());
    }
    if (object.getGdprEnabled() != null) {
      jsonGenerator.b("gdprEnabled");
      jsonGenerator.a(object.getGdprEnabled().booleanValue());
    }
    if (object.getGdprRequired() != null) {
      jsonGenerator.b("gdprRequired");
      jsonGenerator.a(object.getGdprRequired().booleanValue());
    }
    if (object.getNewsURL() != null) {
      jsonGenerator.b("newsURL");
      jsonGenerator.d(object.getNewsURL());
    }
    if (object.getsTA() != null) {
      jsonGenerator.b("sTA");
      jsonGenerator.d(object.getsTA());
    }
    if (object.getsTATrn() != null) {
      jsonGenerator.b("sTATrn");
      jsonGenerator.d(object.getsTATrn());
    }
    if (object.getShareImage() != null) {
      jsonGenerator.b("shareImage");
      jsonGenerator.a(object.getShareImage().booleanValue());
    }

    // The parent fields go into the same object, after this class's own fields. Passing false
    // stops the parent from opening or closing an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    // Mirrors the opening step above. When writeStartAndEnd is false, the caller owns the
    // enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
