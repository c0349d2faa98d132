/*
 * Holds one mapping record that links a survey form id to a geo id under a company id, keyed by
 * the nullable surveyFormLocationId. Each field's @Column takes its name from a TC_ constant, and
 * LoganSquare reads and writes the fields through the plain getters and setters.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "SurveyFormLocationMapping")
public class SurveyFormLocationMapping extends BaseEntity {

    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_GEO_REMOTE_ID = "GeoId";
    public static final String TC_SURVEY_FORM_LOCATION_ID = "SurveyFormLocationId";
    public static final String TC_SURVEY_FORM_SERVER_ID = "SurveyFormId";

    /**
     * The three int fields default to 0, and the mapper always writes them, so an unset value is
     * serialized as 0.
     */
    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public int companyId;

    @Column(name = TC_GEO_REMOTE_ID, dataType = "integer")
    public int geoId;

    @Column(name = TC_SURVEY_FORM_SERVER_ID, dataType = "integer")
    public int surveyFormId;

    /**
     * This is a boxed Integer, so the key can be null. It is the only field marked primaryKey and
     * unique, and the mapper leaves it out of the JSON while it is null.
     */
    @Column(name = TC_SURVEY_FORM_LOCATION_ID, dataType = "integer",
            primaryKey = true, unique = true)
    public Integer surveyFormLocationId;

    public int getCompanyId() {
        return companyId;
    }

    public int getGeoId() {
        return geoId;
    }

    public int getSurveyFormId() {
        return surveyFormId;
    }

    public Integer getSurveyFormLocationId() {
        return surveyFormLocationId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    /**
     * Accepts null, which clears the key.
     */
    public void setSurveyFormLocationId(Integer surveyFormLocationId) {
        this.surveyFormLocationId = surveyFormLocationId;
    }

}
