/*
 * One answer in a farmer survey: the value given for one survey form attribute, stored as a local
 * table row and carried in JSON inside the survey's answer list. The Column annotations map each
 * field to a column named by a TC_ constant. Two ids point at the parent survey: a nullable one
 * for the column named as remote and a primitive one for the column named as local. The static
 * query loads every stored answer whose local survey id matches.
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

@EntityName(name = "EventFarmerSurveyData")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventFarmerSurveyData extends TransactionEntity {

    /**
     * Column names shared by the Column annotations and by QueryBuilder conditions.
     */
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_EVENT_FARMER_SURVEY_REMOTE_ID = "EventFarmerSurveyId";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_ID = "SurveyFormAttributeId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_EVENT_FARMER_SURVEY_DATA_ID = "EventFarmerSurveyDataId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_EVENT_FARMER_SURVEY_LOCAL_ID = "EventFarmerSurvey_Id";
    public static final String TC_CLIENT_ID = "ClientId";

    /**
     * Stored as text whatever kind of attribute it answers.
     */
    @Column(dataType = "text", name = EventFarmerSurveyData.TC_ATTRIBUTE_VALUE)
    public String attributeValue;

    /**
     * Declared unique in the schema, so clientId identifies one answer row.
     */
    @Column(dataType = "text", name = EventFarmerSurveyData.TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_COMPANY_ID)
    public int companyId;

    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_EVENT_FARMER_SURVEY_DATA_ID)
    public int eventFarmerSurveyDataId;

    /**
     * eventFarmerSurveyId (column EventFarmerSurveyId) may be null; eventFarmerSurvey_Id (column
     * EventFarmerSurvey_Id) is a primitive that defaults to 0.
     */
    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_EVENT_FARMER_SURVEY_REMOTE_ID)
    public Integer eventFarmerSurveyId;

    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_EVENT_FARMER_SURVEY_LOCAL_ID)
    public int eventFarmerSurvey_Id;

    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_SURVEY_FORM_ATTRIBUTE_ID)
    public int surveyFormAttributeId;

    /**
     * Starts as false, unlike EventFarmerSurvey whose synced field starts as true, so a new answer
     * counts as unsynced until set.
     */
    @Column(dataType = "integer", name = EventFarmerSurveyData.TC_IS_SYNCED)
    public boolean synced;

    /**
     * Filters only on the local survey column EventFarmerSurvey_Id, with no synced condition, so
     * synced and unsynced answers are both returned. A new ContentTransactionStore is created for
     * each call.
     */
    public static List<EventFarmerSurveyData> getEventFarmerSurveyData(Context context, int eventFarmerSurveyId) {

        LocalDataRepository localDataRepository = new ContentTransactionStore<>(context);

        SelectQuery eventFarmerSurveyQuery = FormTextUtils.createItem(EventFarmerSurveyData.class);

        QueryBuilder queryBuilder = new QueryBuilder(eventFarmerSurveyQuery);

        // An IllegalAccessException from equalTo is caught here, so the method still returns
        // whatever findAll gives for the builder.
        try {
            queryBuilder.equalTo(EventFarmerSurveyData.TC_EVENT_FARMER_SURVEY_LOCAL_ID, eventFarmerSurveyId);
        } catch (IllegalAccessException e) {
            String message = "" + e;
        }

        return localDataRepository.findAll(EventFarmerSurveyData.class, queryBuilder);
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getEventFarmerSurveyDataId() {
        return eventFarmerSurveyDataId;
    }

    public void setEventFarmerSurveyDataId(int eventFarmerSurveyDataId) {
        this.eventFarmerSurveyDataId = eventFarmerSurveyDataId;
    }

    public Integer getEventFarmerSurveyId() {
        return eventFarmerSurveyId;
    }

    public void setEventFarmerSurveyId(Integer eventFarmerSurveyId) {
        this.eventFarmerSurveyId = eventFarmerSurveyId;
    }

    public int getEventFarmerSurvey_Id() {
        return eventFarmerSurvey_Id;
    }

    public void setEventFarmerSurvey_Id(int eventFarmerSurvey_Id) {
        this.eventFarmerSurvey_Id = eventFarmerSurvey_Id;
    }

    public int getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public void setSurveyFormAttributeId(int surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    /**
     * Overrides the TransactionEntity accessors, so code that works on the superclass reads and
     * sets this field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

}
