/*
 * Carries one activity plan as a BaseEntity subclass named ActivityPlan through @EntityName. The
 * @JsonObject field policy exposes its public fields to the JSON mapper alongside the getters and
 * setters. Unlike the sibling entities, its fields have no @Column annotations and every numeric
 * field is a boxed Integer, so null stands for an absent value.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ActivityPlan")
public class ActivityPlan extends BaseEntity {

    /**
     * Left null until set, since no default is assigned; the mapper omits null ids when writing.
     */
    public Integer activityPlanId;
    public String activityPlanName;
    public Integer languageId;
    public String activityPlanNameTrn;
    public Integer cropTypeId;
    public Integer activityTypeId;

    //region Getters and Setters

    public Integer getActivityPlanId() {
        return activityPlanId;
    }

    public void setActivityPlanId(Integer activityPlanId) {
        this.activityPlanId = activityPlanId;
    }

    public String getActivityPlanName() {
        return activityPlanName;
    }

    public void setActivityPlanName(String activityPlanName) {
        this.activityPlanName = activityPlanName;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Integer languageId) {
        this.languageId = languageId;
    }

    public String getActivityPlanNameTrn() {
        return activityPlanNameTrn;
    }

    public void setActivityPlanNameTrn(String activityPlanNameTrn) {
        this.activityPlanNameTrn = activityPlanNameTrn;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public Integer getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Integer activityTypeId) {
        this.activityTypeId = activityTypeId;
    }
    //endregion Getters and Setters

    @Override
    public Boolean isHavingChildTable() {
        // Always true for this entity; overrides the BaseEntity method.
        return true;
    }
}
