/*
 * Holds one event record, both as a database row and as a JSON object. Each @Column field names
 * its column through a TC_ constant. The nested lists and geoDesc carry no @Column annotation and
 * are filled through the JSON mapper or their setters. The static select builds a filtered query
 * over those columns and loads matching rows through a ContentTransactionStore;
 * getEventTypeFromLookUpValues turns the event type id into text through lookup data.
 * smsSerializeToJson builds a small JSON string by hand from three of the properties.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * The annotation lets LoganSquare pick up non-private fields and accessors. The companion
 * Event$$JsonObjectMapper reads and writes through the getters and setters below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Event")
public class Event extends TransactionEntity {

    public static final String TC_ACTUAL_PARTICIPANT_COUNT = "ActualParticipantCount";
    public static final String TC_ADDRESS = "Address";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_COMPLETION_DATE = "CompletionDate";
    public static final String TC_CURRENCY_UNIT_ID = "CurrencyUnitId";
    public static final String TC_DAS = "Das";
    public static final String TC_DEMO_PLOT_ID = "DemoPlotId";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_END_DATE = "EndDate";
    public static final String TC_EVENT_NAME = "EventName";
    public static final String TC_EVENT_PARTICIPANT_TYPE_ID = "EventParticipantTypeId";
    public static final String TC_EVENT_SERVER_ID = "EventId";
    public static final String TC_EVENT_STATUS_ID = "EventStatusId";
    public static final String TC_EVENT_SURVEY_FORM_ID = "EventSurveyFormId";
    public static final String TC_EVENT_PARTICIPANT_SURVEY_FORM_ID = "EventParticipantSurveyFormId";
    public static final String TC_EVENT_TYPE_ID = "EventTypeId";
    public static final String TC_FEEDBACK = "Feedback";
    public static final String TC_FOLLOW_UP_EVENT_ID = "FollowupOfEventId";
    public static final String TC_GEO_ID = "GeoId";
    public static final String TC_IS_COMPLETE_EVENT_SYNCED = "CompleteEventSynced";
    public static final String TC_IS_CREATE_FOLLOW_UP_EVENT = "CreateFollowUpEvent";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_NO_OF_DAYS = "NoOfDays";
    public static final String TC_FILENAME = "fileName";
    public static final String TC_RECOMMENDED_START_DATE = "RecommendedStartDate";
    public static final String TC_SPEAKER_NAME = "SpeakerName";
    public static final String TC_START_DATE = "StartDate";
    public static final String TAG = Event.class.getSimpleName();
    /**
     * Values for eventStatusId; setters and the mapper store any int without comparing it to
     * these.
     */
    public static final int STATUS_SCHEDULED = 1;
    public static final int STATUS_COMPLETED = 2;
    public static final int STATUS_IN_PROGRESS = 3;
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_TOTAL_COST = "TotalCost";
    public static final String TC_TRAINING_TYPE_ID = "TrainingTypeId";
    /**
     * eventId is stored in the EventId column, which the constant names TC_EVENT_SERVER_ID. It is
     * a primitive, so an unset value is 0, both in the row and in JSON.
     */
    @Column(dataType = "integer", name = TC_EVENT_SERVER_ID)
    public int eventId;

    @Column(dataType = "integer", name = TC_DEMO_PLOT_ID)
    public Integer demoPlotId;

    /**
     * Several text fields start as empty strings rather than null. A parsed JSON null still
     * overwrites them with null, while a missing key leaves the empty string.
     */
    @Column(dataType = "text", name = TC_EVENT_NAME)
    public String eventName = "";

    @Column(dataType = "text", name = TC_START_DATE)
    public String startDate;

    @Column(dataType = "text", name = TC_END_DATE)
    public String endDate;

    @Column(dataType = "integer", name = TC_EVENT_TYPE_ID)
    public int eventTypeId;

    @Column(dataType = "text", name = TC_DESCRIPTION)
    public String description = "";

    @Column(dataType = "text", name = TC_RECOMMENDED_START_DATE)
    public String recommendedStartDate;

    @Column(dataType = "integer", name = TC_NO_OF_DAYS)
    public int noOfDays;

    @Column(dataType = "integer", name = TC_CURRENCY_UNIT_ID)
    public Integer currencyUnitId;

    @Column(dataType = "double PRECISION", name = TC_TOTAL_COST)
    public Double totalCost;

    @Column(dataType = "integer", name = TC_COMPANY_ID)
    public Integer companyId;

    @Column(dataType = "double PRECISION", name = TC_LATITUDE)
    public Double latitude;

    @Column(dataType = "double PRECISION", name = TC_LONGITUDE)
    public Double longitude;

    @Column(dataType = "integer", name = TC_EVENT_STATUS_ID)
    public int eventStatusId;

    @Column(dataType = "text", name = TC_ADDRESS)
    public String address = "";

    @Column(dataType = "text", name = TC_COMPLETION_DATE)
    public String completionDate;

    @Column(dataType = "text", name = TC_FEEDBACK)
    public String feedback = "";

    @Column(dataType = "integer", name = TC_EVENT_SURVEY_FORM_ID)
    public Integer eventSurveyFormId;

    @Column(dataType = "integer", name = TC_EVENT_PARTICIPANT_SURVEY_FORM_ID)
    public Integer eventParticipantSurveyFormId;

    @Column(dataType = "text", name = TC_FILENAME)
    public String fileName;

    /**
     * clientId is the one column marked unique, and its default is the empty string.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId = "";

    @Column(dataType = "integer", name = TC_GEO_ID)
    public int geoId;

    @Column(dataType = "integer", name = TC_TRAINING_TYPE_ID)
    public Integer trainingTypeId;

    @Column(dataType = "integer", name = TC_EVENT_PARTICIPANT_TYPE_ID)
    public Integer eventParticipantTypeId;

    @Column(dataType = "integer", name = TC_DAS)
    public Integer das;

    @Column(dataType = "integer", name = TC_ACTUAL_PARTICIPANT_COUNT)
    public Integer actualParticipantCount;

    @Column(dataType = "integer", name = TC_FOLLOW_UP_EVENT_ID)
    public Integer followUpEventId;

    @Column(dataType = "text", name = TC_SPEAKER_NAME)
    public String speakerName;

    /**
     * Booleans are kept in integer columns, as are the status and id fields.
     */
    @Column(dataType = "integer", name = TC_IS_CREATE_FOLLOW_UP_EVENT)
    public boolean createFollowUpEvent;

    @Column(dataType = "integer", name = TC_IS_COMPLETE_EVENT_SYNCED)
    public boolean completeEventSynced;

    public List<FileMasterDTO> fileDTO;

    public List<EventFarmerSurvey> eventFarmerSurveyList;

    public List<EventParticipant> eventParticipantList;

    public List<EventSurvey> eventSurveyList;

    public List<EventSubTypeMapping> eventSubTypeMappings;

    public List<EventItemType> eventItemTypeList;
    public String geoDesc = "";

    /**
     * synced starts true for a new Event; select filters on this column according to its
     * eventComplete flag.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;

    /**
     * Looks up the event type id in the EventTypes lookup data and returns the translated value
     * from getValuesTrn. It returns null when no lookup entry exists, or when the entry's
     * getValues is null or empty. A null querryEvent throws NullPointerException.
     */
    public static String getEventTypeFromLookUpValues(DatabaseHelper mDatabaseHelper, Event querryEvent) {
        // The id is passed as its decimal string, so type 3 is looked up as "3".
        LookupValues lookupValues = mDatabaseHelper.getLookupValue(String.valueOf(querryEvent.getEventTypeId()), "EventTypes");
        if (lookupValues != null && lookupValues.getValues() != null && !lookupValues.getValues().isEmpty()) {
            return lookupValues.getValuesTrn();
        }
        return null;
    }


    /**
     * Places conditions on one QueryBuilder over a select of the Event table and returns what
     * findAll finds for them. The conditions are: StartDate and EndDate not null and not empty,
     * Active equal to 1, and Synced tied to eventComplete.
     */
    public static List<Event> select(Context context, boolean eventComplete) {
        // A new store is created from the given Context on each call; nothing is kept between
        // calls.
        LocalDataRepository dataRepository = new ContentTransactionStore<>(context);

        SelectQuery selectQuery = FormTextUtils.createItem(Event.class);
        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        try {
            queryBuilder.isNotNull(Event.TC_START_DATE);
            queryBuilder.isNotNull(Event.TC_END_DATE);
            // The Synced condition takes !eventComplete, so the flag picks which sync state is
            // loaded. select(ctx, true) asks for Synced false, and select(ctx, false) asks for
            // Synced true.
            queryBuilder.and(queryBuilder, queryBuilder,
                    queryBuilder.notEqual(Event.TC_START_DATE, ""),
                    queryBuilder.notEqual(Event.TC_END_DATE, ""),
                    queryBuilder.equalTo("Active", 1),
                    queryBuilder.equalTo(Event.TC_IS_SYNCED, !eventComplete));

        } catch (IllegalAccessException e) {
        }

        // If building a condition throws IllegalAccessException, the exception is dropped and
        // findAll still runs with the conditions added up to that point.
        return dataRepository.findAll(Event.class, queryBuilder);
    }


    /**
     * The getters and setters below only read and write fields. The JSON mapper calls them for
     * every property, so logic added to any of them also runs on each parse or serialize.
     */
    public Integer getActualParticipantCount() {
        return this.actualParticipantCount;
    }

    public String getAddress() {
        return address;
    }

    public String getClientId() {
        return this.clientId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public String getCompletionDate() {
        return this.completionDate;
    }

    public Integer getCurrencyUnitId() {
        return this.currencyUnitId;
    }

    public Integer getDas() {
        return this.das;
    }

    public Integer getDemoPlotId() {
        return this.demoPlotId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public List<EventFarmerSurvey> getEventFarmerSurveyList() {
        return this.eventFarmerSurveyList;
    }

    public int getEventId() {
        return this.eventId;
    }

    public List<EventItemType> getEventItemTypeList() {
        return this.eventItemTypeList;
    }

    public String getEventName() {
        return this.eventName;
    }

    public List<EventParticipant> getEventParticipantList() {
        return this.eventParticipantList;
    }

    public Integer getEventParticipantSurveyFormId() {
        return this.eventParticipantSurveyFormId;
    }

    public Integer getEventParticipantTypeId() {
        return this.eventParticipantTypeId;
    }

    public int getEventStatusId() {
        return this.eventStatusId;
    }

    public List<EventSubTypeMapping> getEventSubTypeMappings() {
        return this.eventSubTypeMappings;
    }

    public Integer getEventSurveyFormId() {
        return this.eventSurveyFormId;
    }

    public List<EventSurvey> getEventSurveyList() {
        return this.eventSurveyList;
    }

    public int getEventTypeId() {
        return this.eventTypeId;
    }

    public String getFeedback() {
        return this.feedback;
    }

    public List<FileMasterDTO> getFileDTO() {
        return this.fileDTO;
    }

    public String getFileName() {
        return this.fileName;
    }

    public Integer getFollowUpEventId() {
        return this.followUpEventId;
    }

    public String getGeoDesc() {
        return this.geoDesc;
    }

    public int getGeoId() {
        return this.geoId;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public int getNoOfDays() {
        return this.noOfDays;
    }

    public String getRecommendedStartDate() {
        return this.recommendedStartDate;
    }

    public String getSpeakerName() {
        return this.speakerName;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public Double getTotalCost() {
        return this.totalCost;
    }

    public Integer getTrainingTypeId() {
        return this.trainingTypeId;
    }

    public boolean isCompleteEventSynced() {
        return this.completeEventSynced;
    }

    public boolean isCreateFollowUpEvent() {
        return this.createFollowUpEvent;
    }

    /**
     * Returns true for every Event; no per-instance state affects it.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Overrides the TransactionEntity accessor. The mapper writes this value under the synced key
     * and restores it through setSynced.
     */
    @Override
    public boolean isSynced() {
        return this.synced;
    }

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

    public void setCompleteEventSynced(boolean completeEventSynced) {
        this.completeEventSynced = completeEventSynced;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public void setCreateFollowUpEvent(boolean createFollowUpEvent) {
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

    public void setEventFarmerSurveyList(List<EventFarmerSurvey> eventFarmerSurveyList) {
        this.eventFarmerSurveyList = eventFarmerSurveyList;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventItemTypeList(List<EventItemType> eventItemTypeList) {
        this.eventItemTypeList = eventItemTypeList;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventParticipantList(List<EventParticipant> eventParticipantList) {
        this.eventParticipantList = eventParticipantList;
    }

    public void setEventParticipantSurveyFormId(Integer eventParticipantSurveyFormId) {
        this.eventParticipantSurveyFormId = eventParticipantSurveyFormId;
    }

    public void setEventParticipantTypeId(Integer eventParticipantTypeId) {
        this.eventParticipantTypeId = eventParticipantTypeId;
    }

    public void setEventStatusId(int eventStatusId) {
        this.eventStatusId = eventStatusId;
    }

    public void setEventSubTypeMappings(List<EventSubTypeMapping> eventSubTypeMappings) {
        this.eventSubTypeMappings = eventSubTypeMappings;
    }

    public void setEventSurveyFormId(Integer eventSurveyFormId) {
        this.eventSurveyFormId = eventSurveyFormId;
    }

    public void setEventSurveyList(List<EventSurvey> eventSurveyList) {
        this.eventSurveyList = eventSurveyList;
    }

    public void setEventTypeId(int eventTypeId) {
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

    public void setGeoDesc(String geoDesc) {
        this.geoDesc = geoDesc;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setRecommendedStartDate(String recommendedStartDate) {
        this.recommendedStartDate = recommendedStartDate;
    }

    public void setSpeakerName(String speakerName) {
        this.speakerName = speakerName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setTrainingTypeId(Integer trainingTypeId) {
        this.trainingTypeId = trainingTypeId;
    }

    /**
     * Builds the JSON by string concatenation from the event argument, not from this instance.
     * Example: eventId 5, list [3, 4] and participant type 2 give
     * {"eventId":5,"eventParticipantIds":[3, 4],"eventParticipantType":2}.
     */
    public String smsSerializeToJson(Event event, List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"eventId\":");
        sb.append(event.getEventId());
        sb.append(",");
        sb.append("\"eventParticipantIds\":");
        // The list is appended through its toString, which for the standard List classes prints
        // the elements in brackets separated by comma and space. A null list, or a null
        // participant type id below, prints as null, which is still valid JSON.
        sb.append(list);
        sb.append(",");
        sb.append("\"eventParticipantType\":");
        sb.append(event.getEventParticipantTypeId());
        sb.append("}");
        return sb.toString();
    }
}
