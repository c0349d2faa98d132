/*
 * Holds client, company, event and sub-type ids plus a synced flag as public fields with plain
 * accessors, extending BaseDTO; LoganSquare picks them up through the @JsonObject policy.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSubTypeMappingDTO extends BaseDTO {

    public String clientId;

    public Integer companyId;

    /**
     * Boxed, so null means absent and is skipped on output.
     */
    public Integer eventId;

    public int eventSubTypeId;

    public Integer eventSubTypeMappingId;

    /**
     * An int, unlike the boxed eventId; the two are separate fields with separate JSON keys, and
     * event_id defaults to 0.
     */
    public int event_id;

    /**
     * Primitive, so its getter is isSynced rather than getSynced; it defaults to false and the
     * mapper always writes it.
     */
    public boolean synced;

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public int getEventSubTypeId() {
        return eventSubTypeId;
    }

    public Integer getEventSubTypeMappingId() {
        return eventSubTypeMappingId;
    }

    public int getEvent_id() {
        return event_id;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventSubTypeId(int eventSubTypeId) {
        this.eventSubTypeId = eventSubTypeId;
    }

    public void setEventSubTypeMappingId(Integer eventSubTypeMappingId) {
        this.eventSubTypeMappingId = eventSubTypeMappingId;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
