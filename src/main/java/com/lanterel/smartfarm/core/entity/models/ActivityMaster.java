/*
 * Holds one activity definition as a row-mapped entity. Each field carries a @Column annotation
 * giving its column name and data type, with activityId as the unique primary key. The class-level
 * @JsonObject policy lets the JSON mapper reach the public fields and their accessors. The TC_
 * constants hold the same column names as plain strings. Accessors are plain reads and writes
 * except getActivityNameTrn, which substitutes the untranslated name.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ActivityMaster")
public class ActivityMaster extends BaseEntity {
    /**
     * Returns true for this entity whatever its field values, overriding the BaseEntity method of
     * the same name.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Column names here are PascalCase (ActivityTypeID) while the JSON mapper uses camelCase keys
     * (activityTypeID), so a column name cannot stand in for a JSON key or the reverse.
     */
    @Column(dataType = "integer", name = "ActivityTypeID")
    public int activityTypeID;

    @Column(dataType = "text", name = "ActivityName")
    public String activityName;

    /**
     * Boolean flags such as this one are declared with dataType "integer" throughout the class,
     * not with a boolean type.
     */
    @Column(dataType = "integer", name = "ImageCapture")
    public boolean imageCapture;

    @Column(dataType = "integer", name = "GeoCoordinatesCapture")
    public boolean geoCoordinatesCapture;

    @Column(dataType = "integer", name = "IncludedInFR")
    public boolean includedInFR;

    @Column(dataType = "integer", name = "ApprovalRequired")
    public boolean approvalRequired;

    /**
     * The only column marked primaryKey and unique; the JSON mapper writes it even when it holds
     * 0, the int default.
     */
    @Column(dataType = "integer", primaryKey = true, name = "ActivityId", unique = true)
    public int activityId;

    @Column(dataType = "integer", name = "SignatureRequired")
    public boolean signatureRequired;

    @Column(dataType = "integer", name = "UserConsent")
    public boolean userConsent;

    @Column(dataType = "integer", name = "ActivityRelatedForm")
    public boolean activityRelatedForm;

    /**
     * Read back through getActivityNameTrn, which never returns an empty translation while
     * activityName is non-empty.
     */
    @Column(dataType = "text", name = "ActivityNameTrn")
    public String activityNameTrn;

    @Column(dataType = "integer", name = "FormSequence")
    public int formSequence;

    @Column(dataType = "integer", name = "CustomForm")
    public boolean customForm;

    @Column(dataType = "integer", name = "FormTypeId")
    public int formTypeId;

    @Column(dataType = "text", name = "SignatureStatement")
    public String signatureStatement;

    //region Remote Columns
    public static final String TC_ACTIVITY_MASTER_REMOTE_ID = "ActivityId";
    public static final String TC_IMAGE_CAPTURE = "ImageCapture";
    public static final String TC_IS_GEO_COORDINATE_CAPTURE = "GeoCoordinatesCapture";
    public static final String TC_ACTIVITY_NAME = "ActivityName";

    public static final String TC_ACTIVITY_TYPE_MASTER_ID_FIELD_NAME = "ActivityTypeID";

    public static final String TC_IS_INCLUDED_IN_FR = "IncludedInFR";

    public static final String TC_IS_SIGNATURE_REQUIRED = "SignatureRequired";
    public static final String TC_USER_CONSENT = "UserConsent";
    public static final String TC_IS_ACTIVITY_RELATED_FORM = "ActivityRelatedForm";
    public static final String TC_ACTIVITY_NAME_TRANSLATED = "ActivityNameTrn";
    public static final String TC_FORM_SEQUENCE = "FormSequence";
    public static final String TC_ACTIVITY_CUSTOM_FORM = "CustomForm";
    public static final String TC_FORM_TYPE = "FormTypeId";
    public static final String TC_SIGNATURE_STATEMENT = "SignatureStatement";
    public static final String TC_APPROVAL_REQUIRED = "ApprovalRequired";

    //endregion

    public boolean isActivityRelatedForm() {
        return activityRelatedForm;
    }

    public boolean isGeoCoordinatesCapture() {
        return geoCoordinatesCapture;
    }

    public boolean isUserConsent() {
        return userConsent;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public String getSignatureStatement() {
        return signatureStatement;
    }

    public boolean isImageCapture() {
        return imageCapture;
    }


    public int getActivityTypeID() {
        return activityTypeID;
    }

    public String getActivityName() {
        return activityName;
    }

    public boolean isIncludedInFR() {
        return includedInFR;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityNameTrn() {
        // A null or empty translation falls back to activityName. With activityNameTrn "" and
        // activityName "Harvest" the result is "Harvest", and null comes back only when
        // activityName is null too. The field itself keeps the empty value; only readers,
        // including the JSON serializer, see the fallback.
        if (activityNameTrn == null || activityNameTrn.isEmpty()) {
            return this.activityName;
        }
        return activityNameTrn;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public int getFormSequence() {
        return formSequence;
    }

    public boolean isCustomForm() {
        return customForm;
    }

    public int getFormTypeId() {
        return formTypeId;
    }

    public void setActivityTypeID(int activityTypeID) {
        this.activityTypeID = activityTypeID;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setImageCapture(boolean imageCapture) {
        this.imageCapture = imageCapture;
    }

    public void setGeoCoordinatesCapture(boolean geoCoordinatesCapture) {
        this.geoCoordinatesCapture = geoCoordinatesCapture;
    }

    public void setIncludedInFR(boolean includedInFR) {
        this.includedInFR = includedInFR;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setUserConsent(boolean userConsent) {
        this.userConsent = userConsent;
    }

    public void setActivityRelatedForm(boolean activityRelatedForm) {
        this.activityRelatedForm = activityRelatedForm;
    }

    /**
     * Stores the value as given, an empty string included; the fallback applies only when reading.
     */
    public void setActivityNameTrn(String activityNameTrn) {
        this.activityNameTrn = activityNameTrn;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public void setFormSequence(int formSequence) {
        this.formSequence = formSequence;
    }

    public void setCustomForm(boolean customForm) {
        this.customForm = customForm;
    }

    public void setFormTypeId(int formTypeId) {
        this.formTypeId = formTypeId;
    }

    public void setSignatureStatement(String signatureStatement) {
        this.signatureStatement = signatureStatement;
    }

}
