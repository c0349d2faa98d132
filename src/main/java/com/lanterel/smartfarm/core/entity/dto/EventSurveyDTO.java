/*
 * Holds one survey record: its identifiers, capture date, client id, coordinates, a synced flag
 * and a list of EventSurveyDataDTO answers, plus the fields inherited from BaseDTO. The
 * @JsonObject annotation lets LoganSquare map it through EventSurveyDTO$$JsonObjectMapper, which
 * reads and writes the properties through the getters and setters below. Numeric and flag fields
 * are boxed types, so an absent value stays null instead of becoming 0 or false.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes LoganSquare map the public fields and their accessors
 * without per-field annotations.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventSurveyDTO extends BaseDTO {
    public String capturedDate;
    public String clientId;
    public Integer companyId;
    public Integer eventId;
    public Integer eventParticipantId;
    /**
     * Kept separately from eventParticipantId: each is read and written under its own JSON name,
     * so neither fills in the other.
     */
    public Integer eventParticipant_id;
    /**
     * Null and empty mean different things here: the mapper omits a null list but writes an empty
     * array for an empty one.
     */
    public List<EventSurveyDataDTO> eventSurveyDataList;
    public Integer eventSurveyId;
    public Integer event_id;
    public Integer farmerId;
    /**
     * Read and written through getSynced and setSynced, whose names drop the "is" prefix of the
     * field.
     */
    public Boolean isSynced;
    public Double latitude;
    public Double longitude;
    public Integer surveyFormId;

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getEventParticipantId() {
        return eventParticipantId;
    }

    public Integer getEventParticipant_id() {
        return eventParticipant_id;
    }

    public List<EventSurveyDataDTO> getEventSurveyDataList() {
        return eventSurveyDataList;
    }

    public Integer getEventSurveyId() {
        return eventSurveyId;
    }

    public Integer getEvent_id() {
        return event_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getSurveyFormId() {
        return surveyFormId;
    }

    public Boolean getSynced() {
        return isSynced;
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

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventParticipantId(Integer eventParticipantId) {
        this.eventParticipantId = eventParticipantId;
    }

    public void setEventParticipant_id(Integer eventParticipant_id) {
        this.eventParticipant_id = eventParticipant_id;
    }

    public void setEventSurveyDataList(List<EventSurveyDataDTO> eventSurveyDataList) {
        this.eventSurveyDataList = eventSurveyDataList;
    }

    public void setEventSurveyId(Integer eventSurveyId) {
        this.eventSurveyId = eventSurveyId;
    }

    public void setEvent_id(Integer event_id) {
        this.event_id = event_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSurveyFormId(Integer surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    public void setSynced(Boolean isSynced) {
        this.isSynced = isSynced;
    }
}
