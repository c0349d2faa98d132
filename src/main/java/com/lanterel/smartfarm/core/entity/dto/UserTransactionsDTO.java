/*
 * Holds one user transaction record: a name, capture dates, entity and owner ids, and a GPS
 * reading with its accuracy and source, on top of whatever BaseDTO carries. Accessors only read
 * and store values, with no checks or conversions, and the companion mapper reads and writes the
 * record through them. Every field except gpsState is boxed and may be null, and the mapper leaves
 * null fields out of the JSON it writes.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * LoganSquare is set to consider non-private fields and their accessors for this type.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserTransactionsDTO extends BaseDTO
{

    public String transactionName;
   public Double accuracy;
    /**
     * Dates are plain strings; this class imposes and checks no format.
     */
    public String capturedDate;
    public String coordinatesCapturedDate;
    /**
     * Free text as far as this class is concerned; no allowed values are defined here.
     */
    public String coordinatesSource;
    public String entityType;
    public Integer elnoTorId;
    /**
     * elnoTorId and elnoTor_id, and likewise farmerId and farmer_id, are separate keys with
     * separate values. Nothing here keeps a pair in step.
     */
    public Integer elnoTor_id;
    public Integer farmerId;
    public Integer farmer_id;
    /**
     * Primitive, so it starts false and can never be null; the mapper therefore always writes it.
     */
    public boolean gpsState;
   /**
    * Boxed so that "not sent" (null) can be told apart from false.
    */
   public Boolean latestCoordinates;
   /**
    * Stored as sent, in double precision, with no range check, so a value such as 200.0 is
    * accepted.
    */
   public Double latitude;
   public Double longitude;
    public Integer referenceId;
    public Integer userId;

    public Double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public String getCoordinatesCapturedDate() {
        return coordinatesCapturedDate;
    }

    public void setCoordinatesCapturedDate(String coordinatesCapturedDate) {
        this.coordinatesCapturedDate = coordinatesCapturedDate;
    }

    public String getCoordinatesSource() {
        return coordinatesSource;
    }

    public void setCoordinatesSource(String coordinatesSource) {
        this.coordinatesSource = coordinatesSource;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    public boolean isGpsState() {
        return gpsState;
    }

    /**
     * Takes a primitive, so callers holding a Boolean must unbox it, and passing a null Boolean
     * throws NullPointerException.
     */
    public void setGpsState(boolean gpsState) {
        this.gpsState = gpsState;
    }

    public Boolean getLatestCoordinates() {
        return latestCoordinates;
    }

    public void setLatestCoordinates(Boolean latestCoordinates) {
        this.latestCoordinates = latestCoordinates;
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

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
