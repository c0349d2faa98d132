package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes Company using the field names as JSON keys; keys not handled here go to the
 * BaseEntity mapper.
 */
public final class Company$$JsonObjectMapper extends JsonMapper<Company> {

    /**
     * Handles the inherited fields both when parsing and when writing.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public Company parse(g_2 jsonParser) throws IOException {
        Company instance = new Company();
        // When c_3 is null, p() is called before the START_OBJECT check below.
        if (((c) jsonParser).c_3 == null) {
            jsonParser.p();
        }
        // Input that is not at START_OBJECT yields null instead of an empty Company.
        if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
            jsonParser.q();
            return null;
        }
        // Each pass takes a key and its value until END_OBJECT; q() runs after every field,
        // including ones passed on to the parent.
        while (jsonParser.p() != j_2.END_OBJECT) {
            String fieldName = jsonParser.b();
            jsonParser.p();
            parseField(instance, fieldName, jsonParser);
            jsonParser.q();
        }
        return instance;
    }

    @Override
    public void parseField(Company instance, String fieldName, g_2 jsonParser) throws IOException {
        // Key matching is exact and case-sensitive; this key starts with a capital C to match the
        // field as declared.
        if ("CompanyPreferredSubDomainTrn".equals(fieldName)) {
            instance.setCompanyPreferredSubDomainTrn(jsonParser.c(null));
        } else if ("blueToothRequired".equals(fieldName)) {
            instance.setBlueToothRequired(jsonParser.k());
        } else if ("canDoMultipleAreaAudits".equals(fieldName)) {
            instance.setCanDoMultipleAreaAudits(jsonParser.k());
        } else if ("companyAddress".equals(fieldName)) {
            instance.setCompanyAddress(jsonParser.c(null));
        } else if ("companyCode".equals(fieldName)) {
            instance.setCompanyCode(jsonParser.c(null));
        } else if ("companyId".equals(fieldName)) {
            // Keys missing from the input leave defaults: 0 for ints, false for booleans, null for
            // strings.
            instance.setCompanyId(jsonParser.m());
        } else if ("companyLogo".equals(fieldName)) {
            instance.setCompanyLogo(jsonParser.c(null));
        } else if ("companyName".equals(fieldName)) {
            instance.setCompanyName(jsonParser.c(null));
        } else if ("companyNameTrn".equals(fieldName)) {
            instance.setCompanyNameTrn(jsonParser.c(null));
        } else if ("companyPreferredSubDomain".equals(fieldName)) {
            instance.setCompanyPreferredSubDomain(jsonParser.c(null));
        } else if ("contactEmail".equals(fieldName)) {
            instance.setContactEmail(jsonParser.c(null));
        } else if ("contactNumber".equals(fieldName)) {
            instance.setContactNumber(jsonParser.c(null));
        } else if ("currencyId".equals(fieldName)) {
            instance.setCurrencyId(jsonParser.m());
        } else if ("defaultRadiusForGeoFencing".equals(fieldName)) {
            instance.setDefaultRadiusForGeoFencing(jsonParser.l());
        } else if ("enableWiFiGPSMessage".equals(fieldName)) {
            instance.setEnableWiFiGPSMessage(jsonParser.k());
        } else if ("gdprEnabled".equals(fieldName)) {
            instance.setGdprEnabled(jsonParser.k());
        } else if ("gdprRequired".equals(fieldName)) {
            instance.setGdprRequired(jsonParser.k());
        } else if ("newsURL".equals(fieldName)) {
            instance.setNewsURL(jsonParser.c(null));
        } else if ("sTA".equals(fieldName)) {
            instance.setsTA(jsonParser.c(null));
        } else if ("sTATrn".equals(fieldName)) {
            instance.setsTATrn(jsonParser.c(null));
        } else if ("shareImage".equals(fieldName)) {
            instance.setShareImage(jsonParser.k());
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Company object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Pass false when this object's fields are written into an object that is already open.
        if (writeStartAndEnd) {
            jsonGenerator.h();
        }

        // Null strings are left out, while primitives are always written, so companyId 0 and false
        // flags appear in the output.
        if (object.getCompanyPreferredSubDomainTrn() != null) {
            jsonGenerator.b("CompanyPreferredSubDomainTrn");
            jsonGenerator.d(object.getCompanyPreferredSubDomainTrn());
        }
        jsonGenerator.b("blueToothRequired");
        jsonGenerator.a(object.isBlueToothRequired());
        jsonGenerator.b("canDoMultipleAreaAudits");
        jsonGenerator.a(object.getCanDoMultipleAreaAudits());
        if (object.getCompanyAddress() != null) {
            jsonGenerator.b("companyAddress");
            jsonGenerator.d(object.getCompanyAddress());
        }
        if (object.getCompanyCode() != null) {
            jsonGenerator.b("companyCode");
            jsonGenerator.d(object.getCompanyCode());
        }
        jsonGenerator.b("companyId");
        jsonGenerator.a(object.getCompanyId());
        if (object.getCompanyLogo() != null) {
            jsonGenerator.b("companyLogo");
            jsonGenerator.d(object.getCompanyLogo());
        }
        if (object.getCompanyName() != null) {
            jsonGenerator.b("companyName");
            jsonGenerator.d(object.getCompanyName());
        }
        // The getter falls back to companyName, so with no translation the name itself is written
        // under companyNameTrn; for example "Farm A" goes out there, and parsing it back sets
        // companyNameTrn to "Farm A".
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
        jsonGenerator.b("currencyId");
        jsonGenerator.a(object.getCurrencyId());
        jsonGenerator.b("defaultRadiusForGeoFencing");
        jsonGenerator.a(object.getDefaultRadiusForGeoFencing());
        jsonGenerator.b("enableWiFiGPSMessage");
        jsonGenerator.a(object.isEnableWiFiGPSMessage());
        jsonGenerator.b("gdprEnabled");
        jsonGenerator.a(object.isGdprEnabled());
        jsonGenerator.b("gdprRequired");
        jsonGenerator.a(object.isGdprRequired());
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
        jsonGenerator.b("shareImage");
        jsonGenerator.a(object.isShareImage());

        // Parent fields go into the same object after these; false keeps the parent from opening
        // or closing it.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.b();
        }
    }

}
