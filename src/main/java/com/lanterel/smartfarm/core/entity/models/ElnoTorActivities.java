/*
 * Describes one activity row stored in the ElnoTorActivities table. Each public field carries a
 * @Column annotation naming its column and SQL type, and the TC_ constants hold those column names
 * so that query conditions can reuse them. The generated LoganSquare mapper reads and writes the
 * same fields as JSON through the getters and setters below. Two static helpers work on stored
 * rows through ContentTransactionStore: one deletes a row found by its key, and the other counts
 * rows that pass a QueryBuilder filter.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import app.db.schema.EntityName;
import app.db.schema.Column;

import java.util.List;

/**
 * Persisted as table "ElnoTorActivities" and mapped by LoganSquare.
 * NONPRIVATE_FIELDS_AND_ACCESSORS picks up the public fields together with their getters and
 * setters. JSON keys follow the Java field names, not these column names.
 */
@EntityName(name = "ElnoTorActivities")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorActivities extends TransactionEntity {

    /**
     * Simple class name, "ElnoTorActivities", taken from the class object, so it follows a rename
     * of the class.
     */
    public static final String TAG = ElnoTorActivities.class.getSimpleName();
    public static final String TC_ACTIVITY_LOCAL_ID = "Activity_id";
    public static final String TC_ELNOTOR_LOCAL_ID = "ElnoTor_id";
    public static final String TC_ACTIVITY_SCHEDULED_ID = "ActivityScheduleId";
    public static final String TC_ELNOTOR_ACTIVITY_ID = "ElnoTorActivityId";
    public static final String TC_GDPR_CONSENT = "GdprConsent";
    public static final String TC_IS_SIGNATURE_CAPTURED = "SignatureCaptured";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_IMAGENAME = "ImageName";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ACTIVITY_NAME = "ActivityName";
    public static final String TC_SOWING_DATE = "SowingDate";
    public static final String TC_EXPECTED_START_DATE = "ExpectedStartDate";
    public static final String TC_EXPECTED_CLOSURE_DATE = "ExpectedClosureDate";
    public static final String TC_CATEGORY_NAME = "CategoryName";
    public static final String TC_IS_MANDATORY = "Mandatory";
    public static final String TC_ACTIVITY_INTERVAL_DAYS = "ActivityIntervalDays";
    public static final String TC_GRACE_PERIOD = "GracePeriod";
    public static final String TC_ACTIVITY_ID = "ActivityId";
    /**
     * Holds "Days", the column name for the days field.
     */
    public static final String TC_DAYA = "Days";
    public static final String TC_APPROVAL_STATUS_ID = "ApprovalStatusId";
    /**
     * TC_REMARKS holds "Comments" and backs the comments field, while TC_APPROVAL_COMMENTS holds
     * "Comment" and backs the comment field; the two column names differ by one letter.
     */
    public static final String TC_REMARKS = "Comments";
    public static final String TC_SUGGESTIONS = "Suggestions";
    public static final String TC_ACTIVITY_READING = "ActivityReading";
    public static final String TC_APPROVAL_COMMENTS = "Comment";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_IS_MODIFIED = "Modified";
    public static final String TC_IS_ACTIVITY_MAPPED = "ActivityMapped";
    public static final String TC_ELNOTOR_SERVER_ID = "ElnoTorId";
    public static final String TC_IS_CLOSED= "Closed";
    public static final String TC_IS_PARTIALLY_CLOSED= "PartiallyClosed";
    /**
     * Column for completionDate, whose setter takes its argument under the name closedAt.
     */
    public static final String TC_ACTIVITY_CLOSE_DATE= "CompletionDate";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";

    /**
     * Activity_id and ElnoTor_id are separate columns from ActivityId and ElnoTorId.
     * getCustomFormCount filters on ElnoTor_id, not on ElnoTorId.
     */
    @Column(dataType = "integer", name = TC_ACTIVITY_LOCAL_ID)
    public int activity_id;
    @Column(dataType = "integer", name = TC_ELNOTOR_LOCAL_ID)
    public int elnoTor_id;

    @Column(dataType = "integer", name = TC_ACTIVITY_SCHEDULED_ID)
    public int activityScheduleId;

    /**
     * Boxed so the value can be null; the JSON mapper writes this key only when it is set and
     * keeps a JSON null as null.
     */
    @Column(dataType = "integer", name = TC_ELNOTOR_ACTIVITY_ID)
    public Integer elnoTorActivityId;

    /**
     * Flags are declared with an integer column type, as every boolean field in this class is.
     */
    @Column(dataType = "integer", name = TC_GDPR_CONSENT)
    public boolean gdprConsent;
    @Column(dataType = "integer", name = TC_IS_SIGNATURE_CAPTURED)
    public boolean signatureCaptured;

    @Column(dataType = "text", name = TC_DESCRIPTION)
    public String description;
    @Column(dataType = "text", name = TC_IMAGENAME)
    public String imageName;
    /**
     * The only column in this class declared unique.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;
    @Column(dataType = "text", name = TC_ACTIVITY_NAME)
    public String activityName;

    @Column(dataType = "text", name = TC_SOWING_DATE)
    public String sowingDate;

    @Column(dataType = "text", name = TC_EXPECTED_START_DATE)
    public String expectedStartDate;

    @Column(dataType = "text", name = TC_EXPECTED_CLOSURE_DATE)
    public String expectedClosureDate;

    @Column(dataType = "text", name = TC_CATEGORY_NAME)
    public String categoryName;

    @Column(dataType = "integer", name = TC_IS_MANDATORY)
    public boolean mandatory;

    @Column(dataType = "integer", name = TC_ACTIVITY_INTERVAL_DAYS)
    public int activityIntervalDays;

    @Column(dataType = "integer", name = TC_GRACE_PERIOD)
    public int gracePeriod;

    @Column(dataType = "integer", name = TC_ACTIVITY_ID)
    public int activityId;

    @Column(dataType = "integer", name = TC_DAYA)
    public int days;

    @Column(dataType = "integer", name = TC_APPROVAL_STATUS_ID)
    public int approvalStatusId;

    @Column(dataType = "text", name = TC_REMARKS)
    public String comments;

    @Column(dataType = "text", name = TC_SUGGESTIONS)
    public String suggestions;

    @Column(dataType = "text", name = TC_ACTIVITY_READING)
    public String activityReading;
    @Column(dataType = "text", name = TC_APPROVAL_COMMENTS)
    public String comment;

    /**
     * Starts true for every new instance, including the one the JSON mapper creates before it
     * reads keys, so an entity built in code counts as synced until setSynced(false) is called.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;
    @Column(dataType = "integer", name = TC_IS_MODIFIED)
    public boolean modified;

    @Column(dataType = "integer", name = TC_IS_ACTIVITY_MAPPED)
    public boolean activityMapped;
    /**
     * Boxed like elnoTorActivityId, so an absent value is held as null instead of 0.
     */
    @Column(dataType = "integer", name = TC_ELNOTOR_SERVER_ID)
    public Integer elnoTorId ;
    @Column(dataType = "integer", name = TC_IS_CLOSED)
    public boolean closed;

    @Column(dataType = "integer", name = TC_IS_PARTIALLY_CLOSED)
    public boolean partiallyClosed;

    @Column(dataType = "text", name = TC_ACTIVITY_CLOSE_DATE)
    public String completionDate;

    /**
     * Nullable coordinates stored with a double PRECISION column type; the mapper omits the key
     * when the value is null.
     */
    @Column(dataType = "double PRECISION", name = TC_LATITUDE)
    public Double latitude;

    @Column(dataType = "double PRECISION", name = TC_LONGITUDE)
    public Double longitude;

    /**
     * Looks the row up by its "_id" key, not by the ElnoTorActivityId column, then deletes the
     * row that was found.
     */
    public static void deleteElnoTorActivity(Context context, int elnoTorActivityId) {
        // A new store is created for each call from the given Context.
        ContentTransactionStore store = new ContentTransactionStore(context);
        // findFirstBy returns a more general type, so the result is cast to this class before it
        // goes to delete2.
        ElnoTorActivities elnoTorActivities = (ElnoTorActivities) store.findFirstBy(ElnoTorActivities.class, "_id", elnoTorActivityId);
        store.delete2(elnoTorActivities);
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

    public boolean isGdprConsent() {
        return gdprConsent;
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public boolean isSignatureCaptured() {
        return signatureCaptured;
    }

    public void setSignatureCaptured(boolean signatureCaptured) {
        this.signatureCaptured = signatureCaptured;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isPartiallyClosed() {
        return partiallyClosed;
    }

    public void setPartiallyClosed(boolean partiallyClosed) {
        this.partiallyClosed = partiallyClosed;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    /**
     * The parameter is named closedAt but fills completionDate, which is stored in the
     * CompletionDate column.
     */
    public void setCompletionDate(String closedAt) {
        this.completionDate = closedAt;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getApprovalStatusId() {
        return approvalStatusId;
    }

    public void setApprovalStatusId(int approvalStatusId) {
        this.approvalStatusId = approvalStatusId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    /**
     * Overrides TransactionEntity so that reads and writes of the sync flag use this class's
     * synced field, which starts true.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSowingDate() {
        return sowingDate;
    }

    public void setSowingDate(String sowingDate) {
        this.sowingDate = sowingDate;
    }

    public String getExpectedStartDate() {
        return expectedStartDate;
    }

    public void setExpectedStartDate(String expectedStartDate) {
        this.expectedStartDate = expectedStartDate;
    }

    public String getExpectedClosureDate() {
        return expectedClosureDate;
    }

    public void setExpectedClosureDate(String expectedClosureDate) {
        this.expectedClosureDate = expectedClosureDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }


    public int getActivityIntervalDays() {
        return activityIntervalDays;
    }

    public void setActivityIntervalDays(int activityIntervalDays) {
        this.activityIntervalDays = activityIntervalDays;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(int gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getActivityScheduleId() {
        return activityScheduleId;
    }

    public void setActivityScheduleId(int activityScheduleId) {
        this.activityScheduleId = activityScheduleId;
    }

    public Integer getElnoTorActivityId() {
        return elnoTorActivityId;
    }

    public void setElnoTorActivityId(Integer elnoTorActivityId) {
        this.elnoTorActivityId = elnoTorActivityId;
    }

    public boolean isActivityMapped() {
        return activityMapped;
    }

    public void setActivityMapped(boolean activityMapped) {
        this.activityMapped = activityMapped;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getActivityReading() {
        return activityReading;
    }

    public void setActivityReading(String activityReading) {
        this.activityReading = activityReading;
    }

    /**
     * Returns true for every instance, whatever its field values, in place of the
     * TransactionEntity answer for this type.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Counts the rows with the given activityId in ActivityId and the given elnoTorId in
     * ElnoTor_id, keeping only rows whose ActivityScheduleId is 0. For example, three such rows
     * return 3.
     */
    public static int getCustomFormCount(Context context , int activityId, int elnoTorId){
        // A new store is created per call, and the count comes from the rows it loads rather than
        // from a count query.
        LocalDataRepository localDataRepository = new ContentTransactionStore<>(context);
        // The builder is created from FormTextUtils.createItem for this class and then narrowed by
        // the conditions below.
        QueryBuilder queryBuilder = new QueryBuilder(FormTextUtils.createItem(ElnoTorActivities.class));
        try {
            // and() joins the three equalTo conditions, so a row must match all of them; equalTo
            // is declared to throw IllegalAccessException, which is why the calls sit in a try
            // block.
            queryBuilder.and(queryBuilder.equalTo(TC_ACTIVITY_ID, activityId),
                    queryBuilder.equalTo(TC_ELNOTOR_LOCAL_ID, elnoTorId),
                    queryBuilder.equalTo(TC_ACTIVITY_SCHEDULED_ID, 0));
        }catch(IllegalAccessException ex){

        }
        // Loads every matching row in full only to take the size of the list.
        List<ElnoTorActivities> data = localDataRepository.findAll(ElnoTorActivities.class, queryBuilder);
        // A null result and an empty list both give 0; otherwise the list size is returned, so two
        // matching rows give 2.
        return data != null && !data.isEmpty() ? data.size() : 0;
    }
}
