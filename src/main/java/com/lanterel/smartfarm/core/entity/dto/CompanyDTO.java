/*
 * Holds company settings and contact details in nullable fields on top of BaseDTO's. The
 * CompanyDTO mapper reads them through the getters and fills them through the setters. Every
 * property is a boxed type, so an absent value stays null instead of becoming 0 or false, and the
 * mapper leaves null properties out of the JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Maps non-private fields and accessor methods. The field names, with their exact case, are the
 * JSON keys that the mapper matches.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CompanyDTO extends BaseDTO {

    /**
     * The fields are public as well as having accessors, so callers can skip the setters. Both
     * routes write the same storage.
     */
    public Integer companyId;
    public Boolean enableWiFiGPSMessage;
    public String companyName;
    public Integer currencyId;
    public String contactEmail;
    public String contactNumber;
    public String companyLogo;
    public String companyCode;
    public Boolean gdprEnabled;
    public String companyPreferredSubDomain;
    /**
     * A Double, so that a missing radius stays null. The mapper reads any JSON number into it as a
     * double.
     */
    public Double defaultRadiusForGeoFencing;
    public Boolean shareImage;
    public Boolean gdprRequired;
    public String companyAddress;
    public Boolean blueToothRequired;
    public String companyNameTrn;
    public String companyDescTrn;
    /**
     * sTATrn and sTA keep their lowercase first letter in the accessor names getsTATrn, setsTATrn,
     * getsTA and setsTA, and the mapper calls those exact names.
     */
    public String sTATrn;
    public Boolean canDoMultipleAreaAudits;
    public String sTA;
    /**
     * This field and its JSON key both start with a capital letter, unlike
     * companyPreferredSubDomain. Renaming either side without the other stops the value from being
     * read or written.
     */
    public String CompanyPreferredSubDomainTrn;
    public String newsURL;

    public Boolean getBlueToothRequired() {
        return blueToothRequired;
    }

    public Boolean getCanDoMultipleAreaAudits() {
        return canDoMultipleAreaAudits;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyDescTrn() {
        return companyDescTrn;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameTrn() {
        return companyNameTrn;
    }

    public String getCompanyPreferredSubDomain() {
        return companyPreferredSubDomain;
    }

    public String getCompanyPreferredSubDomainTrn() {
        return CompanyPreferredSubDomainTrn;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public Double getDefaultRadiusForGeoFencing() {
        return defaultRadiusForGeoFencing;
    }

    public Boolean getEnableWiFiGPSMessage() {
        return enableWiFiGPSMessage;
    }

    public Boolean getGdprEnabled() {
        return gdprEnabled;
    }

    public Boolean getGdprRequired() {
        return gdprRequired;
    }

    public String getNewsURL() {
        return newsURL;
    }

    public Boolean getShareImage() {
        return shareImage;
    }

    public String getsTA() {
        return sTA;
    }

    public String getsTATrn() {
        return sTATrn;
    }

    public void setBlueToothRequired(Boolean blueToothRequired) {
        this.blueToothRequired = blueToothRequired;
    }

    public void setCanDoMultipleAreaAudits(Boolean canDoMultipleAreaAudits) {
        this.canDoMultipleAreaAudits = canDoMultipleAreaAudits;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyDescTrn(String companyDescTrn) {
        this.companyDescTrn = companyDescTrn;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameTrn(String companyNameTrn) {
        this.companyNameTrn = companyNameTrn;
    }

    public void setCompanyPreferredSubDomain(String companyPreferredSubDomain) {
        this.companyPreferredSubDomain = companyPreferredSubDomain;
    }

    public void setCompanyPreferredSubDomainTrn(String companyPreferredSubDomainTrn) {
        // No this. prefix is needed because the parameter starts lowercase and the field
        // uppercase. If the field were renamed to lowercase, this line would assign the parameter
        // to itself and the field would stay unchanged.
        CompanyPreferredSubDomainTrn = companyPreferredSubDomainTrn;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setDefaultRadiusForGeoFencing(Double defaultRadiusForGeoFencing) {
        this.defaultRadiusForGeoFencing = defaultRadiusForGeoFencing;
    }

    public void setEnableWiFiGPSMessage(Boolean enableWiFiGPSMessage) {
        this.enableWiFiGPSMessage = enableWiFiGPSMessage;
    }

    public void setGdprEnabled(Boolean gdprEnabled) {
        this.gdprEnabled = gdprEnabled;
    }

    public void setGdprRequired(Boolean gdprRequired) {
        this.gdprRequired = gdprRequired;
    }

    public void setNewsURL(String newsURL) {
        this.newsURL = newsURL;
    }

    public void setShareImage(Boolean shareImage) {
        this.shareImage = shareImage;
    }

    public void setsTA(String sTA) {
        this.sTA = sTA;
    }

    public void setsTATrn(String sTATrn) {
        this.sTATrn = sTATrn;
    }
}
