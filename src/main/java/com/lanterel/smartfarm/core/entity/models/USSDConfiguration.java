/*
 * Persistent, JSON-mapped description of one USSD configuration, keyed by ussdConfigurationId. It
 * holds company, country and vendor ids, the format and response strings, a recipient number and
 * other text columns. It extends BaseEntity directly, so it lacks the `_id` column that
 * TransactionEntity adds, and it reports that it has a child table. Each TC_ constant holds the
 * same column name as the matching Column annotation.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@EntityName(name = "USSDConfiguration")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class USSDConfiguration extends BaseEntity  {
    public static final String TC_AMOUNT_CAPTURED = "AmountCaptured";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_CONFIGURATION_NAME = "ConfigurationName";
    /**
     * Its value is the CountryId column name used by the countryId field.
     */
    public static final String TC_CONUTRY_ID = "CountryId";
    public static final String TC_MISCELLANEOUS = "Miscellaneous";
    public static final String TC_RECIPIENT_NUMBER = "RecipientNumber";
    public static final String TC_REFERENCE_ID = "ReferenceID";
    public static final String TC_USSDCONFIGURATION_ID = "UssdConfigurationId";
    public static final String TC_USSD_FORMAT = "UssdFormat";
    public static final String TC_USSD_RESPONSE = "UssdResponse";
    public static final String TC_VENDOR_ID = "VendorId";

    /**
     * The Column annotations repeat the literal names instead of using the TC_ constants, so
     * renaming a column means changing both places.
     */
    @Column(name = "AmountCaptured", dataType = "text")
    public String amountCaptured;

    /**
     * companyId, countryId and vendorId are primitive ints, so an absent value cannot be told
     * apart from 0.
     */
    @Column(name = "CompanyId", dataType = "integer")
    public int companyId;

    @Column(name = "ConfigurationName", dataType = "text")
    public String configurationName;

    @Column(name = "CountryId", dataType = "integer")
    public int countryId;

    @Column(name = "Miscellaneous", dataType = "text")
    public String miscellaneous;

    @Column(name = "RecipientNumber", dataType = "text")
    public String recipientNumber;

    @Column(name = "ReferenceID", dataType = "text")
    public String referenceID;

    /**
     * The server id serves as the primary key and is declared unique; as an int it is 0 until set.
     */
    @Column(name = "UssdConfigurationId", dataType = "integer", unique = true, primaryKey = true)
    public int ussdConfigurationId;

    @Column(name = "UssdFormat", dataType = "text")
    public String ussdFormat;

    @Column(name = "UssdResponse", dataType = "text")
    public String ussdResponse;

    @Column(name = "VendorId", dataType = "integer")
    public int vendorId;

    /**
     * The JSON mapper calls these getters and setters by name, so renaming one requires changing
     * the mapper as well.
     */
    public String getAmountCaptured() {
        return amountCaptured;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getConfigurationName() {
        return configurationName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    public String getRecipientNumber() {
        return recipientNumber;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public int getUssdConfigurationId() {
        return ussdConfigurationId;
    }

    public String getUssdFormat() {
        return ussdFormat;
    }

    public String getUssdResponse() {
        return ussdResponse;
    }

    public int getVendorId() {
        return vendorId;
    }


    /**
     * Returns true for every instance; this method is declared in the BaseEntity hierarchy with a
     * boxed Boolean return type, which the override has to keep.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public void setAmountCaptured(String amountCaptured) {
        this.amountCaptured = amountCaptured;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setConfigurationName(String configurationName) {
        this.configurationName = configurationName;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public void setUssdConfigurationId(int ussdConfigurationId) {
        this.ussdConfigurationId = ussdConfigurationId;
    }

    public void setUssdFormat(String ussdFormat) {
        this.ussdFormat = ussdFormat;
    }

    public void setUssdResponse(String ussdResponse) {
        this.ussdResponse = ussdResponse;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }
}
