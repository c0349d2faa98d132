/*
 * Holds one event participant record as public fields with matching getters and setters, extending
 * BaseDTO. The @JsonObject policy lets LoganSquare detect the non-private fields and accessors,
 * and the mapper in this package reads and writes them through the accessors. Boxed fields can be
 * null and are left out of JSON output when they are, while the int registeredFromEvent defaults
 * to 0 and is always written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventParticipantDTO extends BaseDTO {

    public String clientId;

    public Integer eventParticipantId;

    public Integer eventId;

    public Integer farmerId;

    public Integer attendanceStatusId;

    /**
     * Kept separately from farmerId: each has its own JSON key, getter and setter, and neither
     * value is copied into the other.
     */
    public Integer farmer_id;

    /**
     * Independent of eventId in the same way; a JSON object may set either, both or neither.
     */
    public Integer event_id;

    public Boolean synced;

    /**
     * A primitive, so it cannot record absence: a missing key leaves 0 and a JSON null also reads
     * as 0.
     */
    public int registeredFromEvent;

    public Boolean gdprConsent;

    public Boolean signatureCaptured;

    public Integer getAttendanceStatusId() {
        return attendanceStatusId;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getEventParticipantId() {
        return eventParticipantId;
    }

    public Integer getEvent_id() {
        return event_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public Boolean getGdprConsent() {
        return gdprConsent;
    }

    public int getRegisteredFromEvent() {
        return registeredFromEvent;
    }

    public Boolean getSignatureCaptured() {
        return signatureCaptured;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAttendanceStatusId(Integer attendanceStatusId) {
        this.attendanceStatusId = attendanceStatusId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventParticipantId(Integer eventParticipantId) {
        this.eventParticipantId = eventParticipantId;
    }

    public void setEvent_id(Integer event_id) {
        this.event_id = event_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public void setRegisteredFromEvent(int registeredFromEvent) {
        this.registeredFromEvent = registeredFromEvent;
    }

    public void setSignatureCaptured(Boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
