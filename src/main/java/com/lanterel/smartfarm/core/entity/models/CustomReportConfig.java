/*
 * Describes a report configuration row keyed by mobileReportConfigurationId, carrying a company
 * id, a report name, a description and a url, all of them nullable. The @Column annotations give
 * the local table its column names and types. @JsonObject with the non-private policy lets
 * LoganSquare reach the public fields and the accessors that the mapper in this package calls.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "CustomReportConfig")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomReportConfig extends BaseEntity {

    public static final String TC_MOBILE_REPORT_CONFIGURATION_ID = "MobileReportConfigurationId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_REPORT_NAME = "ReportName";
    public static final String TC_DESCRIPTION = "Description";
    /**
     * This column name is lower case while the other constants are capitalised, so it cannot be
     * rebuilt from the field name by the same pattern; refer to it through the constant.
     */
    public static final String TC_URL = "url";

    /**
     * Primary key, also marked unique; because it is an Integer it is null on an object parsed
     * from JSON that lacks the key.
     */
    @Column(name = TC_MOBILE_REPORT_CONFIGURATION_ID, primaryKey = true, dataType = "integer", unique = true)
    public Integer mobileReportConfigurationId;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public Integer companyId;

    @Column(name = TC_REPORT_NAME, dataType = "text")
    public String reportName;

    @Column(name = TC_DESCRIPTION, dataType = "text")
    public String description;

    @Column(name = TC_URL, dataType = "text")
    public String url;

    public Integer getCompanyId() {
        return companyId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getMobileReportConfigurationId() {
        return mobileReportConfigurationId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getUrl() {
        return url;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMobileReportConfigurationId(Integer mobileReportConfigurationId) {
        this.mobileReportConfigurationId = mobileReportConfigurationId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
