/*
 * Carries one row of task details as public fields, covering the farmer, crop, land, schedule,
 * activity, harvest and position, each with a getter and setter that store and return the value
 * unchanged. Most numbers are boxed Integer or Double and so may be null, while plotDistance,
 * colorCode and cropAudited are primitives that default to 0.0, 0 and false. Dates and the harvest
 * quantity are held as text and are never parsed here.
 */
package com.lanterel.smartfarm.core.entity.obj;

import app.alertimage.DatabaseHolder;

import java.io.Serializable;

/**
 * Java serialization writes every field including sortType, so it succeeds only when the
 * DatabaseHolder.SortKey value is serializable or null.
 */
public class TasksObj implements Serializable {
    public String farmerName;
    public String mobileNumber;
    /**
     * The local id fields are boxed, so an unset id reads as null, and unboxing it into an int
     * throws NullPointerException.
     */
    public Integer farmerLocalId;
    public Integer elnoTorLocalId;
    public Integer resourceId;
    /**
     * A primitive, so an unset distance reads as 0.0 and cannot be told apart from a real zero.
     */
    public double plotDistance;
    public String cropName;
    public String landName;
    public boolean cropAudited;
    public String tripNo;
    /**
     * The date fields here are raw strings; any ordering or comparison by callers depends on a
     * format that this class does not enforce.
     */
    public String scheduleDate;
    public String scheduleName;
    public Integer fchScheduledId;
    /**
     * The field starts with a capital letter while its accessors are getCropTypeDesc and
     * setCropTypeDesc, so direct field access must use the capitalised name.
     */
    public String CropTypeDesc;
    /**
     * Stored exactly as passed to setColorCode; no range or format check is made.
     */
    public int colorCode;
    public Integer cropTypeId;
    /**
     * declaredArea and area are separate nullable values; neither is derived from the other here.
     */
    public Double declaredArea;
    public Double area;
    public String startDate;
    public String endDate;
    public Integer activityId;
    public Integer primaryId;
    public String activityName;
    public String harvestUnitName;
    /**
     * Held as text, so any arithmetic on it needs parsing by the caller.
     */
    public String harvestQuantity;
    public String subVarietyName;
    public String harvestDate;
    public String createdDate;
    public DatabaseHolder.SortKey sortType;
    /**
     * The two day-difference counts are nullable and are only set from outside; nothing here
     * computes them from startDate or endDate.
     */
    public Integer startDaysDiff;
    public Integer endDaysDiff;
    public Integer managementTypeId;
    /**
     * Latitude and longitude are independent nullable Doubles, so a caller may find one set and
     * the other null.
     */
    public Double latitude;
    public Double longitude;
    /**
     * Nullable, so sorting on it needs a null check before unboxing.
     */
    public Integer sequence;

    public Integer getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public Double getArea() {
        return area;
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCropName() {
        return cropName;
    }

    public String getCropTypeDesc() {
        return CropTypeDesc;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Double getDeclaredArea() {
        return declaredArea;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getEndDaysDiff() {
        return endDaysDiff;
    }

    public Integer getElnoTorLocalId() {
        return elnoTorLocalId;
    }

    public Integer getFarmerLocalId() {
        return farmerLocalId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public Integer getFchScheduledId() {
        return fchScheduledId;
    }

    public String getHarvestDate() {
        return harvestDate;
    }

    public String getHarvestQuantity() {
        return harvestQuantity;
    }

    public String getHarvestUnitName() {
        return harvestUnitName;
    }

    public String getLandName() {
        return landName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getManagementTypeId() {
        return managementTypeId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public double getPlotDistance() {
        return plotDistance;
    }

    public Integer getPrimaryId() {
        return primaryId;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public Integer getSequence() {
        return sequence;
    }

    /**
     * Returns whatever SortKey was last set, or null if none was set; the class itself never reads
     * it.
     */
    public DatabaseHolder.SortKey getSortType() {
        return sortType;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStartDaysDiff() {
        return startDaysDiff;
    }

    public String getSubVarietyName() {
        return subVarietyName;
    }

    public String getTripNo() {
        return tripNo;
    }

    /**
     * False until setCropAudited(true) is called.
     */
    public boolean isCropAudited() {
        return cropAudited;
    }

    public void setActivityId(Integer num) {
        this.activityId = num;
    }

    public void setActivityName(String str) {
        this.activityName = str;
    }

    /**
     * Accepts null, which clears the area.
     */
    public void setArea(Double other) {
        this.area = other;
    }

    public void setColorCode(int color) {
        this.colorCode = color;
    }

    public void setCreatedDate(String str) {
        this.createdDate = str;
    }

    public void setCropAudited(boolean cropAudited) {
        this.cropAudited = cropAudited;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.CropTypeDesc = cropTypeDesc;
    }

    public void setCropTypeId(Integer num) {
        this.cropTypeId = num;
    }

    public void setDeclaredArea(Double other) {
        this.declaredArea = other;
    }

    public void setEndDate(String str) {
        this.endDate = str;
    }

    public void setEndDaysDiff(Integer num) {
        this.endDaysDiff = num;
    }

    public void setElnoTorLocalId(Integer num) {
        this.elnoTorLocalId = num;
    }

    public void setFarmerLocalId(Integer num) {
        this.farmerLocalId = num;
    }

    public void setFarmerName(String str) {
        this.farmerName = str;
    }

    public void setFchScheduledId(Integer num) {
        this.fchScheduledId = num;
    }

    public void setHarvestDate(String str) {
        this.harvestDate = str;
    }

    public void setHarvestQuantity(String str) {
        this.harvestQuantity = str;
    }

    public void setHarvestUnitName(String str) {
        this.harvestUnitName = str;
    }

    public void setLandName(String str) {
        this.landName = str;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setManagementTypeId(Integer num) {
        this.managementTypeId = num;
    }

    public void setMobileNumber(String str) {
        this.mobileNumber = str;
    }

    public void setPlotDistance(double plotDistance) {
        this.plotDistance = plotDistance;
    }

    public void setPrimaryId(Integer num) {
        this.primaryId = num;
    }

    public void setResourceId(Integer num) {
        this.resourceId = num;
    }

    public void setScheduleDate(String str) {
        this.scheduleDate = str;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public void setSequence(Integer num) {
        this.sequence = num;
    }

    /**
     * Overwrites any earlier key; null is accepted.
     */
    public void setSortType(DatabaseHolder.SortKey sortKey) {
        this.sortType = sortKey;
    }

    public void setStartDate(String str) {
        this.startDate = str;
    }

    public void setStartDaysDiff(Integer other) {
        this.startDaysDiff = other;
    }

    public void setSubVarietyName(String str) {
        this.subVarietyName = str;
    }

    public void setTripNo(String str) {
        this.tripNo = str;
    }
}
