/*
 * Defines one farmer survey record, which is stored through the column annotations and serialised
 * to JSON through the LoganSquare annotation. Each annotated field maps to a column named by a
 * constant declared below. The type and uniqueness of that column are set in the annotation. The
 * static selectFarmerSurvey opens a local store, builds a filtered query and counts the matching
 * rows.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.db.schema.EntityName;
import app.db.schema.Column;
import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * Lets the JSON mapper pick up the public fields and their getter/setter pairs. The field and JSON
 * names come from the Java names here, not from the column constants.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "FarmerSurvey")
public class FarmerSurvey extends TransactionEntity {

    /**
     * The Farmers_id column holds an int. It is separate from the nullable FarmerId column
     * declared further down, and selectFarmerSurvey filters on this one.
     */
    @Column(name = TC_FARMERS_LOCAL_ID, dataType = "integer")
    public int farmers_id;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    @Column(name = TC_SURVEYFORM_SERVER_ID, dataType = "integer")
    public int surveyFormId;

    /**
     * Boxed so that a survey with no location can hold null. The JSON mapper then omits the key
     * instead of writing 0.0.
     */
    @Column(name = TC_LATITUDE, dataType = "double PRECISION")
    public Double latitude;

    @Column(name = TC_LONGITUDE, dataType = "double PRECISION")
    public Double longitude;

    /**
     * The boolean flags are declared as integer columns, so how true and false are stored depends
     * on the store that reads these annotations.
     */
    @Column(name = TC_SURVEY_CLOSED, dataType = "integer")
    public boolean surveyClosed;

    @Column(name = TC_FARMER_SURVEY_ID, dataType = "integer")
    public Integer farmerSurveyId;


    @Column(name = TC_FARMER_ID, dataType = "integer")
    public Integer farmerId;

    @Column(name = TC_IS_PHOTO_UPLOADED, dataType = "integer")
    public boolean photoUploaded;

    /**
     * Declared unique, so two surveys with the same clientId cannot both be stored as separate
     * rows.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_IS_SIGNATURE_CAPTURED, dataType = "integer")
    public boolean signatureCaptured;

    /**
     * New instances start as true; parsing JSON that has no synced key keeps that default.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    @Column(name = TC_IMAGE_NAME, dataType = "text")
    public String imageName;

    @Column(name = TC_APPROVAL_COMMENTS, dataType = "text")
    public String comment;



    @Column(name = TC_CAPTURED_DATE, dataType = "text")
    public String capturedDate;
    @Column(name = TC_APPROVAL_STATUS_ID, dataType = "integer")
    public int approvalStatusId;



    /**
     * These are compile-time constant strings, which is why the annotations above can use them
     * before this point. Renaming a value renames the column each annotation points to.
     */
    public static final String TC_FARMER_SURVEY_ID = "FarmerSurveyId";
    public static final String TC_FARMERS_LOCAL_ID = "Farmers_id";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_SURVEYFORM_SERVER_ID = "SurveyFormId";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_SURVEY_CLOSED = "SurveyClosed";


    public static final String TC_FARMER_ID = "FarmerId";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_PHOTO_UPLOADED = "PhotoUploaded";
    public static final String TC_IS_SIGNATURE_CAPTURED = "SignatureCaptured";
    public static final String TC_IS_SYNCED = "Synced";

    public static final String TC_IMAGE_NAME = "ImageName";
    public static final String TC_APPROVAL_COMMENTS = "Comment";
    public static final String TC_CAPTURED_DATE = "CapturedDate";
    public static final String TC_APPROVAL_STATUS_ID = "ApprovalStatusId";
    /**
     * Holds the simple class name, "FarmerSurvey".
     */
    public static final String TAG = FarmerSurvey.class.getSimpleName();

    public int getApprovalStatusId() {
        return approvalStatusId;
    }

    public void setApprovalStatusId(int approvalStatusId) {
        this.approvalStatusId = approvalStatusId;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }


    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getFarmers_id() {
        return farmers_id;
    }

    public void setFarmers_id(int farmers_id) {
        this.farmers_id = farmers_id;
    }

    public int getSurveyFormId() {
        return surveyFormId;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public boolean isSurveyClosed() {
        return surveyClosed;
    }

    public void setSurveyClosed(boolean surveyClosed) {
        this.surveyClosed = surveyClosed;
    }


    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public Integer getFarmerSurveyId() {
        return farmerSurveyId;
    }

    public void setFarmerSurveyId(Integer farmerSurveyId) {
        this.farmerSurveyId = farmerSurveyId;
    }

    public boolean isPhotoUploaded() {
        return photoUploaded;
    }

    public void setPhotoUploaded(boolean photoUploaded) {
        this.photoUploaded = photoUploaded;
    }

    public boolean isSignatureCaptured() {
        return signatureCaptured;
    }

    public void setSignatureCaptured(boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    /**
     * Always reports true to the TransactionEntity contract, whatever this survey's own data
     * holds.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }


    public String getImageName() {
        return imageName;
    }

    public void setImageName(String image) {
        this.imageName = image;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    // Counts the active surveys of the given form recorded for the given local farmer.
    public static int selectFarmerSurvey(Context context, int surveyFormId, int farmerId){
        // A new store is built on every call, and it only needs the given Context.
        LocalDataRepository contentTransactionStore = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(FarmerSurvey.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        int numFarmerSurveys = 0;
        try {
            // The farmerId argument is matched against the Farmers_id column, the int field
            // farmers_id, and not against the FarmerId column.
            queryBuilder.equalTo(TC_SURVEYFORM_SERVER_ID,surveyFormId);
            queryBuilder.equalTo(TC_FARMERS_LOCAL_ID,farmerId);
            // "Active" is given as a literal because no constant for it is declared in this class.
            queryBuilder.equalTo("Active", 1);
            queryBuilder.and(queryBuilder, queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {

        }
        // The count comes from loading the full list and taking its size. Two matching rows give
        // 2, and a null or empty result gives the starting value of 0.
        List<FarmerSurvey> farmerSurveys = contentTransactionStore.findAll(FarmerSurvey.class,queryBuilder);
        if(farmerSurveys != null && !farmerSurveys.isEmpty()){
            numFarmerSurveys = farmerSurveys.size();
        }
        return numFarmerSurveys;
    }



}
