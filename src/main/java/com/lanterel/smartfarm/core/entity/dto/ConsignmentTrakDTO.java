/*
 * Holds one consignment tracking record as nullable boxed values and extends BaseDTO, so the
 * shared fields travel with it. The JsonObject annotation lets LoganSquare use its public fields
 * and accessors. The companion mapper reads and writes each property through the getters and
 * setters below and skips any that are null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes each public field here a JSON property under its own name,
 * so renaming a field changes its JSON key.
 */
@JsonObject(fieldDetectionPolicy =  JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ConsignmentTrakDTO extends BaseDTO {
    /**
     * Every field is a boxed type, so an absent or null JSON value stays null rather than
     * defaulting to 0 or false. The mapper also leaves null fields out of its output.
     */
    public String clientId;
    public Integer consignmentNo;
    public Integer consignmentTrakId;
    /**
     * The underscore stays because this name is the JSON key "elnoTorHarvestConsignment_id".
     */
    public Integer elnoTorHarvestConsignment_id;
    public String latLong ;
    public String location;
    /**
     * Null means the value was not given, and the mapper keeps that apart from false.
     */
    public Boolean synced ;
    public String timeToTravel ;
    public Integer truckInWeight;
    public Integer truckOutWeight ;
    public String updatedBy ;
    /**
     * A Long rather than an Integer, matching the mapper's getValueAsLong read.
     */
    public Long updatedDate ;


    /**
     * The accessors return and assign the fields unchanged. The mapper calls them for every
     * property, so any logic added here also runs during JSON parsing and writing.
     */
    public String getClientId() {
        return clientId;
    }

    public Integer getConsignmentNo() {
        return consignmentNo;
    }

    public Integer getConsignmentTrakId() {
        return consignmentTrakId;
    }

    public Integer getElnoTorHarvestConsignment_id() {
        return elnoTorHarvestConsignment_id;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getLocation() {
        return location;
    }

    public Boolean getSynced() {
        return synced;
    }

    public String getTimeToTravel() {
        return timeToTravel;
    }

    public Integer getTruckInWeight() {
        return truckInWeight;
    }

    public Integer getTruckOutWeight() {
        return truckOutWeight;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public Long getUpdatedDate() {
        return updatedDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setConsignmentNo(Integer consignmentNo) {
        this.consignmentNo = consignmentNo;
    }

    public void setConsignmentTrakId(Integer consignmentTrakId) {
        this.consignmentTrakId = consignmentTrakId;
    }

    public void setElnoTorHarvestConsignment_id(Integer elnoTorHarvestConsignment_id) {
        this.elnoTorHarvestConsignment_id = elnoTorHarvestConsignment_id;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTimeToTravel(String timeToTravel) {
        this.timeToTravel = timeToTravel;
    }

    public void setTruckInWeight(Integer truckInWeight) {
        this.truckInWeight = truckInWeight;
    }

    public void setTruckOutWeight(Integer truckOutWeight) {
        this.truckOutWeight = truckOutWeight;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedDate(Long updatedDate) {
        this.updatedDate = updatedDate;
    }
}
