/*
 * Persistent, JSON-mapped record of one USSD failure, keyed by ussdFailureId and carrying the
 * related company, configuration and error ids plus the message text. Like USSDConfiguration, it
 * extends BaseEntity directly and has no `_id` column.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@EntityName(name = "USSDFailureMessage")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class USSDFailureMessage extends BaseEntity {
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_USSD_CONFIGURATION_ID = "UssdConfigurationId";
    public static final String TC_USSD_ERROR_ID = "UssdErrorId";
    public static final String TC_USSD_FAILURE_ID = "UssdFailureId";
    public static final String TC_USSD_FAILURE_MESSAGE = "UssdFailureMessage";

    @Column(name = "CompanyId", dataType = "integer")
    public int companyId;

    /**
     * Shares its column name with USSDConfiguration's key, but it is not declared unique here, so
     * several rows may hold the same value.
     */
    @Column(name = "UssdConfigurationId", dataType = "integer")
    public int ussdConfigurationId;

    @Column(name = "UssdErrorId", dataType = "integer")
    public int ussdErrorId;

    /**
     * The primary key, declared unique; as an int it is 0 until set.
     */
    @Column(name = "UssdFailureId", dataType = "integer", unique = true, primaryKey = true)
    public int ussdFailureId;

    @Column(name = "UssdFailureMessage", dataType = "text")
    public String ussdFailureMessage;

    /**
     * The JSON mapper calls these getters and setters by name, so renaming one means changing the
     * mapper too.
     */
    public int getCompanyId() {
        return companyId;
    }

    public int getUssdConfigurationId() {
        return ussdConfigurationId;
    }

    public int getUssdErrorId() {
        return ussdErrorId;
    }

    public int getUssdFailureId() {
        return ussdFailureId;
    }

    public String getUssdFailureMessage() {
        return ussdFailureMessage;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setUssdConfigurationId(int ussdConfigurationId) {
        this.ussdConfigurationId = ussdConfigurationId;
    }

    public void setUssdErrorId(int ussdErrorId) {
        this.ussdErrorId = ussdErrorId;
    }

    public void setUssdFailureId(int ussdFailureId) {
        this.ussdFailureId = ussdFailureId;
    }

    public void setUssdFailureMessage(String ussdFailureMessage) {
        this.ussdFailureMessage = ussdFailureMessage;
    }
}
