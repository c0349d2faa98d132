/*
 * Holds one activity definition on top of BaseDTO, as public fields with plain getters and
 * setters. Every value is a boxed type, a String or a List, so null stands for a key that was
 * absent or JSON null. The paired mapper reads and writes only through the accessors and leaves
 * null values out when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * The annotation marks the class for LoganSquare, and the policy makes non-private fields and
 * their accessors the ones it considers for JSON.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityMasterDTO extends BaseDTO {
    /**
     * Null means the key was absent or its value was not an array, while [] gives an empty list.
     * The list may be shorter than the source array was when written, because the mapper skips
     * null elements on output.
     */
    public List<ActivityAttributeDataTypeDTO> activityAttributeDataTypes;
    /**
     * This is boxed so that null can stand apart from 0. Values that getValueAsInt cannot convert
     * arrive as 0, not null.
     */
    public Integer activityId;
    public String activityName;
    /**
     * This keeps whatever scalar text the parser gave, so a JSON number 5 is stored as "5".
     */
    public String activityNameTrn;
    /**
     * Each Boolean field has three states: true, false, or null when the key was absent or JSON
     * null. An incoming 0 is read as false, and any non-zero integer as true.
     */
    public Boolean activityRelatedForm;
    public Integer activityTypeID;
    public Boolean approvalRequired;
    public Boolean customForm;
    /**
     * This follows the same rules as activityAttributeDataTypes: null when absent or not an array,
     * an empty list for [].
     */
    public List<CustomFormMappingDTO> customFormMappings;
    public Integer formSequence;
    public Integer formTypeId;
    public Boolean geoCoordinatesCapture;
    public Boolean imageCapture;
    public Boolean includedInFR;
    public Boolean signatureRequired;
    public String signatureStatement;
    public Boolean userConsent;

    /**
     * This returns the stored reference itself, so a caller that changes the list changes this
     * object. The mapper's serialize sees those changes.
     */
    public List<ActivityAttributeDataTypeDTO> getActivityAttributeDataTypes() {
        return activityAttributeDataTypes;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityNameTrn() {
        return activityNameTrn;
    }

    public Boolean getActivityRelatedForm() {
        return activityRelatedForm;
    }

    public Integer getActivityTypeID() {
        return activityTypeID;
    }

    public Boolean getApprovalRequired() {
        return approvalRequired;
    }

    public Boolean getCustomForm() {
        return customForm;
    }

    public List<CustomFormMappingDTO> getCustomFormMappings() {
        return customFormMappings;
    }

    public Integer getFormSequence() {
        return formSequence;
    }

    public Integer getFormTypeId() {
        return formTypeId;
    }

    public Boolean getGeoCoordinatesCapture() {
        return geoCoordinatesCapture;
    }

    public Boolean getImageCapture() {
        return imageCapture;
    }

    public Boolean getIncludedInFR() {
        return includedInFR;
    }

    public Boolean getSignatureRequired() {
        return signatureRequired;
    }

    public String getSignatureStatement() {
        return signatureStatement;
    }

    public Boolean getUserConsent() {
        return userConsent;
    }

    /**
     * The given list is stored as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setActivityAttributeDataTypes(List<ActivityAttributeDataTypeDTO> activityAttributeDataTypes) {
        this.activityAttributeDataTypes = activityAttributeDataTypes;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityNameTrn(String activityNameTrn) {
        this.activityNameTrn = activityNameTrn;
    }

    public void setActivityRelatedForm(Boolean activityRelatedForm) {
        this.activityRelatedForm = activityRelatedForm;
    }

    public void setActivityTypeID(Integer activityTypeID) {
        this.activityTypeID = activityTypeID;
    }

    public void setApprovalRequired(Boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public void setCustomForm(Boolean customForm) {
        this.customForm = customForm;
    }

    public void setCustomFormMappings(List<CustomFormMappingDTO> customFormMappings) {
        this.customFormMappings = customFormMappings;
    }

    public void setFormSequence(Integer formSequence) {
        this.formSequence = formSequence;
    }

    public void setFormTypeId(Integer formTypeId) {
        this.formTypeId = formTypeId;
    }

    public void setGeoCoordinatesCapture(Boolean geoCoordinatesCapture) {
        this.geoCoordinatesCapture = geoCoordinatesCapture;
    }

    public void setImageCapture(Boolean imageCapture) {
        this.imageCapture = imageCapture;
    }

    public void setIncludedInFR(Boolean includedInFR) {
        this.includedInFR = includedInFR;
    }

    public void setSignatureRequired(Boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setSignatureStatement(String signatureStatement) {
        this.signatureStatement = signatureStatement;
    }

    public void setUserConsent(Boolean userConsent) {
        this.userConsent = userConsent;
    }
}
