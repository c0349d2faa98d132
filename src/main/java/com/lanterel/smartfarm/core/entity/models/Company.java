/*
 * Company is a row of company settings that LoganSquare maps to JSON, through the companion
 * mapper, and that the local database layer stores under the table and column names given in
 * @EntityName and @Column. The TC_ constants supply those column names, and companyId is the
 * primary key. Most accessors just read or write a public field; getCompanyNameTrn instead falls
 * back to companyName when there is no translation. getCompanyDetails loads the active company
 * through LocalDataRepository.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.LocalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * With this policy LoganSquare maps non-private fields and accessors. The companion mapper reads
 * and writes the values through the getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Company")
public class Company extends BaseEntity {

    public static final String TC_COMPANY_NAME = "CompanyName";
    public static final String TC_COMPANY_PREFF_SUB_DOMAIN = "CompanyPreferredSubDomain";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_COMPANY_CODE = "CompanyCode";
    public static final String TC_COMPANY_STA_TRANSLATED = "STATrn";
    public static final String TC_COMPANY_NAME_TRANSLATED = "CompanyNameTrn";
    public static final String TC_COMPANY_PREFERRED_SUB_DOMAIN_TRANSLATED = "CompanyPreferredSubDomainTrn";
    public static final String TC_ADDRESS = "CompanyAddress";
    public static final String TC_PHONE = "ContactNumber";
    public static final String TC_EMAIL = "ContactEmail";
    public static final String TC_CURRENCY_ID = "CurrencyId";
    public static final String TC_BLUE_TOOTH_PRINTING = "BlueToothRequired";
    public static final String TC_COMPANY_LOGO = "CompanyLogo";
    public static final String TC_ENABLE_WIFI = "EnableWiFiGPSMessage";
    public static final String TC_CAN_DO_MULTIPLE_AREA_AUDITS = "CanDoMultipleAreaAudits";
    public static final String TC_NEWS_URL = "NewsURL";
    public static final String TC_SHARE_IMAGE = "shareImage";
    public static final String TC_DEFAULT_RADIUS_FOR_GEO_FENCING = "DefaultRadiusForGeoFencing";
    public static final String TC_STA = "STA";
    public static final String TC_IS_GDPR_REQUIRED = "GdprRequired";
    public static final String TC_IS_GDPR_Enabled = "GdprEnabled";

    @Column(name = TC_COMPANY_NAME, dataType = "text")
    public String companyName;

    @Column(name = TC_COMPANY_PREFF_SUB_DOMAIN, dataType = "text")
    public String companyPreferredSubDomain;

    /**
     * companyId is the primary key and is declared unique. Because it is an int, an unset or
     * unparsable id is 0, not null.
     */
    @Column(name = TC_COMPANY_ID, dataType = "integer", primaryKey = true, unique = true)
    public int companyId;

    @Column(name = TC_COMPANY_CODE, dataType = "text")
    public String companyCode;

    @Column(name = TC_COMPANY_NAME_TRANSLATED, dataType = "text")
    public String companyNameTrn;

    /**
     * The capitalised field name matches the JSON key "CompanyPreferredSubDomainTrn" that the
     * mapper reads and writes.
     */
    @Column(name = TC_COMPANY_PREFERRED_SUB_DOMAIN_TRANSLATED, dataType = "text")
    public String CompanyPreferredSubDomainTrn;

    @Column(name = TC_COMPANY_STA_TRANSLATED, dataType = "text")
    public String sTATrn;

    @Column(name = TC_ADDRESS, dataType = "text")
    public String companyAddress;

    @Column(name = TC_PHONE, dataType = "text")
    public String contactNumber;

    @Column(name = TC_EMAIL, dataType = "text")
    public String contactEmail;

    @Column(name = TC_CURRENCY_ID, dataType = "integer")
    public int currencyId;

    /**
     * Boolean fields are declared with the column type "integer". The same holds for the other
     * flags below.
     */
    @Column(name = TC_BLUE_TOOTH_PRINTING, dataType = "integer")
    public boolean blueToothRequired;

    @Column(name = TC_COMPANY_LOGO, dataType = "text")
    public String companyLogo;

    @Column(name = TC_ENABLE_WIFI, dataType = "integer")
    public boolean enableWiFiGPSMessage;

    @Column(name = TC_CAN_DO_MULTIPLE_AREA_AUDITS, dataType = "integer")
    public boolean canDoMultipleAreaAudits;

    @Column(name = TC_NEWS_URL, dataType = "text")
    public String newsURL;

    /**
     * The type string "double PRECISION" is passed through as written.
     */
    @Column(name = TC_DEFAULT_RADIUS_FOR_GEO_FENCING, dataType = "double PRECISION")
    public double defaultRadiusForGeoFencing;

    @Column(name = TC_STA, dataType = "text")
    public String sTA;

    @Column(name = TC_SHARE_IMAGE, dataType = "integer")
    public boolean shareImage;

    @Column(name = TC_IS_GDPR_REQUIRED, dataType = "integer")
    public boolean gdprRequired;

    @Column(name = TC_IS_GDPR_Enabled, dataType = "integer")
    public boolean gdprEnabled;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPreferredSubDomain() {
        return companyPreferredSubDomain;
    }

    public void setCompanyPreferredSubDomain(String companyPreferredSubDomain) {
        this.companyPreferredSubDomain = companyPreferredSubDomain;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * Returns the translated name only when it is non-null and non-empty; otherwise it returns
     * companyName. For example, companyNameTrn "" and companyName "Farm Co" give "Farm Co". If
     * both are null, the result is null.
     */
    public String getCompanyNameTrn() {
        if (companyNameTrn != null && !companyNameTrn.isEmpty()) {
            return companyNameTrn;
        } else {
            return companyName;
        }
    }

    public void setCompanyNameTrn(String companyNameTrn) {
        this.companyNameTrn = companyNameTrn;
    }

    public String getCompanyPreferredSubDomainTrn() {
        return CompanyPreferredSubDomainTrn;
    }

    /**
     * The parameter's name differs in case from the field, so the plain assignment sets the field
     * without needing this.
     */
    public void setCompanyPreferredSubDomainTrn(String companyPreferredSubDomainTrn) {
        CompanyPreferredSubDomainTrn = companyPreferredSubDomainTrn;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public boolean isBlueToothRequired() {
        return blueToothRequired;
    }

    public void setBlueToothRequired(boolean blueToothRequired) {
        this.blueToothRequired = blueToothRequired;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public boolean isEnableWiFiGPSMessage() {
        return enableWiFiGPSMessage;
    }

    public void setEnableWiFiGPSMessage(boolean enableWiFiGPSMessage) {
        this.enableWiFiGPSMessage = enableWiFiGPSMessage;
    }

    /**
     * The accessor uses a get prefix instead of is, and the mapper calls it by this name. Renaming
     * it means updating the mapper too.
     */
    public boolean getCanDoMultipleAreaAudits() {
        return canDoMultipleAreaAudits;
    }

    public void setCanDoMultipleAreaAudits(boolean canDoMultipleAreaAudits) {
        this.canDoMultipleAreaAudits = canDoMultipleAreaAudits;
    }

    public String getNewsURL() {
        return newsURL;
    }

    public void setNewsURL(String newsURL) {
        this.newsURL = newsURL;
    }

    public boolean isShareImage() {
        return shareImage;
    }

    public void setShareImage(boolean shareImage) {
        this.shareImage = shareImage;
    }

    public double getDefaultRadiusForGeoFencing() {
        return defaultRadiusForGeoFencing;
    }

    public void setDefaultRadiusForGeoFencing(double defaultRadiusForGeoFencing) {
        this.defaultRadiusForGeoFencing = defaultRadiusForGeoFencing;
    }

    /**
     * The mapper calls getsTA and setsTA by these exact names.
     */
    public String getsTA() {
        return sTA;
    }

    public void setsTA(String sTA) {
        this.sTA = sTA;
    }

    public String getsTATrn() {
        return sTATrn;
    }

    public void setsTATrn(String sTATrn) {
        this.sTATrn = sTATrn;
    }

    public boolean isGdprRequired() {
        return gdprRequired;
    }

    public void setGdprRequired(boolean gdprRequired) {
        this.gdprRequired = gdprRequired;
    }

    public boolean isGdprEnabled() {
        return gdprEnabled;
    }

    public void setGdprEnabled(boolean gdprEnabled) {
        this.gdprEnabled = gdprEnabled;
    }

    /**
     * Builds a new LocalDataRepository from the given context on every call. It asks for the first
     * Company whose "Active" column equals true, and returns whatever findFirstBy yields. Which
     * row counts as first when several match is decided by the repository.
     */
    public static Company getCompanyDetails(Context context) {
        LocalDataRepository<Company> localDataRepository = new LocalDataRepository<>(context);
        return localDataRepository.findFirstBy(Company.class, "Active", true);
    }
}
