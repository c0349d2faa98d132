/*
 * Holds one record that links a crop, crop type, crop-type issue, issue and issue type by id, on
 * top of whatever BaseDTO carries. Its JSON conversion goes through the mapper class's getters and
 * setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropIssueMappingDTO extends BaseDTO
{
    /**
     * The ids are boxed Integers, so a key that is absent or null in JSON stays null rather than
     * 0, and the mapper leaves null ids out when writing.
     */
    public Integer cropId;
    public Integer cropTypeId;
    public Integer cropTypeIssueId;
    public Integer issueId;
    public Integer issueTypeId;

    public Integer getCropId()
    {
        return this.cropId;
    }

    public Integer getCropTypeId()
    {
        return this.cropTypeId;
    }

    public Integer getCropTypeIssueId()
    {
        return this.cropTypeIssueId;
    }

    public Integer getIssueId()
    {
        return this.issueId;
    }

    public Integer getIssueTypeId()
    {
        return this.issueTypeId;
    }

    /**
     * Accepts null. The mapper passes null here when the JSON value is null.
     */
    public void setCropId(Integer cropId)
    {
        this.cropId = cropId;
    }

    public void setCropTypeId(Integer cropTypeId)
    {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeIssueId(Integer cropTypeIssueId)
    {
        this.cropTypeIssueId = cropTypeIssueId;
    }

    public void setIssueId(Integer issueId)
    {
        this.issueId = issueId;
    }

    public void setIssueTypeId(Integer issueTypeId)
    {
        this.issueTypeId = issueTypeId;
    }
}
