/*
 * Represents one row of the EventSurveyData table, which is also exchanged as a JSON object. Each
 * annotated field maps to a column, and the accessors are what the JSON mapper reads and writes.
 * getEventSurveyData loads, through the local repository, every row whose EventSurvey_id column
 * equals a given id.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.List;

@EntityName(name = "EventSurveyData")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSurveyData extends TransactionEntity {

    /**
     * These are the column names. The mapper's JSON keys are the same words starting lowercase, so
     * renaming a constant changes the table but not the JSON.
     */
    public static final String TC_EVENT_SURVEY_LOCAL_ID = "EventSurvey_id";
    public static final String TC_IS_SYNC = "Synced";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_EVENT_SURVEY_DATA_ID = "EventSurveyDataId";
    public static final String TC_COMPANY_ID = "companyId";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_EVENT_SURVEY_ID = "EventSurveyId";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_ID = "SurveyFormAttributeId";



    @Column(name = TC_EVENT_SURVEY_LOCAL_ID, dataType = "integer")
    public int eventSurvey_id;

    /**
     * Starts true, so a row parsed from JSON without a synced key stays true; the annotation
     * stores this boolean in an integer column.
     */
    @Column(name = TC_IS_SYNC, dataType = "integer")
    public boolean synced = true;

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;

    @Column(name =TC_EVENT_SURVEY_DATA_ID, dataType = "integer")
    public Integer eventSurveyDataId;

    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public Integer companyId;

    /**
     * This is the only column in the entity marked unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text",unique = true)
    public String clientId;

    @Column(name = TC_EVENT_SURVEY_ID, dataType = "integer")
    public int eventSurveyId;

    @Column(name = TC_SURVEY_FORM_ATTRIBUTE_ID, dataType = "integer")
    public int surveyFormAttributeId;

    /**
     * Builds a select on this entity's table, restricts EventSurvey_id to eventSurveyID and
     * returns every match from the local store. Each call makes a new ContentTransactionStore.
     */
    public static List<EventSurveyData> getEventSurveyData(Context context,int eventSurveyID) {
        LocalDataRepository transactionStore = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(EventSurveyData.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            // If equalTo throws IllegalAccessException, the exception is caught and findAll still
            // runs with the builder as it stands.
            queryBuilder.equalTo(EventSurveyData.TC_EVENT_SURVEY_LOCAL_ID, Integer.valueOf(eventSurveyID));
        } catch (IllegalAccessException e) {
            String s = "" + e;
        }
        return transactionStore.findAll(EventSurveyData.class,queryBuilder);
    }
    public String getAttributeValue() {
        return attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getEventSurveyDataId() {
        return eventSurveyDataId;
    }

    public int getEventSurveyId() {
        return eventSurveyId;
    }

    public int getEventSurvey_id() {
        return eventSurvey_id;
    }

    public int getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    /**
     * Overrides the TransactionEntity hook with the stored flag rather than a fixed value.
     */
    @Override
    public boolean isSynced() {
        return this.synced;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventSurveyDataId(Integer eventSurveyDataId) {
        this.eventSurveyDataId = eventSurveyDataId;
    }

    public void setEventSurveyId(int eventSurveyId) {
        this.eventSurveyId = eventSurveyId;
    }

    public void setEventSurvey_id(int eventSurvey_id) {
        this.eventSurvey_id = eventSurvey_id;
    }

    public void setSurveyFormAttributeId(int surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    /**
     * Only stores the flag, which isSynced then returns unchanged.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

}
