/*
 * Describes an alert record stored as rows of the Alerts table, with one @Column-annotated field
 * per column. It is carried as JSON through Alerts$$JsonObjectMapper, which reads and writes these
 * fields through the getters and setters. The TC_ constants repeat the column names for use in
 * queries, as lastInsertedAlertsToLocal does when it filters on Synced and IssueMapperId. Boolean
 * fields are stored in integer columns, and the two Integer ids are the only numeric fields that
 * can hold null. The survey list and the isShow flag have no @Column, so they are not columns of
 * this table.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.database.ContentTransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Alerts")
public class Alerts extends TransactionEntity {

    public static final String TAG = Alerts.class.getSimpleName();
    /**
     * TC_ALERTID names the Alert_id column, while TC_ALERT_ID further down names the separate
     * AlertId column. The two constants look alike but map to different fields.
     */
    public static final String TC_ALERTID = "Alert_id";
    public static final String TC_ALERT_TYPE = "AlertTypeId";
    /**
     * Lower-case, unlike most column names here, to match the farmer_id column. FarmerId is a
     * separate column, held in TC_FARMER_SERVER_ID.
     */
    public static final String TC_FARMER_ID_FIELD_NAME = "farmer_id";
    /**
     * The constant names mark this column as the local id and ElnoTorId as the server id. Both
     * exist as distinct int fields.
     */
    public static final String TC_FARMER_CROP_LOCAL_ID = "ElnoTor_id";
    public static final String TC_AREA_AFFECTED_FIELD_NAME = "AreaAffected";
    public static final String TC_INFECTED_AREA_FIELD_NAME = "InfectedArea";
    public static final String TC_REPORTED_DATE_FIELD_NAME = "ReportedDate";
    public static final String TC_PHOTO_FIELD_NAME = "Photos";
    public static final String TC_IS_AUDIO_SYNCED = "AudiosUploaded";
    public static final String TC_IS_PHOTO_SYNCED = "PhotosUploaded";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_Is_MODIFIED = "Modified";
    public static final String TC_IS_SYNCED_FIELD_NAME = "Synced";
    public static final String TC_USER_ID = "UserId";
    public static final String TC_FARMER_CROP_SERVER_ID = "ElnoTorId";
    public static final String TC_LAND_ID = "LandId";
    public static final String TC_ADVISOR_NAME = "AdvisorName";
    public static final String TC_ADVICE_FIELD_NAME = "Advice";
    public static final String TC_ACTION = "Action";
    public static final String TC_ADVICED_DATE = "AdvisedDate";
    public static final String TC_ALERT_ID = "AlertId";
    public static final String TC_COMMENTS = "Comments";
    public static final String TC_IS_POSITIVE = "Positive";
    public static final String TC_CLOSED_DATE = "ClosedDate";
    public static final String TC_IS_CLOSED_FIELD_NAME = "Closed";
    public static final String TC_STATUS = "Status";
    public static final String TC_VOICE_RECORD = "VoiceRecord";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    public static final String TC_ISSUEMAPPER_ID = "IssueMapperId";

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    /**
     * Starts true, so an Alerts built with the constructor counts as synced until setSynced(false)
     * is called. lastInsertedAlertsToLocal only finds rows whose Synced column is 0.
     */
    @Column(name = "Synced", dataType = "integer")
    public boolean synced = true;

    public List<AlertSurveyData> getAlertSurveyDataList() {
        return alertSurveyDataList;
    }

    public void setAlertSurveyDataList(List<AlertSurveyData> alertSurveyDataList) {
        // Stores the list reference as given. The JSON mapper passes null here when the input
        // value is not an array.
        this.alertSurveyDataList = alertSurveyDataList;
    }

    public List<AlertSurveyData> alertSurveyDataList;

    @Column(name = "Action", dataType = "text")
    public String action;
    @Column(name = "Advice", dataType = "text")
    public String advice;
    @Column(name = "AdvisedDate", dataType = "text")
    public String advisedDate;
    @Column(name = "AdvisorName", dataType = "text")
    public String advisorName;
    /**
     * Integer rather than int, so the value can be absent. The JSON mapper keeps null on input and
     * omits the field on output.
     */
    @Column(name = "AlertId", dataType = "integer")
    public Integer alertId;
    @Column(name = "AlertTypeId", dataType = "integer")
    public int alertTypeId;
    @Column(name = "Alert_id", dataType = "integer")
    public int alert_id;
    @Column(name = "AreaAffected", dataType = "double PRECISION")
    public double areaAffected;
    @Column(name = "AudiosUploaded", dataType = "integer")
    public boolean audiosUploaded;
    /**
     * ClientId is the only column of this class declared unique.
     */
    @Column(name = "ClientId", dataType = "text", unique = true)
    public String clientId;
    @Column(name = "Closed", dataType = "integer")
    public boolean closed;
    @Column(name = "ClosedDate", dataType = "text")
    public String closedDate;
    @Column(name = "Comments", dataType = "text")
    public String comments;
    @Column(name = "ElnoTorId", dataType = "integer")
    public int elnoTorId;
    @Column(name = "ElnoTor_id", dataType = "integer")
    public int elnoTor_id;
    @Column(name = "FarmerId", dataType = "integer")
    public int farmerId;
    @Column(name = "farmer_id", dataType = "integer")
    public int farmer_id;
    @Column(name = "InfectedArea", dataType = "double PRECISION")
    public double infectedArea;
    /**
     * Nullable like alertId. lastInsertedAlertsToLocal matches only rows where this column IS
     * NULL.
     */
    @Column(name = "IssueMapperId", dataType = "integer")
    public Integer issueMapperId;
    @Column(name = "LandId", dataType = "integer")
    public int landId;
    @Column(name = "Modified", dataType = "integer")
    public boolean modified;
    @Column(name = "Photos", dataType = "text")
    public String photos;
    @Column(name = "PhotosUploaded", dataType = "integer")
    public boolean photosUploaded;
    @Column(name = "Positive", dataType = "integer")
    public boolean positive;
    @Column(name = "ReportedDate", dataType = "text")
    public String reportedDate;
    @Column(name = "Status", dataType = "integer")
    public boolean status;
    @Column(name = "UserId", dataType = "integer")
    public int userId;
    @Column(name = "VoiceRecord", dataType = "text")
    public String voiceRecord;

    /**
     * Leaves every field at its default (null references, zero numbers, false booleans), except
     * synced, which starts true, and isShow, which starts false.
     */
    public Alerts() {
    }


    /**
     * Returns the _id of one Alerts row that is unsynced (Synced = 0), has no IssueMapperId and
     * has Active = 1. It takes the first row of an order on _id with the flag false, limited to
     * one row, and returns 0 when no row matches. For example, if the matching rows have _id 4 and
     * 9 and the order is descending, the result is 9. The value is the local row id from get_id,
     * not the AlertId or Alert_id column.
     */
    public static int lastInsertedAlertsToLocal(Context context) {
        int alertId = 0;

        SelectQuery selectQuery = new SelectQuery();
        selectQuery.addTable(Alerts.class);
        selectQuery.addOrder("_id", false);
        selectQuery.setLimit(1);

        QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
        // If a condition call throws IllegalAccessException, the exception is caught and ignored,
        // and the query runs with only the conditions added before it.
        try {
            queryBuilder.equalTo(TC_IS_SYNCED_FIELD_NAME, 0);
            queryBuilder.isNull(TC_ISSUEMAPPER_ID);
            queryBuilder.equalTo("Active", 1);
            queryBuilder.and(queryBuilder, queryBuilder, new QueryBuilder[]{queryBuilder});
        } catch (IllegalAccessException illegalAccessException) {
        }

        ArrayList<Alerts> data = (ArrayList<Alerts>) new ContentTransactionStore<Alerts>(context)
                .findAll(Alerts.class, queryBuilder);
        // A null or empty result leaves alertId at 0, so callers receive 0 when no row matches.
        if (data != null && !data.isEmpty()) {
            alertId = data.get(0).get_id();
        }
        return alertId;
    }

    /**
     * Returns true for every Alerts instance regardless of its contents, including when
     * alertSurveyDataList is null or empty.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdvisedDate() {
        return advisedDate;
    }

    public void setAdvisedDate(String advisedDate) {
        this.advisedDate = advisedDate;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    /**
     * Returns null when no alert id was set or the JSON carried null, so callers unboxing it to
     * int must check first.
     */
    public Integer getAlertId() {
        return alertId;
    }

    public void setAlertId(Integer alertId) {
        this.alertId = alertId;
    }

    public int getAlertTypeId() {
        return alertTypeId;
    }

    public void setAlertTypeId(int alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public int getAlert_id() {
        return alert_id;
    }

    public void setAlert_id(int alert_id) {
        this.alert_id = alert_id;
    }

    public double getAreaAffected() {
        return areaAffected;
    }

    public void setAreaAffected(double areaAffected) {
        this.areaAffected = areaAffected;
    }

    public boolean isAudiosUploaded() {
        return audiosUploaded;
    }

    public void setAudiosUploaded(boolean audiosUploaded) {
        this.audiosUploaded = audiosUploaded;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(int elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public int getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public int getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public double getInfectedArea() {
        return infectedArea;
    }

    public void setInfectedArea(double infectedArea) {
        this.infectedArea = infectedArea;
    }

    public Integer getIssueMapperId() {
        return issueMapperId;
    }

    public void setIssueMapperId(Integer issueMapperId) {
        this.issueMapperId = issueMapperId;
    }

    public int getLandId() {
        return landId;
    }

    public void setLandId(int landId) {
        this.landId = landId;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public boolean isPhotosUploaded() {
        return photosUploaded;
    }

    public void setPhotosUploaded(boolean photosUploaded) {
        this.photosUploaded = photosUploaded;
    }

    public boolean isPositive() {
        return positive;
    }

    public void setPositive(boolean positive) {
        this.positive = positive;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Overrides the TransactionEntity accessors so the synced flag lives in this class's own
     * Synced column field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getVoiceRecord() {
        return voiceRecord;
    }

    public void setVoiceRecord(String voiceRecord) {
        this.voiceRecord = voiceRecord;
    }

    /**
     * Boxed and not a column. It starts false, but setShow accepts null, so getShow can return
     * null.
     */
    public Boolean isShow = false;


}
