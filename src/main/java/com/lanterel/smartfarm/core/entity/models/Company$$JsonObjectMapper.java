/*
 * Converts Company objects to and from JSON with LoganSquare's JsonMapper over a Jackson streaming
 * parser and generator. parse checks that the parser is on the start of an object, then reads it
 * key by key and hands each value to parseField. parseField sets a Company field through its
 * setter, or passes any other key to the BaseEntity mapper. serialize writes Company's own fields,
 * then has the parent mapper add the inherited ones inside the same object. Both directions share
 * the static parentObjectMapper, which is looked up once when the class is initialised.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Company$$JsonObjectMapper extends JsonMapper<Company> {

    /**
     * Looked up from LoganSquare's registry when the class is initialised. parseField uses it for
     * keys it does not recognise, and serialize uses it to append the inherited fields.
     */
    public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

    @Override
    public Company parse(JsonParser jsonParser) throws IOException {
        // The instance is built before the token check, so it is thrown away when the input is not
        // an object.
        Company instance = new Company();
        // When getCurrentToken() is null, nextToken() is called before the START_OBJECT check below.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Arrays, scalars and JSON null give a null result rather than an exception, so callers
        // must handle null. For an array, skipChildren moves past the whole value; for a scalar it
        // leaves the parser in place.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass takes a key and its value until END_OBJECT; skipChildren() runs after every field,
        // including ones passed on to the parent.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            // The parser is on the FIELD_NAME token here. nextToken then moves it onto the value,
            // because parseField reads the current token as the value.
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left a nested object or array unread, this jumps to its closing token.
            // Without that, the next nextToken would land inside the nested value instead of on
            // the next key.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Company instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys match exactly and are case-sensitive, so this first key must start with a capital
        // C. A lower-case "companyPreferredSubDomainTrn" would not match here and would go to the
        // parent mapper.
        if ("CompanyPreferredSubDomainTrn".equals(fieldName)) {
            // getValueAsString(null) gives null for JSON null and for objects or arrays, so the
            // field ends up null rather than holding text.
            instance.setCompanyPreferredSubDomainTrn(jsonParser.getValueAsString(null));
        } else if ("blueToothRequired".equals(fieldName)) {
            // Jackson's getValueAsBoolean returns false when the value cannot be read as a
            // boolean, for example JSON null. The other boolean keys below behave the same way.
            instance.setBlueToothRequired(jsonParser.getValueAsBoolean());
        } else if ("canDoMultipleAreaAudits".equals(fieldName)) {
            instance.setCanDoMultipleAreaAudits(jsonParser.getValueAsBoolean());
        } else if ("companyAddress".equals(fieldName)) {
            instance.setCompanyAddress(jsonParser.getValueAsString(null));
        } else if ("companyCode".equals(fieldName)) {
            instance.setCompanyCode(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            // getValueAsInt gives 0 for values it cannot convert, so "companyId": null is stored
            // as 0.
            instance.setCompanyId(jsonParser.getValueAsInt());
        } else if ("companyLogo".equals(fieldName)) {
            instance.setCompanyLogo(jsonParser.getValueAsString(null));
        } else if ("companyName".equals(fieldName)) {
            instance.setCompanyName(jsonParser.getValueAsString(null));
        } else if ("companyNameTrn".equals(fieldName)) {
            instance.setCompanyNameTrn(jsonParser.getValueAsString(null));
        } else if ("companyPreferredSubDomain".equals(fieldName)) {
            instance.setCompanyPreferredSubDomain(jsonParser.getValueAsString(null));
        } else if ("contactEmail".equals(fieldName)) {
            instance.setContactEmail(jsonParser.getValueAsString(null));
        } else if ("contactNumber".equals(fieldName)) {
            instance.setContactNumber(jsonParser.getValueAsString(null));
        } else if ("currencyId".equals(fieldName)) {
            instance.setCurrencyId(jsonParser.getValueAsInt());
        } else if ("defaultRadiusForGeoFencing".equals(fieldName)) {
            // getValueAsDouble falls back to 0.0 in the same way.
            instance.setDefaultRadiusForGeoFencing(jsonParser.getValueAsDouble());
        } else if ("enableWiFiGPSMessage".equals(fieldName)) {
            instance.setEnableWiFiGPSMessage(jsonParser.getValueAsBoolean());
        } else if ("gdprEnabled".equals(fieldName)) {
            instance.setGdprEnabled(jsonParser.getValueAsBoolean());
        } else if ("gdprRequired".equals(fieldName)) {
            instance.setGdprRequired(jsonParser.getValueAsBoolean());
        } else if ("newsURL".equals(fieldName)) {
            instance.setNewsURL(jsonParser.getValueAsString(null));
        } else if ("sTA".equals(fieldName)) {
            instance.setsTA(jsonParser.getValueAsString(null));
        } else if ("sTATrn".equals(fieldName)) {
            instance.setsTATrn(jsonParser.getValueAsString(null));
        } else if ("shareImage".equals(fieldName)) {
            instance.setShareImage(jsonParser.getValueAsBoolean());
        } else {
            // Keys not matched above, including unknown ones, go to BaseEntity's parseField; the
            // loop in parse then skips whatever nested value is left.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Company object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, the caller has already opened the object and will close it. This is how the
        // parent mapper is called below.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Strings are written only when non-null, so a null string is left out instead of being
        // written as JSON null. Primitive fields are always written, with defaults such as 0 or
        // false.
        if (object.getCompanyPreferredSubDomainTrn() != null) {
            jsonGenerator.writeFieldName("CompanyPreferredSubDomainTrn");
            jsonGenerator.writeString(object.getCompanyPreferredSubDomainTrn());
        }
        jsonGenerator.writeFieldName("blueToothRequired");
        jsonGenerator.writeBoolean(object.isBlueToothRequired());
        jsonGenerator.writeFieldName("canDoMultipleAreaAudits");
        jsonGenerator.writeBoolean(object.getCanDoMultipleAreaAudits());
        if (object.getCompanyAddress() != null) {
            jsonGenerator.writeFieldName("companyAddress");
            jsonGenerator.writeString(object.getCompanyAddress());
        }
        if (object.getCompanyCode() != null) {
            jsonGenerator.writeFieldName("companyCode");
            jsonGenerator.writeString(object.getCompanyCode());
        }
        jsonGenerator.writeFieldName("companyId");
        jsonGenerator.writeNumber(object.getCompanyId());
        if (object.getCompanyLogo() != null) {
            jsonGenerator.writeFieldName("companyLogo");
            jsonGenerator.writeString(object.getCompanyLogo());
        }
        if (object.getCompanyName() != null) {
            jsonGenerator.writeFieldName("companyName");
            jsonGenerator.writeString(object.getCompanyName());
        }
        // getCompanyNameTrn falls back to companyName when the translation is null or empty. For
        // example, companyName "A" with companyNameTrn null writes "companyNameTrn":"A", so
        // parsing the output again stores "A" in companyNameTrn.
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
        jsonGenerator.writeFieldName("currencyId");
        jsonGenerator.writeNumber(object.getCurrencyId());
        jsonGenerator.writeFieldName("defaultRadiusForGeoFencing");
        jsonGenerator.writeNumber(object.getDefaultRadiusForGeoFencing());
        jsonGenerator.writeFieldName("enableWiFiGPSMessage");
        jsonGenerator.writeBoolean(object.isEnableWiFiGPSMessage());
        jsonGenerator.writeFieldName("gdprEnabled");
        jsonGenerator.writeBoolean(object.isGdprEnabled());
        jsonGenerator.writeFieldName("gdprRequired");
        jsonGenerator.writeBoolean(object.isGdprRequired());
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
        jsonGenerator.writeFieldName("shareImage");
        jsonGenerator.writeBoolean(object.isShareImage());

        // The inherited fields go inside the same object as Company's own, because this call
        // passes false and the closing writeEndObject below comes after it.
        parentObjectMapper.serialize(object, jsonGenerator, false);

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }

}
