/*
 * Holds one harvest schedule record as public fields with plain getters and setters, on top of the
 * properties inherited from BaseDTO. Every property is a nullable wrapper or reference, so a
 * missing value stays null instead of becoming 0 or false. The JSON mapper relies on this to leave
 * null properties out of its output. The mapper fills the object through the setters while parsing
 * and reads it through the getters while writing; the setters store values as given, with no
 * checks.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestScheduleDTO extends BaseDTO {

    /**
     * Date properties are plain strings; no format is parsed or checked here, so the text is kept
     * as read.
     */
    public String batchCreationDate;
    public String batchNumber;
    public String clientId;
    /**
     * Null means the key was absent or null in the JSON; 0 is a real value and is written back
     * out.
     */
    public Integer deletedReason;
    public String deliveryDate;
    /**
     * A Double, so a quantity such as 12.5 survives a round trip; null means none was given.
     */
    public Double expectedQuantity;
    /**
     * Null and empty differ: null is left out of the JSON, while an empty list is written as [].
     */
    public List<ElnoTorHarvestScheduleGradeWiseDTO> elnoTorHarvestScheduleGradeWises;
    public Integer elnoTorHarvestScheduleId;
    /**
     * elnoTorId and elnoTor_id are separate keys, read and written independently; neither is
     * filled in from the other.
     */
    public Integer elnoTorId;
    public Integer elnoTor_id;
    /**
     * The wire key is "elnoTorEntity", not the field name. Renaming the field keeps the key,
     * but changing this name attribute changes it.
     */
    @JsonField(name = "elnoTorEntity")
    public ElnoTorDTO farmerCrops;
    public Integer gatePassNo;
    public String harvestDate;
    public String harvestScheduleName;
    public Integer harvestorUserId;
    public Integer noOfLabourers;
    public Integer noOfSkus;
    public Integer referenceId;
    public Integer referenceTableId;
    public String scheduleDate;
    public Integer skuTypeId;
    /**
     * Three states: null leaves the key out, while true and false are both written.
     */
    public Boolean synced;
    public Integer tripNumber;
    public Integer vehicleId;

    /**
     * Each getter returns the field itself. Getters for boxed numbers and flags return null when
     * unset, so callers that unbox them must check first.
     */
    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getDeletedReason() {
        return deletedReason;
    }

    public void setDeletedReason(Integer deletedReason) {
        this.deletedReason = deletedReason;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Double getExpectedQuantity() {
        return expectedQuantity;
    }

    public void setExpectedQuantity(Double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public List<ElnoTorHarvestScheduleGradeWiseDTO> getElnoTorHarvestScheduleGradeWises() {
        return elnoTorHarvestScheduleGradeWises;
    }

    public void setElnoTorHarvestScheduleGradeWises(List<ElnoTorHarvestScheduleGradeWiseDTO> elnoTorHarvestScheduleGradeWises) {
        // The list is stored by reference, so later changes to the caller's list show up here and
        // in any JSON written afterwards.
        this.elnoTorHarvestScheduleGradeWises = elnoTorHarvestScheduleGradeWises;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return elnoTorHarvestScheduleId;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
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

    public ElnoTorDTO getFarmerCrops() {
        return farmerCrops;
    }

    public void setFarmerCrops(ElnoTorDTO farmerCrops) {
        this.farmerCrops = farmerCrops;
    }

    public Integer getGatePassNo() {
        return gatePassNo;
    }

    public void setGatePassNo(Integer gatePassNo) {
        this.gatePassNo = gatePassNo;
    }

    public String getHarvestDate() {
        return harvestDate;
    }

    public void setHarvestDate(String harvestDate) {
        this.harvestDate = harvestDate;
    }

    public String getHarvestScheduleName() {
        return harvestScheduleName;
    }

    public void setHarvestScheduleName(String harvestScheduleName) {
        this.harvestScheduleName = harvestScheduleName;
    }

    public Integer getHarvestorUserId() {
        return harvestorUserId;
    }

    public void setHarvestorUserId(Integer harvestorUserId) {
        this.harvestorUserId = harvestorUserId;
    }

    public Integer getNoOfLabourers() {
        return noOfLabourers;
    }

    public void setNoOfLabourers(Integer noOfLabourers) {
        this.noOfLabourers = noOfLabourers;
    }

    public Integer getNoOfSkus() {
        return noOfSkus;
    }

    public void setNoOfSkus(Integer noOfSkus) {
        this.noOfSkus = noOfSkus;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getReferenceTableId() {
        return referenceTableId;
    }

    public void setReferenceTableId(Integer referenceTableId) {
        this.referenceTableId = referenceTableId;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public Integer getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(Integer skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Integer getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(Integer tripNumber) {
        this.tripNumber = tripNumber;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
