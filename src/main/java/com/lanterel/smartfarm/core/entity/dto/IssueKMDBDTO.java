/*
 * Data holder exchanged as JSON, extending BaseDTO so its inherited fields travel in the same JSON
 * object. The annotation lets LoganSquare pick up the public fields and their accessors, and the
 * companion mapper reads and writes through the getters and setters. Every property except kmdbId
 * is a wrapper type, so null can stand for a value absent from the JSON.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class IssueKMDBDTO extends BaseDTO {
    /**
     * cropTypeIssue_id and cropTypeIssueId are separate fields with separate JSON keys; setting
     * one never changes the other.
     */
    public Integer cropTypeIssue_id;
    public Integer crop_id;
    public Integer cropTypeIssueId;
    /**
     * Primitive, so it defaults to 0 and is never null; the mapper always writes it.
     */
    public int kmdbId;
    public String advice;
    public String adviceTrn;
    public String imageName;
    public String symptoms;
    public String symptomsTrn;
    public Boolean imagePulled;

    public String getAdvice() {
        return advice;
    }

    public String getAdviceTrn() {
        return adviceTrn;
    }

    public Integer getCropTypeIssueId() {
        return cropTypeIssueId;
    }

    public Integer getCropTypeIssue_id() {
        return cropTypeIssue_id;
    }

    public Integer getCrop_id() {
        return crop_id;
    }

    public String getImageName() {
        return imageName;
    }

    public Boolean getImagePulled() {
        return imagePulled;
    }

    public int getKmdbId() {
        return kmdbId;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getSymptomsTrn() {
        return symptomsTrn;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAdviceTrn(String adviceTrn) {
        this.adviceTrn = adviceTrn;
    }

    public void setCropTypeIssueId(Integer cropTypeIssueId) {
        this.cropTypeIssueId = cropTypeIssueId;
    }

    public void setCropTypeIssue_id(Integer cropTypeIssue_id) {
        this.cropTypeIssue_id = cropTypeIssue_id;
    }

    public void setCrop_id(Integer crop_id) {
        this.crop_id = crop_id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImagePulled(Boolean imagePulled) {
        this.imagePulled = imagePulled;
    }

    public void setKmdbId(int kmdbId) {
        this.kmdbId = kmdbId;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setSymptomsTrn(String symptomsTrn) {
        this.symptomsTrn = symptomsTrn;
    }
}
