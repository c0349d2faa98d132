/*
 * Extends Event with six text columns for event type, event status and the name to root, each with
 * a translated copy, and tags them for both the database schema and LoganSquare JSON mapping. Each
 * translated getter returns its base value when the translation is null or empty.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.Event;

import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventObj extends Event {

    /**
     * Column names used in the Column annotations below; they differ in case from the JSON keys,
     * for example NametoRootTrn here against nameToRootTrn in JSON.
     */
    public static final String TC_EVENT_TYPE = "EventType";
    public static final String TC_EVENT_TYPE_TRN = "EventTypeTrn";
    public static final String TC_EVENT_STATUS = "EventStatus";
    public static final String TC_EVENT_STATUS_TRN = "EventStatusTrn";
    public static final String TC_NAME_TO_ROOT = "NametoRoot";
    public static final String TC_NAME_TO_ROOT_TRANSLATED = "NametoRootTrn";


    /**
     * Each of the six fields is a text column named by one of the constants above.
     */
    @Column(dataType = "text", name = TC_EVENT_STATUS)
    public String eventStatus;
    @Column(dataType = "text", name = TC_EVENT_STATUS_TRN)
    public String eventStatusTrn;
    @Column(dataType = "text", name = TC_EVENT_TYPE)
    public String eventType;
    @Column(dataType = "text", name = TC_EVENT_TYPE_TRN)
    public String eventTypeTrn;
    @Column(dataType = "text", name = TC_NAME_TO_ROOT_TRANSLATED)
    public String nameToRootTrn;
    @Column(dataType = "text", name = TC_NAME_TO_ROOT)
    public String nametoRoot;

    public String getEventStatus() {
        return eventStatus;
    }

    public String getEventStatusTrn() {
        // Returns eventStatus when eventStatusTrn is null or empty; with eventStatus "Done" and no
        // translation, the result is "Done".
        return (eventStatusTrn == null || eventStatusTrn.isEmpty()) ? eventStatus : eventStatusTrn;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeTrn() {
        // Same fallback for the event type: an empty eventTypeTrn yields eventType.
        return (eventTypeTrn == null || eventTypeTrn.isEmpty()) ? eventType : eventTypeTrn;
    }

    public String getNameToRootTrn() {
        // Falls back to nametoRoot, whose name differs in case from this field's.
        return (nameToRootTrn == null || nameToRootTrn.isEmpty()) ? nametoRoot : nameToRootTrn;
    }

    public String getNametoRoot() {
        return nametoRoot;
    }


    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setEventStatusTrn(String eventStatusTrn) {
        this.eventStatusTrn = eventStatusTrn;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeTrn(String eventTypeTrn) {
        this.eventTypeTrn = eventTypeTrn;
    }

    public void setNameToRootTrn(String nameToRootTrn) {
        this.nameToRootTrn = nameToRootTrn;
    }

    public void setNametoRoot(String nametoRoot) {
        this.nametoRoot = nametoRoot;
    }
}
