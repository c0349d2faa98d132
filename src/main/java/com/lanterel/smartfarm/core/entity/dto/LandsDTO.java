/*
 * Holds one land record's values on top of what BaseDTO holds, with every property as a wrapper
 * type so that null can mean "not set". The LoganSquare annotation lets the paired JSON mapper
 * reach the properties through their getters and setters. The mapper omits nulls when writing and
 * stores null when it reads a JSON null. The accessors only read and assign; they do no checks.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, the public fields and their get/set pairs become JSON
 * properties whose keys are the names exactly as written here.
 */
@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LandsDTO extends BaseDTO {

    /**
     * The fields are public, so code can set them directly and bypass the setters; neither path
     * validates the value.
     */
    public String clientId;
    /**
     * farmerId and farmer_id are independent properties, and nothing here copies one into the
     * other. JSON that carries only one of the keys leaves the other null.
     */
    public Integer farmerId;
    public Integer farmer_id;
    public Integer geoId;
    /**
     * Kept as a Long, and written to JSON as a plain number.
     */
    public Long gpsTime;
    /**
     * Stored as text, so a numeric JSON value such as 2.5 is kept as "2.5". The same holds for
     * usableArea.
     */
    public String irrigatedArea;
    public Integer irrigationTypeId;
    public String landAddress;
    public Integer landId;
    public Integer landLocalId;
    public String landName;
    /**
     * No range check is made here; latitude and longitude accept any Double, including null.
     */
    public Double latitude;
    /**
     * leased and synced are Boolean, so each has three states: null, true and false. Null ones are
     * left out of the JSON.
     */
    public Boolean leased;
    public Double longitude;
    public String ownerName;
    public Integer soilTypeId;
    public String surveyNumber;
    public Boolean synced;
    public String taluka;
    public String usableArea;
    public Integer userId;
    public String village;

    /**
     * Every getter returns the field as it is, and may return null; the mapper treats null as
     * "omit from the JSON".
     */
    public String getClientId() {
        return clientId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public Integer getGeoId() {
        return geoId;
    }

    public Long getGpsTime() {
        return gpsTime;
    }

    public String getIrrigatedArea() {
        return irrigatedArea;
    }

    public Integer getIrrigationTypeId() {
        return irrigationTypeId;
    }

    public String getLandAddress() {
        return landAddress;
    }

    public Integer getLandId() {
        return landId;
    }

    public Integer getLandLocalId() {
        return landLocalId;
    }

    public String getLandName() {
        return landName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Boolean getLeased() {
        return leased;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public Integer getSoilTypeId() {
        return soilTypeId;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getTaluka() {
        return taluka;
    }

    public String getUsableArea() {
        return usableArea;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVillage() {
        return village;
    }

    /**
     * Every setter assigns its argument as given, null included; the mapper calls these setters
     * while parsing.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setGeoId(Integer geoId) {
        this.geoId = geoId;
    }

    public void setGpsTime(Long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setIrrigatedArea(String irrigatedArea) {
        this.irrigatedArea = irrigatedArea;
    }

    public void setIrrigationTypeId(Integer irrigationTypeId) {
        this.irrigationTypeId = irrigationTypeId;
    }

    public void setLandAddress(String landAddress) {
        this.landAddress = landAddress;
    }

    public void setLandId(Integer landId) {
        this.landId = landId;
    }

    public void setLandLocalId(Integer landLocalId) {
        this.landLocalId = landLocalId;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLeased(Boolean leased) {
        this.leased = leased;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setSoilTypeId(Integer soilTypeId) {
        this.soilTypeId = soilTypeId;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setUsableArea(String usableArea) {
        this.usableArea = usableArea;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
