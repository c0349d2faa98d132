/*
 * Holds one harvest record as a flat set of nullable values plus four nested lists, read and
 * written by the mapper through its getters and setters. Every field is a boxed or reference type.
 * A null marks a value that was absent or JSON null on input and that serialize then leaves out,
 * distinct from 0, 0.0 or false. Getters and setters only read and assign their field, with no
 * checks, copies or derived values.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Harvest record exchanged as JSON. The mapper for this class uses each field's exact name as the
 * JSON key and goes through the get/set pairs. Renaming a field or accessor here without changing
 * the matching string in ElnoTorHarvestDTO$$JsonObjectMapper stops that value from being read
 * or written. Keys not handled there are passed to the BaseDTO mapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestDTO extends BaseDTO {
    /**
     * The three attribute slots take any scalar JSON value as text on read, so a number 5 arrives
     * as "5".
     */
    public String attribute1;
    public String attribute2;
    public String attribute3;
    /**
     * batchCreationDate, like harvestDate, scheduleDateTime and staDate, is a plain string.
     * Nothing here parses or checks its format, so the text is stored and written back exactly as
     * received.
     */
    public String batchCreationDate;
    public String batchNumber;
    public String clientId;
    /**
     * The list fields are null when the key was missing or its value was not a JSON array, and an
     * empty list when the input held []. Code reading them must handle both cases.
     */
    public List<ElnoTorHarvestAdditionalChargeDTO> elnoTorHarvestAdditionalCharge;
    /**
     * Integer ids stay null when not supplied. A JSON value such as 4.8 is truncated to 4 on read,
     * so only whole numbers survive unchanged.
     */
    public Integer elnoTorHarvestBatchGroupId;
    public Integer elnoTorHarvestId;
    public List<ElnoTorHarvestsQualityDTO> elnoTorHarvestQualityList;
    public Integer elnoTorHarvestScheduleId;
    public List<ElnoTorHarvestSurveyDataDTO> elnoTorHarvestSurveyData;
    /**
     * elnoTorId and elnoTor_id are independent fields under independent keys. Neither is
     * copied into the other on read or write, so filling one leaves the other untouched.
     */
    public Integer elnoTorId;
    public Integer elnoTor_id;
    /**
     * Each list is written back with its null entries dropped, so a null element inside fileDTO is
     * not preserved through a write.
     */
    public List<FileMasterDTO> fileDTO;
    /**
     * Quantities, prices and noOfSacks are Double and keep fractions such as 12.5, while
     * noOfLabourers and the ids are Integer.
     */
    public Double finalQuantity;
    public String harvestDate;
    public String harvestKey;
    public Double harvestPrice;
    public Double harvestQuantity;
    /**
     * The four Boolean flags use null as a third state meaning unset, distinct from false. An
     * unset flag is omitted when written.
     */
    public Boolean harvestSettled;
    public Integer inventoryId;
    /**
     * locationId and location_id are separate values under separate keys. Setting one leaves the
     * other as it was.
     */
    public Integer locationId;
    public Integer location_id;
    public Integer noOfLabourers;
    public Double noOfSacks;
    public Boolean received;
    public Boolean receivedHarvestSync;
    public Double receivedQuantity;
    public String scanKey;
    public String scheduleDateTime;
    public Integer skuTypeId;
    public String sta;
    public String staDate;
    public Double standardDeductionPercentage;
    public Boolean synced;
    public Double totalHarvestPrice;
    public Double totalPrice;
    public String transactionNumber;
    public Double usedQuantity;
    public Double usedSacks;
    public Integer vehicleId;

    /**
     * Getters return the stored reference. For lists this is the DTO's own list object, so changes
     * made through it appear in the next serialize.
     */
    public String getAttribute1() {
        return this.attribute1;
    }

    public String getAttribute2() {
        return this.attribute2;
    }

    public String getAttribute3() {
        return this.attribute3;
    }

    public String getBatchCreationDate() {
        return this.batchCreationDate;
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    public String getClientId() {
        return this.clientId;
    }

    public List<ElnoTorHarvestAdditionalChargeDTO> getElnoTorHarvestAdditionalCharge() {
        return this.elnoTorHarvestAdditionalCharge;
    }

    public Integer getElnoTorHarvestBatchGroupId() {
        return this.elnoTorHarvestBatchGroupId;
    }

    public Integer getElnoTorHarvestId() {
        return this.elnoTorHarvestId;
    }

    public List<ElnoTorHarvestsQualityDTO> getElnoTorHarvestQualityList() {
        return this.elnoTorHarvestQualityList;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return this.elnoTorHarvestScheduleId;
    }

    public List<ElnoTorHarvestSurveyDataDTO> getElnoTorHarvestSurveyData() {
        return this.elnoTorHarvestSurveyData;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public Integer getElnoTor_id() {
        return this.elnoTor_id;
    }

    public List<FileMasterDTO> getFileDTO() {
        return this.fileDTO;
    }

    public Double getFinalQuantity() {
        return this.finalQuantity;
    }

    public String getHarvestDate() {
        return this.harvestDate;
    }

    public String getHarvestKey() {
        return this.harvestKey;
    }

    public Double getHarvestPrice() {
        return this.harvestPrice;
    }

    public Double getHarvestQuantity() {
        return this.harvestQuantity;
    }

    public Boolean getHarvestSettled() {
        return this.harvestSettled;
    }

    public Integer getInventoryId() {
        return this.inventoryId;
    }

    public Integer getLocationId() {
        return this.locationId;
    }

    public Integer getLocation_id() {
        return this.location_id;
    }

    public Integer getNoOfLabourers() {
        return this.noOfLabourers;
    }

    public Double getNoOfSacks() {
        return this.noOfSacks;
    }

    public Boolean getReceived() {
        return this.received;
    }

    public Boolean getReceivedHarvestSync() {
        return this.receivedHarvestSync;
    }

    public Double getReceivedQuantity() {
        return this.receivedQuantity;
    }

    public String getScanKey() {
        return this.scanKey;
    }

    public String getScheduleDateTime() {
        return this.scheduleDateTime;
    }

    public Integer getSkuTypeId() {
        return this.skuTypeId;
    }

    public String getSta() {
        return this.sta;
    }

    public String getStaDate() {
        return this.staDate;
    }

    public Double getStandardDeductionPercentage() {
        return this.standardDeductionPercentage;
    }

    public Boolean getSynced() {
        return this.synced;
    }

    public Double getTotalHarvestPrice() {
        return this.totalHarvestPrice;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public String getTransactionNumber() {
        return this.transactionNumber;
    }

    public Double getUsedQuantity() {
        return this.usedQuantity;
    }

    public Double getUsedSacks() {
        return this.usedSacks;
    }

    public Integer getVehicleId() {
        return this.vehicleId;
    }

    /**
     * Setters assign the argument as is, with no null check or copy. The mapper calls them once
     * per key it reads, so a later duplicate key overwrites the earlier value.
     */
    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The list is kept by reference. A caller that later changes the list it passed in also
     * changes what this DTO holds and writes.
     */
    public void setElnoTorHarvestAdditionalCharge(List<ElnoTorHarvestAdditionalChargeDTO> elnoTorHarvestAdditionalCharge) {
        this.elnoTorHarvestAdditionalCharge = elnoTorHarvestAdditionalCharge;
    }

    public void setElnoTorHarvestBatchGroupId(Integer elnoTorHarvestBatchGroupId) {
        this.elnoTorHarvestBatchGroupId = elnoTorHarvestBatchGroupId;
    }

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public void setElnoTorHarvestQualityList(List<ElnoTorHarvestsQualityDTO> elnoTorHarvestQualityList) {
        this.elnoTorHarvestQualityList = elnoTorHarvestQualityList;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
    }

    public void setElnoTorHarvestSurveyData(List<ElnoTorHarvestSurveyDataDTO> elnoTorHarvestSurveyData) {
        this.elnoTorHarvestSurveyData = elnoTorHarvestSurveyData;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFileDTO(List<FileMasterDTO> fileDTO) {
        this.fileDTO = fileDTO;
    }

    public void setFinalQuantity(Double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public void setHarvestDate(String harvestDate) {
        this.harvestDate = harvestDate;
    }

    public void setHarvestKey(String harvestKey) {
        this.harvestKey = harvestKey;
    }

    public void setHarvestPrice(Double harvestPrice) {
        this.harvestPrice = harvestPrice;
    }

    public void setHarvestQuantity(Double harvestQuantity) {
        this.harvestQuantity = harvestQuantity;
    }

    public void setHarvestSettled(Boolean harvestSettled) {
        this.harvestSettled = harvestSettled;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setLocation_id(Integer location_id) {
        this.location_id = location_id;
    }

    public void setNoOfLabourers(Integer noOfLabourers) {
        this.noOfLabourers = noOfLabourers;
    }

    public void setNoOfSacks(Double noOfSacks) {
        this.noOfSacks = noOfSacks;
    }

    public void setReceived(Boolean received) {
        this.received = received;
    }

    public void setReceivedHarvestSync(Boolean receivedHarvestSync) {
        this.receivedHarvestSync = receivedHarvestSync;
    }

    public void setReceivedQuantity(Double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setScanKey(String scanKey) {
        this.scanKey = scanKey;
    }

    public void setScheduleDateTime(String scheduleDateTime) {
        this.scheduleDateTime = scheduleDateTime;
    }

    public void setSkuTypeId(Integer skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }

    public void setStaDate(String staDate) {
        this.staDate = staDate;
    }

    public void setStandardDeductionPercentage(Double standardDeductionPercentage) {
        this.standardDeductionPercentage = standardDeductionPercentage;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTotalHarvestPrice(Double totalHarvestPrice) {
        this.totalHarvestPrice = totalHarvestPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setUsedQuantity(Double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }

    public void setUsedSacks(Double usedSacks) {
        this.usedSacks = usedSacks;
    }

    /**
     * Like every setter here, this accepts null, which clears the value so serialize omits the
     * vehicleId key.
     */
    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
