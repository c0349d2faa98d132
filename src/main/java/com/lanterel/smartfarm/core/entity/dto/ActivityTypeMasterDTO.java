/*
 * Holds an activity type's id, name and description on top of the BaseDTO properties. The paired
 * mapper reads and writes them only through the getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityTypeMasterDTO extends BaseDTO
{
    public String activityTypeDesc;

    /**
     * The id is boxed so that null can mean the key was absent or JSON null. The mapper leaves
     * null properties out when writing, so a null stays null after a round trip.
     */
    public Integer activityTypeID;

    public String activityTypeName;

    public String getActivityTypeDesc()
    {
        return activityTypeDesc;
    }

    public Integer getActivityTypeID()
    {
        return activityTypeID;
    }

    public String getActivityTypeName()
    {
        return activityTypeName;
    }

    public void setActivityTypeDesc(String activityTypeDesc)
    {
        this.activityTypeDesc = activityTypeDesc;
    }

    public void setActivityTypeID(Integer activityTypeID)
    {
        this.activityTypeID = activityTypeID;
    }

    public void setActivityTypeName(String activityTypeName)
    {
        this.activityTypeName = activityTypeName;
    }

}
