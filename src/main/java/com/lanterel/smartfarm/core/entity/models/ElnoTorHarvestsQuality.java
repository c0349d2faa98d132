/*
 * Holds one harvest quality record that is stored as a database row and also exchanged as JSON.
 * Fields marked @Column map to named columns with the given SQL types, and the TC_ constants hold
 * those column names as strings. The unannotated crop fields and harvestQuantity have no column
 * and travel only through JSON. The accessors are the get/set pairs the generated JSON mapper
 * calls. The sync overrides fix the TransactionEntity sync state at synced.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The entity name equals the class name. LoganSquare is told to use non-private fields and
 * accessors, which is why its mapper calls the getters and setters below.
 */
@EntityName(name = "ElnoTorHarvestsQuality")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestsQuality extends TransactionEntity {
    public static final String TC_ELNOTOR_HARVEST_QUALITYID = "ElnoTorHarvestQualityId";
    public static final String TC_ELNOTOR_HARVEST_ID = "ElnoTorHarvest_id";
    public static final String TC_PRICEPER_UNIT = "PricePerUnit";
    public static final String TC_TOTALPRICE = "TotalPrice";
    /**
     * Holds the ActualQuantity column, which backs actualQuantity; harvestQuantity below has no
     * column of its own.
     */
    public static final String TC_HARVEST_QUANTITY = "ActualQuantity";
    public static final String TC_HARVEST_QUALITY_ID = "QualityId";
    /**
     * These two hold the UsedQuantity and UsedBags columns.
     */
    public static final String TC_CONSIGNED_QUANTITY = "UsedQuantity";
    public static final String TC_CONSIGNED_BAGS = "UsedBags";
    public static final String TC_FINAL_QUANTITY = "FinalQuantity";
    public static final String TC_BATCH_CREATION_DATE = "BatchCreationDate";
    public static final String TC_BATCH_NUMBER = "BatchNumber";
    public static final String TC_CLIEND_ID = "ClientId";
    /**
     * Holds the ActualBags column, backed by the int field actualBags.
     */
    public static final String TC_NO_OF_BAGS = "ActualBags";
    public static final String TC_NO_OF_BAGSINVENTORY_RECEIVED = "NoOfBagsInventoryReceived";
    /**
     * These two hold the StandardDeductionPercentage and ReceivedQuantity columns.
     */
    public static final String TC_STANDARD_DETECTION = "StandardDeductionPercentage";
    public static final String TC_STANDARD_QUANTITY_INVENTORYRECEIVED = "ReceivedQuantity";

    /**
     * A boxed Integer, so null marks an id that has not been set; the JSON mapper leaves it out
     * when null.
     */
    @Column(name = "ElnoTorHarvestQualityId", dataType = "integer")
    public Integer elnoTorHarvestQualityId;
    @Column(name = "ElnoTorHarvest_id", dataType = "integer")
    public Integer elnoTorHarvest_id;
    @Column(name = "PricePerUnit", dataType = "double PRECISION")
    public double pricePerUnit;
    @Column(name = "TotalPrice", dataType = "double PRECISION")
    public double totalPrice;
    @Column(name = "ActualQuantity", dataType = "double PRECISION")
    public double actualQuantity;
    @Column(name = "QualityId", dataType = "integer")
    public Integer qualityId;
    @Column(name = "UsedQuantity", dataType = "double PRECISION")
    public double usedQuantity;
    /**
     * usedBags and finalQuantity are boxed, unlike most other quantities, so they can be null and
     * are then left out of JSON.
     */
    @Column(name = "UsedBags", dataType = "double PRECISION")
    public Double usedBags;
    @Column(name = "FinalQuantity", dataType = "double PRECISION")
    public Double finalQuantity;
    @Column(name = "BatchCreationDate", dataType = "text")
    public String batchCreationDate;
    @Column(name = "BatchNumber", dataType = "text")
    public String batchNumber;
    /**
     * The only column declared unique, so two rows cannot share a client id.
     */
    @Column(name = "ClientId", dataType = "text", unique = true)
    public String clientId;
    /**
     * Declared integer and backed by int, while the received bag count on the next column is
     * stored as double precision.
     */
    @Column(name = "ActualBags" ,dataType ="integer")
    public int actualBags;
    @Column(name = "NoOfBagsInventoryReceived",dataType ="double PRECISION")
    public double noOfBagsInventoryReceived;
    @Column(name = "StandardDeductionPercentage",dataType ="double PRECISION")
    public double standardDeductionPercentage;
    @Column(name = "ReceivedQuantity",dataType ="double PRECISION")
    public double receivedQuantity;
    public String cropName;
    public String cropTypeDesc;
    public String cropNameTrn;
    public String cropTypeDescTrn;
    public Double harvestQuantity;




    public int getActualBags() {
        return actualBags;
    }

    public void setActualBags(int actualBags) {
        this.actualBags = actualBags;
    }



    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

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

    public double getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(double actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public Double getFinalQuantity() {
        return finalQuantity;
    }

    public void setFinalQuantity(Double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public Double getUsedBags() {
        return usedBags;
    }

    public void setUsedBags(Double usedBags) {
        this.usedBags = usedBags;
    }

    public double getUsedQuantity() {
        return usedQuantity;
    }

    public void setUsedQuantity(double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }

    public Integer getQualityId() {
        return qualityId;
    }

    public void setQualityId(Integer qualityId) {
        this.qualityId = qualityId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(double pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public Integer getElnoTorHarvest_id() {
        return elnoTorHarvest_id;
    }

    public void setElnoTorHarvest_id(Integer elnoTorHarvest_id) {
        this.elnoTorHarvest_id = elnoTorHarvest_id;
    }

    public Integer getElnoTorHarvestQualityId() {
        return elnoTorHarvestQualityId;
    }

    public void setElnoTorHarvestQualityId(Integer elnoTorHarvestQualityId) {
        this.elnoTorHarvestQualityId = elnoTorHarvestQualityId;
    }

    public double getNoOfBagsInventoryReceived() {
        return noOfBagsInventoryReceived;
    }

    public void setNoOfBagsInventoryReceived(double noOfBagsInventoryReceived) {
        this.noOfBagsInventoryReceived = noOfBagsInventoryReceived;
    }

    public double getStandardDeductionPercentage() {
        return standardDeductionPercentage;
    }

    public void setStandardDeductionPercentage(double standardDeductionPercentage) {
        this.standardDeductionPercentage = standardDeductionPercentage;
    }

    /**
     * Returns a boxed copy of the primitive field, so it never returns null even though its type
     * allows null; the setter takes a primitive double.
     */
    public Double getReceivedQuantity() {
        return receivedQuantity;
    }

    public void setReceivedQuantity(double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    /**
     * Always reports synced, whatever was passed to setSynced.
     */
    @Override
    public boolean isSynced() {
        return true;
    }

    /**
     * Discards its argument, so isSynced stays true for this type.
     */
    @Override
    public void setSynced(boolean isSynced) {

    }

    public String getCropName() {
        return cropName;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public String getCropNameTrn() {
        return cropNameTrn;
    }

    public String getCropTypeDescTrn() {
        return cropTypeDescTrn;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public void setCropNameTrn(String cropNameTrn) {
        this.cropNameTrn = cropNameTrn;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public Double getHarvestQuantity() {
        return harvestQuantity;
    }

    public void setHarvestQuantity(Double harvestQuantity) {
        this.harvestQuantity = harvestQuantity;
    }
}
