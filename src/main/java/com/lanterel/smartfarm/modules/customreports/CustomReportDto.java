/*
 * Holds a custom report's company and configuration ids, name, description and url on top of
 * BaseDTO, all public so the JSON mapper sets them directly.
 */
package com.lanterel.smartfarm.modules.customreports;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(
        fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class CustomReportDto extends BaseDTO {

    public Integer companyId;
    public String description;
    public Integer mobileReportConfigurationId;
    public String reportName;
    public String url;
}
