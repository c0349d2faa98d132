/*
 * Holds one survey form definition both as a row of the SurveyFormMaster table and as a JSON
 * object. Each @Column field maps to a table column, and the JSON mapper moves the same data
 * through the getters and setters. Of the 23 columns, surveyFormId is the unique primary key, and
 * the boolean flags are stored in integer columns. getParticipantSurvey reads one form's display
 * name and id for an event by joining this table to Event. The TC_ constants repeat the column
 * names as plain strings.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The mapper for this class reads and writes through the accessors, so a getter with extra logic,
 * such as getFormDisplayNameTrn, also shapes the JSON output.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "SurveyFormMaster")
public class SurveyFormMaster extends BaseEntity {

    @Column(dataType = "integer", name = "CompanyId")
    public int companyId;

    @Column(dataType = "text", name = "FormDisplayName")
    public String formDisplayName;

    @Column(dataType = "text", name = "FormDisplayNameTrn")
    public String formDisplayNameTrn;

    @Column(dataType = "text", name = "FormIcon")
    public String formIcon;

    @Column(dataType = "integer", name = "FormLevel")
    public int formLevel;

    @Column(dataType = "text", name = "FormName")
    public String formName;

    @Column(dataType = "text", name = "FormNameTrn")
    public String formNameTrn;

    @Column(dataType = "integer", name = "FormSequence")
    public int formSequence;

    /**
     * A boxed Boolean, so the value can be left unknown: null is distinct from false here, and
     * serialize omits the field when it is null.
     */
    @Column(dataType = "integer", name = "FormValid")
    public Boolean formValid;

    @Column(dataType = "integer", name = "MasterSurveyFormId")
    public int masterSurveyFormId;

    @Column(dataType = "text", name = "SignatureStatement")
    public String signatureStatement;

    /**
     * A nullable Integer primary key. A new instance holds null until it is set, for example from
     * JSON or by getParticipantSurvey.
     */
    @Column(dataType = "integer", name = "SurveyFormId", primaryKey = true, unique = true)
    public Integer surveyFormId;

    @Column(dataType = "integer", name = "SurveyFormTypeId")
    public int surveyFormTypeId;

    @Column(dataType = "text", name = "ValidTill")
    public String validTill;

    /**
     * Stored in an integer column, like the other boolean flags below it.
     */
    @Column(dataType = "integer", name = "ApprovalRequired")
    public boolean approvalRequired;

    @Column(dataType = "integer", name = "CanFillOut")
    public boolean canFillOut;

    @Column(dataType = "integer", name = "GeoCoordinatesCapture")
    public boolean geoCoordinatesCapture;

    @Column(dataType = "integer", name = "ImageCapture")
    public boolean imageCapture;

    @Column(dataType = "integer", name = "IncludedInFR")
    public boolean includedInFR;

    @Column(dataType = "integer", name = "MultipleDataCapture")
    public boolean multipleDataCapture;

    @Column(dataType = "integer", name = "SignatureRequired")
    public boolean signatureRequired;

    @Column(dataType = "integer", name = "SmsEnable")
    public boolean smsEnable;

    @Column(dataType = "integer", name = "UserConsent")
    public boolean userConsent;

    /**
     * Not persisted; set at runtime when the form has been filled.
     */
    public boolean isSurveyFormFilled;

    /**
     * The JSON mapper creates instances with this no-argument constructor before filling them
     * field by field, and getParticipantSurvey starts from one too.
     */
    public SurveyFormMaster() {
    }

    /**
     * Answers true for every instance, whatever its state, when BaseEntity callers ask whether
     * this entity has a child table.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Returns a partly filled instance for the event whose _id is eventId. Only formDisplayName
     * and surveyFormId are set, taken from the form that the event's eventsurveyformid points to.
     * If nothing matches, the result is an empty instance with both fields null, never null
     * itself. If several rows match, each one overwrites the last, so the final row wins.
     */
    public static SurveyFormMaster getParticipantSurvey(SQLiteDatabase database, int eventId) {
        // eventId is an int, so concatenating it puts a plain number in the WHERE clause. Columns
        // 0 and 1 of this SELECT are the positions the cursor reads below.
        String betweenQuery = "SELECT sfm.formdisplayname , sfm.SurveyFormId " +
                "from SurveyFormMaster sfm join Event en on sfm.surveyformid = en.eventsurveyformid " +
                "where en._id = " + eventId;
        SurveyFormMaster surveyFormMaster = new SurveyFormMaster();
        Cursor cursor = database.rawQuery(betweenQuery, null);
        while (cursor.moveToNext()) {
            surveyFormMaster.setFormDisplayName(cursor.getString(0));
            surveyFormMaster.setSurveyFormId(cursor.getInt(1));
        }

        // Closed after the loop, so the cursor's resources are released before the instance is
        // returned.
        cursor.close();
        return surveyFormMaster;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getFormDisplayName() {
        return formDisplayName;
    }

    /**
     * Falls back to formDisplayName when the translated name is null or empty. With
     * formDisplayNameTrn "" and formDisplayName "Soil check", it returns "Soil check".
     * getFormNameTrn has no such fallback, and the serializer writes this result rather than the
     * raw field.
     */
    public String getFormDisplayNameTrn() {
        return formDisplayNameTrn != null && !formDisplayNameTrn.isEmpty() ? formDisplayNameTrn :
                formDisplayName;
    }

    public String getFormIcon() {
        return formIcon;
    }

    public int getFormLevel() {
        return formLevel;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormNameTrn() {
        return formNameTrn;
    }

    public int getFormSequence() {
        return formSequence;
    }

    /**
     * May return null, so callers that unbox it must check first, as the serializer does.
     */
    public Boolean getFormValid() {
        return formValid;
    }

    public int getMasterSurveyFormId() {
        return masterSurveyFormId;
    }

    public String getSignatureStatement() {
        return signatureStatement;
    }

    /**
     * Returns null while the primary key has not been set.
     */
    public Integer getSurveyFormId() {
        return surveyFormId;
    }

    public int getSurveyFormTypeId() {
        return surveyFormTypeId;
    }

    public String getValidTill() {
        return validTill;
    }

    public boolean isApprovalRequired() {
        return approvalRequired;
    }

    public boolean isCanFillOut() {
        return canFillOut;
    }

    public boolean isGeoCoordinatesCapture() {
        return geoCoordinatesCapture;
    }

    public boolean isImageCapture() {
        return imageCapture;
    }

    public boolean isIncludedInFR() {
        return includedInFR;
    }

    public boolean isMultipleDataCapture() {
        return multipleDataCapture;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public boolean isSmsEnable() {
        return smsEnable;
    }

    /**
     * This runtime-only flag is not among the fields the JSON mapper reads or writes, so it is
     * lost on a JSON round trip as well as in the database.
     */
    public boolean isSurveyFormFilled() {
        return isSurveyFormFilled;
    }

    public boolean isUserConsent() {
        return userConsent;
    }

    public void setApprovalRequired(boolean approvalRequired) {
        this.approvalRequired = approvalRequired;
    }

    public void setCanFillOut(boolean canFillOut) {
        this.canFillOut = canFillOut;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setFormDisplayName(String formDisplayName) {
        this.formDisplayName = formDisplayName;
    }

    public void setFormDisplayNameTrn(String formDisplayNameTrn) {
        this.formDisplayNameTrn = formDisplayNameTrn;
    }

    public void setFormIcon(String formIcon) {
        this.formIcon = formIcon;
    }

    public void setFormLevel(int formLevel) {
        this.formLevel = formLevel;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormNameTrn(String formNameTrn) {
        this.formNameTrn = formNameTrn;
    }

    public void setFormSequence(int formSequence) {
        this.formSequence = formSequence;
    }

    public void setFormValid(Boolean formValid) {
        this.formValid = formValid;
    }

    public void setGeoCoordinatesCapture(boolean geoCoordinatesCapture) {
        this.geoCoordinatesCapture = geoCoordinatesCapture;
    }

    public void setImageCapture(boolean imageCapture) {
        this.imageCapture = imageCapture;
    }

    public void setIncludedInFR(boolean includedInFR) {
        this.includedInFR = includedInFR;
    }

    public void setMasterSurveyFormId(int masterSurveyFormId) {
        this.masterSurveyFormId = masterSurveyFormId;
    }

    public void setMultipleDataCapture(boolean multipleDataCapture) {
        this.multipleDataCapture = multipleDataCapture;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public void setSignatureStatement(String signatureStatement) {
        this.signatureStatement = signatureStatement;
    }

    public void setSmsEnable(boolean smsEnable) {
        this.smsEnable = smsEnable;
    }

    /**
     * Sets the runtime-only flag; nothing in this class writes it to a column or to JSON.
     */
    public void setSurveyFormFilled(boolean surveyFormFilled) {
        isSurveyFormFilled = surveyFormFilled;
    }

    public void setSurveyFormId(Integer surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public void setSurveyFormTypeId(int surveyFormTypeId) {
        this.surveyFormTypeId = surveyFormTypeId;
    }

    public void setUserConsent(boolean userConsent) {
        this.userConsent = userConsent;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    /**
     * Database column names of this table.
     */
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_FORM_DISPLAY_NAME = "FormDisplayName";
    public static final String TC_FORM_DISPLAY_NAME_TRANSLATED = "FormDisplayNameTrn";
    public static final String TC_FORM_ICON = "FormIcon";
    public static final String TC_FORM_LEVEL = "FormLevel";
    public static final String TC_FORM_NAME = "FormName";
    public static final String TC_FORM_NAME_TRANSLATED = "FormNameTrn";
    public static final String TC_FORM_SEQUENCE = "FormSequence";
    public static final String TC_IS_FORM_VALID = "FormValid";
    public static final String TC_MASTER_SURVEY_FORM_ID = "MasterSurveyFormId";
    public static final String TC_SIGNATURE_STATEMENT = "SignatureStatement";
    /**
     * The column behind surveyFormId, the table's primary key.
     */
    public static final String TC_SURVEY_FORM_SERVER_ID = "SurveyFormId";
    public static final String TC_SURVEY_FORM_TYPE_ID = "SurveyFormTypeId";
    public static final String TC_FORM_VALID_TILL = "ValidTill";
    public static final String TC_APPROVAL_REQUIRED = "ApprovalRequired";
    public static final String TC_CAN_FILL_OUT = "CanFillOut";
    public static final String TC_GEO_COORDINATES_CAPTURE = "GeoCoordinatesCapture";
    public static final String TC_IMAGE_CAPTURE = "ImageCapture";
    public static final String TC_IS_INCLUDED_IN_FR = "IncludedInFR";
    public static final String TC_MULTIPLE_DATA_CAPTURE = "MultipleDataCapture";
    public static final String TC_IS_SIGNATURE_REQUIRED = "SignatureRequired";
    public static final String TC_SMS_ENABLED = "SmsEnable";
    public static final String TC_USER_CONSENT = "UserConsent";
}
