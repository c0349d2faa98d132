/*
 * An event farmer survey held both as a local table row and as JSON. The Column annotations map
 * each stored field to a column named by one of the TC_ constants, and the same constants name the
 * columns in queries. The answer list has no Column annotation, so it is not a column of this row;
 * it travels only through the JSON mappers or through code that sets it. The static query loads
 * the unsynced surveys recorded for one event from the local store.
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

@EntityName(name = "EventFarmerSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventFarmerSurvey extends TransactionEntity {

    /**
     * Column names used both by the Column annotations and by QueryBuilder conditions, so renaming
     * a column means changing only the constant.
     */
    public static final String TC_CAPTURED_DATE = "CapturedDate";
    public static final String TC_EVENT_FARMER_SURVEY_ID = "EventFarmerSurveyId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_SURVEY_FORM_ID = "SurveyFormId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_EVENT_LOCAL_ID = "Event_id";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_EVENT_REMOTE_ID = "EventId";

    public static final String TAG = EventFarmerSurvey.class.getSimpleName();

    @Column(dataType = "text", name = EventFarmerSurvey.TC_CAPTURED_DATE)
    public String capturedDate;

    /**
     * Declared unique in the schema, so clientId identifies one survey row in the local table.
     */
    @Column(dataType = "text", name = EventFarmerSurvey.TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = EventFarmerSurvey.TC_COMPANY_ID)
    public int companyId;

    /**
     * Has no Column annotation, so this table has no column for it; the JSON mappers still read
     * and write it as eventFarmerSurveyDataList.
     */
    public List<EventFarmerSurveyData> eventFarmerSurveyDataList;

    @Column(dataType = "integer", name = EventFarmerSurvey.TC_EVENT_FARMER_SURVEY_ID)
    public int eventFarmerSurveyId;

    /**
     * eventId maps to the column named by TC_EVENT_REMOTE_ID and may be null; event_id below maps
     * to TC_EVENT_LOCAL_ID and, being a primitive, defaults to 0.
     */
    @Column(dataType = "integer", name = EventFarmerSurvey.TC_EVENT_REMOTE_ID)
    public Integer eventId;

    @Column(dataType = "integer", name = EventFarmerSurvey.TC_EVENT_LOCAL_ID)
    public int event_id;

    /**
     * Nullable, so a survey without coordinates stores no value instead of 0.0; longitude below
     * works the same way.
     */
    @Column(dataType = "double PRECISION", name = EventFarmerSurvey.TC_LATITUDE)
    public Double latitude;

    @Column(dataType = "double PRECISION", name = EventFarmerSurvey.TC_LONGITUDE)
    public Double longitude;

    @Column(dataType = "integer", name = EventFarmerSurvey.TC_SURVEY_FORM_ID)
    public int surveyFormId;

    /**
     * Starts as true, so a new instance counts as synced until setSynced(false) is called; the
     * query below returns only rows stored with false.
     */
    @Column(dataType = "integer", name = EventFarmerSurvey.TC_IS_SYNCED)
    public boolean synced = true;

    /**
     * Returns true for every instance of this type, whatever the answer list holds.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Builds a condition on Synced being false and on the local event column (Event_id) equal to
     * eventId, then runs it through a new ContentTransactionStore created for this call. The
     * remote EventId column plays no part in the filter.
     */
    public static List<EventFarmerSurvey> getEventFarmerSurveyForEvent(Context context, int eventId) {

        LocalDataRepository localDataRepository = new ContentTransactionStore<>(context);

        SelectQuery eventFarmerSurveyQuery = FormTextUtils.createItem(EventFarmerSurvey.class);

        QueryBuilder queryBuilder = new QueryBuilder(eventFarmerSurveyQuery);

        // An IllegalAccessException from the builder is caught and not rethrown, so the method
        // still returns whatever findAll gives for the builder.
        try {
            queryBuilder.equalTo(EventFarmerSurvey.TC_IS_SYNCED, false);
            queryBuilder.equalTo(EventFarmerSurvey.TC_EVENT_LOCAL_ID, eventId);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException e) {
        }

        return localDataRepository.findAll(EventFarmerSurvey.class, queryBuilder);
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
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

    public List<EventFarmerSurveyData> getEventFarmerSurveyDataList() {
        return eventFarmerSurveyDataList;
    }

    public void setEventFarmerSurveyDataList(List<EventFarmerSurveyData> eventFarmerSurveyDataList) {
        this.eventFarmerSurveyDataList = eventFarmerSurveyDataList;
    }

    public int getEventFarmerSurveyId() {
        return eventFarmerSurveyId;
    }

    public void setEventFarmerSurveyId(int eventFarmerSurveyId) {
        this.eventFarmerSurveyId = eventFarmerSurveyId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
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

    public int getSurveyFormId() {
        return surveyFormId;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    /**
     * Overrides the TransactionEntity accessor, so code that works on the superclass reads and
     * sets this same field.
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
