/*
 * Holds one EventSurvey row and provides static lookups over the EventSurvey table. Three lookups
 * build a query through QueryBuilder with two equality conditions and run it through a
 * ContentTransactionStore. getEventSurveyForParticipant instead runs raw SQL joined to
 * EventParticipant and fills an instance by column position. The same fields are mapped to JSON
 * through @JsonObject and its accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;
import android.database.Cursor;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.BaseRepository;
import app.db.schema.EntityName;
import app.db.schema.Column;
import app.farmer.form.FormTextUtils;
import db.query.SelectQuery;
import db.query.QueryBuilder;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

@EntityName(name = "EventSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSurvey extends TransactionEntity {
    /**
     * Simple class name, "EventSurvey".
     */
    public static final String TAG = EventSurvey.class.getSimpleName();

    public final static String TC_CAPTURED_DATE = "CapturedDate";
    public final static String TC_CLIENT_ID = "ClientId";
    /**
     * Unlike the other constants this column name is in lower case. SQLite compares column names
     * without regard to case.
     */
    public final static String TC_COMPANY_ID = "companyId";
    public final static String TC_EVENT_LOCAL_ID = "Event_id";
    public final static String TC_EVENT_SERVER_ID = "EventId";
    public final static String TC_EVENT_SURVEY_ID = "EventSurveyId";
    public final static String TC_EVENT_PARTICIPANT_ID = "EventParticipantId";
    public final static String TC_EVENT_PARTICIPANT_LOCAL_ID = "EventParticipant_id";
    public final static String TC_FARMER_SERVER_ID = "FarmerId";
    public final static String TC_SURVEY_FORM_ID = "SurveyFormId";
    public final static String TC_IS_SYNCED = "Synced";
    public final static String TC_LATITUDE = "Latitude";
    public final static String TC_LONGITUDE = "Longitude";

    @Column(dataType = "text", name = TC_CAPTURED_DATE)
    public String capturedDate;

    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;

    @Column(dataType = "integer", name = TC_COMPANY_ID)
    public Integer companyId;

    @Column(dataType = "integer", name = TC_EVENT_SERVER_ID)
    public int eventId;

    @Column(dataType = "integer", name = TC_EVENT_PARTICIPANT_ID)
    public int eventParticipantId;

    @Column(dataType = "integer", name = TC_EVENT_PARTICIPANT_LOCAL_ID)
    public int eventParticipant_id;

    public List<EventSurveyData> eventSurveyData;

    @Column(dataType = "integer", name = TC_EVENT_SURVEY_ID)
    public int eventSurveyId;

    @Column(dataType = "integer", name = TC_EVENT_LOCAL_ID)
    public int event_id;

    @Column(dataType = "integer", name = TC_FARMER_SERVER_ID)
    public int farmerId;

    /**
     * Nullable Double, so a missing coordinate stays null and is not stored as 0.0.
     */
    @Column(dataType = "double PRECISION", name = TC_LATITUDE)
    public Double latitude;

    @Column(dataType = "double PRECISION", name = TC_LONGITUDE)
    public Double longitude;

    @Column(dataType = "integer", name = TC_SURVEY_FORM_ID)
    public int surveyFormId;

    /**
     * Starts as true for new instances, including the empty instance that
     * getEventSurveyForParticipant returns when no row matches.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    /**
     * Returns every row whose Active column is true and whose EventParticipant_id column equals
     * the event_Id argument.
     */
    public static List<EventSurvey> getEventSurvey(Context context, int event_Id) {
        // A new store is created from the context on every call.
        BaseRepository<EventSurvey> storeManager = new ContentTransactionStore<>(context);
        // The select statement is built from the EventSurvey class, and the two equalTo conditions
        // below narrow it.
        SelectQuery selectQuery = FormTextUtils.createItem(EventSurvey.class);
        QueryBuilder querySamplingDetails = new QueryBuilder(selectQuery);
        try {
            querySamplingDetails.equalTo("Active", true);
            querySamplingDetails.equalTo(EventSurvey.TC_EVENT_PARTICIPANT_LOCAL_ID, event_Id);
            querySamplingDetails.and(querySamplingDetails, querySamplingDetails);
        } catch (IllegalAccessException e) {
        }
        return storeManager.findAll(EventSurvey.class, querySamplingDetails);
    }

    /**
     * Returns the rows for one event, matched on the Event_id column, whose Synced flag is false.
     */
    public static List<EventSurvey> getEventSurveyForEvent(Context context, int event_id) {
        BaseRepository<EventSurvey> storeManager = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(EventSurvey.class);
        QueryBuilder querySamplingDetails = new QueryBuilder(selectQuery);
        try {
            // Filtering on Synced = false keeps only rows that have not been marked as synced.
            querySamplingDetails.equalTo(EventSurvey.TC_IS_SYNCED, false);
            querySamplingDetails.equalTo(EventSurvey.TC_EVENT_LOCAL_ID, event_id);
            querySamplingDetails.and(querySamplingDetails, querySamplingDetails);
        } catch (IllegalAccessException e) {
        }
        return storeManager.findAll(EventSurvey.class, querySamplingDetails);
    }

    /**
     * Returns one survey for an event and a farmer, found by joining each survey to its
     * EventParticipant row.
     */
    public static EventSurvey getEventSurveyForParticipant(SQLiteDatabase database, int event_id, int farmer_local_id) {
        // If no row matches, this instance is returned untouched, so the caller gets ints of 0,
        // null strings and coordinates, and synced set to true, rather than null.
        EventSurvey eventSamplingDetail = new EventSurvey();

        // For event_id 5 and farmer_local_id 9, the query ends with "Where esv.Active = 1 and
        // esv.Event_id = 5 and ep.farmer_id  = 9".
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append(EventSurvey.TC_EVENT_SURVEY_ID).append(" ,");
        query.append("esv.").append(EventSurvey.TC_EVENT_PARTICIPANT_ID).append(" ,");
        query.append("esv.").append(EventSurvey.TC_EVENT_SERVER_ID).append(" ,");
        query.append("esv.").append(EventSurvey.TC_FARMER_SERVER_ID).append(" ,");
        query.append(EventSurvey.TC_CAPTURED_DATE).append(" ,");
        query.append(EventSurvey.TC_SURVEY_FORM_ID).append(" ,");
        query.append(EventSurvey.TC_LATITUDE).append(" ,");
        query.append(EventSurvey.TC_LONGITUDE).append(" ,");
        query.append("esv.").append(EventSurvey.TC_CLIENT_ID).append(" ,");
        query.append("esv.").append("_id").append(" ,");
        query.append(EventSurvey.TC_EVENT_PARTICIPANT_LOCAL_ID).append(" ,");
        query.append("esv.").append(EventSurvey.TC_IS_SYNCED).append(" ,");
        query.append("esv.").append("Active").append(" ");
        // Only surveys that have a matching EventParticipant row, linked by EventParticipant_id to
        // ep._id, are returned.
        query.append("FROM ").append("EventSurvey").append(" esv");
        query.append(" join ").append("EventParticipant").append(" ep ");
        query.append("on ").append("esv.").append(EventSurvey.TC_EVENT_PARTICIPANT_LOCAL_ID).append(" = ");
        query.append("ep").append(".").append("_id").append(" ");
        query.append("Where ").append("esv.").append("Active").append(" = 1 ");
        query.append("and ").append("esv.").append(EventSurvey.TC_EVENT_LOCAL_ID).append(" = ").append(event_id).append(" ");
        query.append("and ").append("ep.farmer_id").append("  = ").append(farmer_local_id);

        // The ids are placed into the SQL text, so the query takes no bind arguments.
        Cursor cursor = database.rawQuery(query.toString(), null);
        // Only the first matching row is read, and any further rows are ignored.
        if (cursor.moveToFirst()) {
            // The cursor indexes 0 to 12 follow the order of the SELECT list above, so adding or
            // reordering a column there means changing these reads as well.
            eventSamplingDetail.setEventSurveyId(cursor.getInt(0));
            eventSamplingDetail.setEventParticipantId(cursor.getInt(1));
            eventSamplingDetail.setEventId(cursor.getInt(2));
            eventSamplingDetail.setFarmerId(cursor.getInt(3));
            eventSamplingDetail.setCapturedDate(cursor.getString(4));
            eventSamplingDetail.setSurveyFormId(cursor.getInt(5));
            // isNull is checked first because getDouble would turn a NULL into 0.0.
            eventSamplingDetail.setLatitude(cursor.isNull(6) ? null : cursor.getDouble(6));
            eventSamplingDetail.setLongitude(cursor.isNull(7) ? null : cursor.getDouble(7));
            eventSamplingDetail.setClientId(cursor.getString(8));
            eventSamplingDetail.set_id(cursor.getInt(9));
            eventSamplingDetail.setEventParticipant_id(cursor.getInt(10));
            // Synced and Active are stored as integers. Only 1 counts as true.
            eventSamplingDetail.setSynced(cursor.getInt(11) == 1);
            eventSamplingDetail.setActive((cursor.getInt(12) == 1));
        }
        // The cursor is closed whether or not a row was found.
        cursor.close();
        return eventSamplingDetail;
    }

    /**
     * Uses the same Active and EventParticipant_id filter as getEventSurvey but returns only the
     * first match, through findFirst.
     */
    public static EventSurvey getEventSurveyObj(Context context, int event_Id) {
        BaseRepository<EventSurvey> storeManager = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(EventSurvey.class);
        QueryBuilder querySamplingDetails = new QueryBuilder(selectQuery);
        try {
            querySamplingDetails.equalTo("Active", true);
            querySamplingDetails.equalTo(EventSurvey.TC_EVENT_PARTICIPANT_LOCAL_ID, event_Id);
            querySamplingDetails.and(querySamplingDetails, querySamplingDetails);
        } catch (IllegalAccessException e) {
        }
        return storeManager.findFirst(EventSurvey.class, querySamplingDetails);
    }

    /**
     * Always returns true for this entity.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventParticipantId() {
        return eventParticipantId;
    }

    public int getEventParticipant_id() {
        return eventParticipant_id;
    }

    public List<EventSurveyData> getEventSurveyData() {
        return eventSurveyData;
    }

    public int getEventSurveyId() {
        return eventSurveyId;
    }

    public int getEvent_id() {
        return event_id;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getSurveyFormId() {
        return surveyFormId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventParticipantId(int eventParticipantId) {
        this.eventParticipantId = eventParticipantId;
    }

    public void setEventParticipant_id(int eventParticipant_id) {
        this.eventParticipant_id = eventParticipant_id;
    }

    public void setEventSurveyData(List<EventSurveyData> eventSurveyData) {
        this.eventSurveyData = eventSurveyData;
    }

    public void setEventSurveyId(int eventSurveyId) {
        this.eventSurveyId = eventSurveyId;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
