/*
 * Carries the data of one event: its names, dates, counts, ids, location, cost and sync flags,
 * plus lists of related surveys, participants, item types, sub-type mappings, files and user
 * transactions. EventDTO$$JsonObjectMapper builds instances through the no-argument constructor
 * and the setters, and reads them back through the getters. The constructor sets five text fields
 * to "" while all other fields start as null. The serializer writes a field only when it is
 * non-null, so those five always appear in output unless they have been set to null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Has LoganSquare detect every non-private field, along with its getter and setter, as a JSON
 * property. The public fields below therefore need no per-field annotation to be mapped.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventDTO extends BaseDTO {
    /**
     * Boxed wrapper types allow null to mean absent. The mapper leaves null fields out of the
     * JSON, and it sets a field to null when the input holds JSON null.
     */
    public Integer actualParticipantCount;
    public String address;
    public String clientId;
    public Integer companyId;
    public Boolean completeEventSynced;
    public String completionDate;
    public Boolean createFollowUpEvent;
    public Integer currencyUnitId;
    public Integer das;
    public Integer demoPlotId;
    public String description;
    public String endDate;
    /**
     * List fields hold DTOs of the related types. The mapper sets them to null when the JSON value
     * is not an array and to an empty list for [], and it writes nothing for null.
     */
    public List<EventFarmerSurveyDTO> eventFarmerSurveyList;
    public Integer eventId;
    public List<EventItemTypeDTO> eventItemType;
    public String eventName;
    public List<EventParticipantDTO> eventParticipantList;
    public Integer eventParticipantSurveyFormId;
    public Integer eventParticipantTypeId;
    public Integer eventStatusId;
    public List<EventSubTypeMappingDTO> eventSubTypeMappings;
    public Integer eventSurveyFormId;
    public List<EventSurveyDTO> eventSurveyList;
    public Integer eventTypeId;
    public String feedback;
    public List<FileMasterDTO> fileDTO;
    public String fileName;
    public Integer followUpEventId;
    public Integer geoId;
    public Double latitude;
    public Double longitude;
    public Integer noOfDays;
    public String speakerName;
    public String startDate;
    public Boolean synced;
    public Double totalCost;
    public Integer trainingTypeId;
    public List<UserTransactionsDTO> userTransactions;
    /**
     * The parser calls this constructor before reading any field, so JSON that leaves out
     * eventName, description, address, feedback or clientId yields "" for them. A JSON null still
     * replaces that "" with null. All other fields, lists included, start as null.
     */
    public EventDTO() {
        eventName = "";
        description = "";
        address = "";
        feedback = "";
        clientId = "";
    }


    /**
     * Getters return the field itself. The mapper checks a wrapper for null before unboxing it,
     * and any other caller that unboxes must do the same.
     */
    public Integer getActualParticipantCount() {
        return actualParticipantCount;
    }

    public String getAddress() {
        return address;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Boolean getCompleteEventSynced() {
        return completeEventSynced;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public Boolean getCreateFollowUpEvent() {
        return createFollowUpEvent;
    }

    public Integer getCurrencyUnitId() {
        return currencyUnitId;
    }

    public Integer getDas() {
        return das;
    }

    public Integer getDemoPlotId() {
        return demoPlotId;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to the returned list are seen
     * by this DTO and by any later serialization.
     */
    public List<EventFarmerSurveyDTO> getEventFarmerSurveyList() {
        return eventFarmerSurveyList;
    }

    public Integer getEventId() {
        return eventId;
    }

    public List<EventItemTypeDTO> getEventItemType() {
        return eventItemType;
    }

    public String getEventName() {
        return eventName;
    }

    public List<EventParticipantDTO> getEventParticipantList() {
        return eventParticipantList;
    }

    public Integer getEventParticipantSurveyFormId() {
        return eventParticipantSurveyFormId;
    }

    public Integer getEventParticipantTypeId() {
        return eventParticipantTypeId;
    }

    public Integer getEventStatusId() {
        return eventStatusId;
    }

    public List<EventSubTypeMappingDTO> getEventSubTypeMappings() {
        return eventSubTypeMappings;
    }

    public Integer getEventSurveyFormId() {
        return eventSurveyFormId;
    }

    public List<EventSurveyDTO> getEventSurveyList() {
        return eventSurveyList;
    }

    public Integer getEventTypeId() {
        return eventTypeId;
    }

    public String getFeedback() {
        return feedback;
    }

    public List<FileMasterDTO> getFileDTO() {
        return fileDTO;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFollowUpEventId() {
        return followUpEventId;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getNoOfDays() {
        return noOfDays;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getStartDate() {
        return startDate;
    }

    public Boolean getSynced() {
        return synced;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public Integer getTrainingTypeId() {
        return trainingTypeId;
    }

    public List<UserTransactionsDTO> getUserTransactions() {
        return userTransactions;
    }

    /**
     * Setters store the given value as is, with no check. A null passed here makes the mapper omit
     * the field on output.
     */
    public void setActualParticipantCount(Integer actualParticipantCount) {
        this.actualParticipantCount = actualParticipantCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompleteEventSynced(Boolean completeEventSynced) {
        this.completeEventSynced = completeEventSynced;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public void setCreateFollowUpEvent(Boolean createFollowUpEvent) {
        this.createFollowUpEvent = createFollowUpEvent;
    }

    public void setCurrencyUnitId(Integer currencyUnitId) {
        this.currencyUnitId = currencyUnitId;
    }

    public void setDas(Integer das) {
        this.das = das;
    }

    public void setDemoPlotId(Integer demoPlotId) {
        this.demoPlotId = demoPlotId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores the caller's list reference without copying it, so the caller and this DTO share one
     * list. The mapper passes a fresh ArrayList here for each parsed array.
     */
    public void setEventFarmerSurveyList(List<EventFarmerSurveyDTO> eventFarmerSurveyList) {
        this.eventFarmerSurveyList = eventFarmerSurveyList;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setEventItemType(List<EventItemTypeDTO> eventItemType) {
        this.eventItemType = eventItemType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventParticipantList(List<EventParticipantDTO> eventParticipantList) {
        this.eventParticipantList = eventParticipantList;
    }

    public void setEventParticipantSurveyFormId(Integer eventParticipantSurveyFormId) {
        this.eventParticipantSurveyFormId = eventParticipantSurveyFormId;
    }

    public void setEventParticipantTypeId(Integer eventParticipantTypeId) {
        this.eventParticipantTypeId = eventParticipantTypeId;
    }

    public void setEventStatusId(Integer eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setEventSubTypeMappings(List<EventSubTypeMappingDTO> eventSubTypeMappings) {
        this.eventSubTypeMappings = eventSubTypeMappings;
    }

    public void setEventSurveyFormId(Integer eventSurveyFormId) {
        this.eventSurveyFormId = eventSurveyFormId;
    }

    public void setEventSurveyList(List<EventSurveyDTO> eventSurveyList) {
        this.eventSurveyList = eventSurveyList;
    }

    public void setEventTypeId(Integer eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFollowUpEventId(Integer followUpEventId) {
        this.followUpEventId = followUpEventId;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNoOfDays(Integer noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setTrainingTypeId(Integer trainingTypeId) {
        this.trainingTypeId = trainingTypeId;
    }

    /**
     * A null list here means serialize writes no userTransactions key, while an empty list is
     * written as [].
     */
    public void setUserTransactions(List<UserTransactionsDTO> userTransactions) {
        this.userTransactions = userTransactions;
    }
}
