/*
 * Describes one row of the EventParticipant table, linking a farmer to an event, and serves as the
 * JSON model for its mapper. Each @Column field names its stored column. The farmer and event ids
 * appear twice, once under a column named by a _LOCAL_ constant and once under a column named by a
 * _REMOTE_ constant. select reads the active participants of one event through the local
 * repository.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.farmer.form.FormTextUtils;

import java.util.List;

@EntityName(name = "EventParticipant")
@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class EventParticipant extends TransactionEntity {
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_TABLE_EVENT_NAME = "EventNew";
    public static final String TC_EVENT_PARTICIPANT_SERVER_ID = "EventParticipantId";
    public static final String TC_FARMER_REMOTE_ID = "FarmerId";
    public static final String TC_EVENT_LOCAL_ID = "Event_id";
    public static final String TC_FARMER_LOCAL_ID = "Farmer_id";
    public static final String TC_EVENT_REMOTE_ID = "EventId";
    public static final String TC_REGISTERED_FROM_EVENT = "RegisteredFromEvent";
    public static final String TC_IS_SIGNATURE_REQUIRED = "SignatureCaptured";
    public static final String TC_ATTENDANCE_STATUS_ID = "AttendanceStatusId";
    public static final String TC_GDPR_CONSENT = "GdprConsent";

    public static final String TAG = EventParticipant.class.getSimpleName();

    /**
     * Returns rows whose Active column is 1 and whose Event_id equals eventId, so the argument is
     * compared with event_id values rather than eventId.
     */
    public static List<EventParticipant> select(Context context, int eventId) {
        LocalDataRepository<EventParticipant> repository = new ContentTransactionStore<>(context);
        SelectQuery selectQuery = FormTextUtils.createItem(EventParticipant.class);
        // Adds Farmer_id to the query's groups list before the conditions are set, grouping the
        // result rows by farmer.
        selectQuery.groups.add(TC_FARMER_LOCAL_ID);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.equalTo("Active", 1);
            queryBuilder.equalTo(TC_EVENT_LOCAL_ID, eventId);
            queryBuilder.and(queryBuilder, queryBuilder);
        } catch (IllegalAccessException ignored) {
        }
        return repository.findAll(EventParticipant.class, queryBuilder);
    }

    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * Starts as true for a new object; the JSON mapper replaces it when a "synced" field arrives.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    @Column(name = TC_FARMER_LOCAL_ID, dataType = "integer")
    public int farmer_id;

    @Column(name = TC_FARMER_REMOTE_ID, dataType = "integer")
    public int farmerId;

    @Column(name = TC_EVENT_LOCAL_ID, dataType = "integer")
    public int event_id;

    /**
     * Boxed, so it can be null. The JSON mapper keeps JSON null as null and omits it on output,
     * unlike the primitive event_id.
     */
    @Column(name = TC_EVENT_REMOTE_ID, dataType = "integer")
    public Integer eventId;

    @Column(name = TC_EVENT_PARTICIPANT_SERVER_ID, dataType = "integer")
    public Integer eventParticipantId;

    /**
     * Stored as an int column and read through isRegisteredFromEvent, which returns the int
     * itself. The JSON mapper for this class neither reads nor writes it.
     */
    @Column(name = TC_REGISTERED_FROM_EVENT, dataType = "integer")
    public int registeredFromEvent;

    /**
     * Backs the SignatureCaptured column under the TC_IS_SIGNATURE_REQUIRED constant. The mapper
     * keeps null, true and false distinct.
     */
    @Column(name = TC_IS_SIGNATURE_REQUIRED, dataType = "integer")
    public Boolean signatureCaptured;

    @Column(name = TC_ATTENDANCE_STATUS_ID, dataType = "integer")
    public Integer attendanceStatusId;

    /**
     * Like the other Boolean and Integer fields, it may be null. Getters return the boxed value,
     * so callers that unbox must check for null first.
     */
    @Column(name = TC_GDPR_CONSENT, dataType = "integer")
    public Boolean gdprConsent;

    public EventParticipant() {
    }

    /**
     * Returns the raw int column value, not a boolean.
     */
    public int isRegisteredFromEvent() {
        return registeredFromEvent;
    }

    public void setRegisteredFromEvent(int registeredFromEvent) {
        this.registeredFromEvent = registeredFromEvent;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getEventParticipantId() {
        return eventParticipantId;
    }

    public void setEventParticipantId(Integer eventParticipantId) {
        this.eventParticipantId = eventParticipantId;
    }

    public Boolean getSignatureCaptured() {
        return signatureCaptured;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public Integer getAttendanceStatusId() {
        return attendanceStatusId;
    }

    public void setAttendanceStatusId(Integer attendanceStatusId) {
        this.attendanceStatusId = attendanceStatusId;
    }

    public Boolean getGdprConsent() {
        return gdprConsent;
    }

    public void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }
}
