/*
 * Entity for the IssueKMDB table: symptom and advice texts with optional translated forms, plus
 * crop, image and id columns. Column names are constants that @Column refers to, and each column
 * is a public field with a getter and setter that the JSON mapper uses. The two translated getters
 * fall back to the base text, so they return a string whenever either text is set.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "IssueKMDB")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssueKMDB extends BaseEntity {
    public static final String TC_ADVICE = "Advice";
    public static final String TC_ADVICE_TRANSLATED = "AdviceTrn";
    public  static final String TC_CROP_ISSUE_MAPPING_LOCAL_ID = "CropTypeIssue_id";
    public static final String TC_CROP_ISSUE_MAPPING_SERVER_ID = "CropTypeIssueId";
    public static final String TC_CROP_LOCAL_ID = "Crop_id";
    public static final String TC_IMAGE_NAME = "ImageName";
    public static final String TC_ISSUE_KMDB_REMOTE_ID = "KmdbId";
    public static final String TC_IS_IMAGE_PULLED = "ImagePulled";
    public static final String TC_SYMPTOMS = "Symptoms";
    public static final String TC_SYMPTOMS_TRANSLATED = "SymptomsTrn";

    /**
     * Separate from cropTypeIssue_id below. The column names and JSON keys of the two differ only
     * in case and underscore.
     */
    @Column(dataType = "integer", name = TC_CROP_ISSUE_MAPPING_SERVER_ID)
    public int cropTypeIssueId;

    @Column(dataType = "text", name = TC_SYMPTOMS)
    public String symptoms;

    @Column(dataType = "text", name = TC_SYMPTOMS_TRANSLATED)
    public String symptomsTrn;

    @Column(dataType = "text", name = TC_ADVICE)
    public String advice;

    @Column(dataType = "text", name = TC_ADVICE_TRANSLATED)
    public String adviceTrn;

    @Column(dataType = "text", name = TC_IMAGE_NAME)
    public String imageName;

    @Column(dataType = "integer", name = TC_CROP_LOCAL_ID)
    public int crop_id;

    /**
     * Primary key and marked unique. It is a plain int, so an object never given an id holds 0
     * here.
     */
    @Column(dataType = "integer", name = TC_ISSUE_KMDB_REMOTE_ID,unique = true,primaryKey = true)
    public int kmdbId;

    /**
     * Starts false on a new object and stays false when parsed JSON has no imagePulled key.
     */
    @Column(dataType = "integer", name = TC_IS_IMAGE_PULLED)
    public boolean imagePulled;

    @Column(dataType = "integer", name = TC_CROP_ISSUE_MAPPING_LOCAL_ID)
    public int cropTypeIssue_id;

    public String getSymptoms() {
        return this.symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    /**
     * Returns symptoms when symptomsTrn is null or empty: symptomsTrn "" with symptoms "S" gives
     * "S". The stored field is not changed, so this getter can return something the setter was
     * never given.
     */
    public String getSymptomsTrn() {
        return this.symptomsTrn == null || this.symptomsTrn.isEmpty() ? this.symptoms : this.symptomsTrn;
    }

    public void setSymptomsTrn(String symptomsTrn) {
        this.symptomsTrn = symptomsTrn;
    }

    public String getAdvice() {
        return this.advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    /**
     * Same fallback as getSymptomsTrn: advice is returned when adviceTrn is null or empty, and
     * both null gives null.
     */
    public String getAdviceTrn() {
        return this.adviceTrn == null || this.adviceTrn.isEmpty() ? this.advice : this.adviceTrn;
    }

    public void setAdviceTrn(String adviceTrn) {
        this.adviceTrn = adviceTrn;
    }

    public int getCropTypeIssueId() {
        return this.cropTypeIssueId;
    }

    public void setCropTypeIssueId(int cropTypeIssueId) {
        this.cropTypeIssueId = cropTypeIssueId;
    }

    public String getImageName() {
        return this.imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getCrop_id() {
        return this.crop_id;
    }

    public void setCrop_id(int crop_id) {
        this.crop_id = crop_id;
    }

    public int getKmdbId() {
        return this.kmdbId;
    }

    public void setKmdbId(int kmdbId) {
        this.kmdbId = kmdbId;
    }

    public boolean isImagePulled() {
        return this.imagePulled;
    }

    public void setImagePulled(boolean imagePulled) {
        this.imagePulled = imagePulled;
    }

    public int getCropTypeIssue_id() {
        return this.cropTypeIssue_id;
    }

    public void setCropTypeIssue_id(int cropTypeIssue_id) {
        this.cropTypeIssue_id = cropTypeIssue_id;
    }
}
