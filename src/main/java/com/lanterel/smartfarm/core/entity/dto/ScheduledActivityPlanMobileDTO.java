/*
 * Data holder for a scheduled activity plan on top of BaseDTO: four Integer ids, two name strings
 * and a list of ActivityScheduleLWDTO schedules, all read and written by the JSON mapper through
 * the getters and setters below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare pick up these public fields together with their
 * getters and setters.
 */
@JsonObject(fieldDetectionPolicy =
        JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ScheduledActivityPlanMobileDTO extends BaseDTO {

    /**
     * The ids are boxed Integer so an absent value is null, which the mapper omits when writing
     * and restores from JSON null when reading.
     */
    public Integer activityPlanId;
    public String activityPlanName;
    public String activityPlanNameTrn;
    /**
     * After parsing, this may contain null entries for array elements that were not objects.
     */
    public List<ActivityScheduleLWDTO> activitySchedules;
    public Integer activityTypeId;
    public Integer cropTypeId;
    public Integer languageId;

    public Integer getActivityPlanId() {
        return activityPlanId;
    }

    public String getActivityPlanName() {
        return activityPlanName;
    }

    public String getActivityPlanNameTrn() {
        return activityPlanNameTrn;
    }

    public List<ActivityScheduleLWDTO> getActivitySchedules() {
        return activitySchedules;
    }

    public Integer getActivityTypeId() {
        return activityTypeId;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setActivityPlanId(Integer activityPlanId) {
        this.activityPlanId = activityPlanId;
    }

    public void setActivityPlanName(String activityPlanName) {
        this.activityPlanName = activityPlanName;
    }

    public void setActivityPlanNameTrn(String activityPlanNameTrn) {
        this.activityPlanNameTrn = activityPlanNameTrn;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * DTO.
     */
    public void setActivitySchedules(List<ActivityScheduleLWDTO> activitySchedules) {
        this.activitySchedules = activitySchedules;
    }

    public void setActivityTypeId(Integer activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }
    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }
}
