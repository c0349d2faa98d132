/*
 * A harvest record that is stored as a row of the ElnoTorHarvests table and exchanged as JSON
 * through ElnoTorHarvests$$JsonObjectMapper. Fields carrying @Column map to columns whose names
 * are repeated in the TC_ constants for queries. The unannotated fields (display names, child
 * lists and a few ids) have no column and hold JSON and in-memory data only. The accessors mostly
 * return and store fields directly. The three ...Trn getters fall back to the untranslated text,
 * and the synced accessors override TransactionEntity's.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.ElnoTorHarvestQualityItem;

import app.db.schema.Column;
import app.db.schema.EntityName;
import app.elnotor.harvest.SelectionItem;

import java.util.List;

/**
 * The table is named ElnoTorHarvests. The JSON policy picks up non-private fields and accessors,
 * and the generated mapper reads and writes them through the getters and setters.
 */
@EntityName(name = "ElnoTorHarvests")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvests extends TransactionEntity {
    /**
     * The simple class name, "ElnoTorHarvests".
     */
    public static final String TAG = ElnoTorHarvests.class.getSimpleName();
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_HARVESTID = "ElnoTorHarvestId";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_IS_MODIFIED = "Modified";
    public static final String TC_IS_RECEIVED = "Received";
    public static final String TC_FARMER_CROP_SERVER_ID = "ElnoTorId";
    public static final String TC_HARVESTKEY = "HarvestKey";
    public static final String TC_FARMER_CROP_HARVEST_SCHEDULEID = "ElnoTorHarvestScheduleId";
    public static final String TC_BATCH_NUMBER = "BatchNumber";
    public static final String TC_BATCH_CREATION_DATE = "BatchCreationDate";
    public static final String TC_FARMER_CROP_HARVEST_BATCH_GROUPID = "ElnoTorHarvestBatchGroupId";
    public static final String TC_SKUTYPE_REMOTEID = "SkuTypeId";
    public static final String TC_STA = "Sta";
    public static final String TC_STADATE = "StaDate";
    public static final String TC_VEHICLEID = "VehicleId";
    public static final String TC_INVENTORYID = "InventoryId";
    public static final String TC_TRANSACTION_NUMBER = "TransactionNumber";
    public static final String TC_HARVESTDATE = "HarvestDate";
    public static final String TC_SCHEDULED_HARVEST_DATE = "ScheduleDateTime";
    public static final String TC_TOTAL_PRICE = "TotalPrice";
    public static final String TC_HARVESTPRICE = "HarvestPrice";
    public static final String TC_TOTAL_HARVESTPRICE = "TotalHarvestPrice";
    public static final String TC_SCANKEY = "ScanKey";
    public static final String TC_LOCATIONID = "LocationId";
    /**
     * Names the StandardDeductionPercentage column, which backs standardDeductionPercentage.
     */
    public static final String TC_STANDARD_DETECTION = "StandardDeductionPercentage";
    public static final String TC_HARVESTQUANTITY = "HarvestQuantity";
    public static final String TC_USED_QUANTITY = "UsedQuantity";
    public static final String TC_FINAL_QUANTITY = "FinalQuantity";
    public static final String TC_RECEIVED_QUANTITY = "ReceivedQuantity";
    public static final String TC_CONSIGNED_QUANTITY = "ConsignedQuantity";
    public static final String TC_USED_SACKS = "UsedSacks";
    public static final String TC_NO_OF_LABOURERS = "NoOfLabourers";
    /**
     * Names the NoOfSacks column, which backs noOfSacks.
     */
    public static final String TC_NOOF_BAGSINVENTORY_RECEIVED = "NoOfSacks";
    public static final String TC_ISRECEIVED_HARVEST_SYNC = "ReceivedHarvestSync";
    public static final String TC_CONSIGNEDBAGS = "ConsignedBags";
    public static final String TC_ATTRIBUTE1 ="Attribute1";
    public static final String TC_ATTRIBUTE2 ="Attribute2";
    public static final String TC_ATTRIBUTE3 ="Attribute3";
    /**
     * The column is IsHarvestSettled, while the field and JSON key are harvestSettled.
     */
    public static final String TC_IS_HARVEST_SETTLED = "IsHarvestSettled";
    /**
     * ElnoTor_id, Inventory_id and Location_id are separate columns from ElnoTorId,
     * InventoryId and LocationId. Each pair differs only by an underscore and letter case, in the
     * column names and in the JSON keys alike, so keep them apart when querying or mapping.
     */
    public static final String TC_FARMER_CROP_LOCAL_ID = "ElnoTor_id";
    public static final String TC_INVENTORY_ID = "Inventory_id";
    public static final String TC_LOCATION_ID = "Location_id";

    /**
     * The three attribute columns are free text with no further rule in this class.
     */
    @Column(name = "Attribute1", dataType = "text")
    public String attribute1;

    @Column(name = "Attribute2", dataType = "text")
    public String attribute2;

    @Column(name = "Attribute3", dataType = "text")
    public String attribute3;


    @Column(name = "BatchCreationDate", dataType = "text")
    public String batchCreationDate;

    @Column(name = "BatchNumber", dataType = "text")
    public String batchNumber;

    /**
     * The only column declared with unique = true.
     */
    @Column(name = "ClientId", unique = true, dataType = "text")
    public String clientId;

    /**
     * Starts at 0.0 rather than null, and so does consignedQuantity. Setting either one to null
     * still persists and serializes as null, meaning the key is omitted from JSON.
     */
    @Column(name = "ConsignedBags", dataType = "double PRECISION")
    public Double consignedBags = 0.0;

    @Column(name = "ConsignedQuantity", dataType = "double PRECISION")
    public Double consignedQuantity = 0.0;

    public String cropName;

    public String cropNameTrn;

    public String cropTypeDesc;

    public String cropTypeDescTrn;

    /**
     * A primitive without a column, so it is 0 until set and the mapper always writes it.
     */
    public int cropTypeId;


    public List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalCharge;

    @Column(name = "ElnoTorHarvestBatchGroupId", dataType = "integer")
    public Integer elnoTorHarvestBatchGroupId;

    @Column(name = "ElnoTorHarvestId", dataType = "integer")
    public Integer elnoTorHarvestId;

    public List<ElnoTorHarvestQualityItem> elnoTorHarvestQualityItems;

    public List<ElnoTorHarvestsQuality> elnoTorHarvestQualityList;

    @Column(name = "ElnoTorHarvestScheduleId", dataType = "integer")
    public Integer elnoTorHarvestScheduleId;

    @Column(name = "ElnoTorId", dataType = "integer")
    public Integer elnoTorId;

    @Column(name = "ElnoTor_id", dataType = "integer")
    public Integer elnoTor_id;

    /**
     * No column. It travels only in JSON.
     */
    public String farmerLocalId;

    @Column(name = "FinalQuantity", dataType = "double PRECISION")
    public Double finalQuantity;

    public List<SelectionItem> harvestAttributesList;

    @Column(name = "HarvestDate", dataType = "text")
    public String harvestDate;

    @Column(name = "HarvestKey", dataType = "text")
    public String harvestKey;

    @Column(name = "HarvestPrice", dataType = "double PRECISION")
    public Double harvestPrice;

    @Column(name = "HarvestQuantity", dataType = "double PRECISION")
    public Double harvestQuantity;

    /**
     * A Boolean kept in a column declared with dataType integer, like the other flags. It is
     * boxed, so null is allowed alongside true and false.
     */
    @Column(name = "IsHarvestSettled", dataType = "integer")
    public Boolean harvestSettled;

    @Column(name = "InventoryId", dataType = "integer")
    public Integer inventoryId;

    @Column(name = "Inventory_id", dataType = "integer")
    public Integer inventory_id;

    @Column(name = "LocationId", dataType = "integer")
    public Integer locationId;

    @Column(name = "Location_id", dataType = "integer")
    public Integer location_id;

    /**
     * modified and received are primitives, so they are false by default and can never be null.
     */
    @Column(name = "Modified", dataType = "integer")
    public boolean modified;

    @Column(name = "NoOfLabourers", dataType = "integer")
    public Integer noOfLabourers;

    @Column(name = "NoOfSacks", dataType = "double PRECISION")
    public Double noOfSacks;

    @Column(name = "Received", dataType = "integer")
    public boolean received;

    /**
     * Starts as true. Through the mapper, a missing key keeps true and an explicit JSON null sets
     * null.
     */
    @Column(name = "ReceivedHarvestSync", dataType = "integer")
    public Boolean receivedHarvestSync = true;

    @Column(name = "ReceivedQuantity", dataType = "double PRECISION")
    public Double receivedQuantity;

    @Column(name = "ScanKey", dataType = "text")
    public String scanKey;

    @Column(name = "ScheduleDateTime", dataType = "text")
    public String scheduleDateTime;

    @Column(name = "SkuTypeId", dataType = "integer")
    public Integer skuTypeId;

    /**
     * skuTypeName, surveyFormName, unitName and unitNameTrn have no column, unlike skuTypeId.
     */
    public String skuTypeName;

    @Column(name = "Sta", dataType = "text")
    public String sta;

    @Column(name = "StaDate", dataType = "text")
    public String staDate;

    @Column(name = "StandardDeductionPercentage", dataType = "double PRECISION")
    public Double standardDeductionPercentage;

    public String surveyFormName;

    /**
     * Starts as true and is read and written through the overridden isSynced and setSynced below.
     */
    @Column(name = "Synced", dataType = "integer")
    public boolean synced = true;

    @Column(name = "TotalHarvestPrice", dataType = "double PRECISION")
    public Double totalHarvestPrice;

    @Column(name = "TotalPrice", dataType = "double PRECISION")
    public Double totalPrice;

    @Column(name = "TransactionNumber", dataType = "text")
    public String transactionNumber;

    public String unitName;

    public String unitNameTrn;

    @Column(name = "UsedQuantity", dataType = "double PRECISION")
    public Double usedQuantity;

    @Column(name = "UsedSacks", dataType = "double PRECISION")
    public Double usedSacks;

    @Column(name = "VehicleId", dataType = "integer")
    public Integer vehicleId;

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

    /**
     * Returns 0.0 for a new instance because of the field initializer, not null.
     */
    public Double getConsignedBags() {
        return this.consignedBags;
    }

    public Double getConsignedQuantity() {
        return this.consignedQuantity;
    }

    public String getCropName() {
        return this.cropName;
    }

    /**
     * Returns cropName when cropNameTrn is null or empty. With cropNameTrn "" and cropName "Maize"
     * the result is "Maize", and it is null only when both are null. Since the mapper writes
     * through this getter, the stored text can differ from the text serialized.
     */
    public String getCropNameTrn() {
        return (this.cropNameTrn == null || this.cropNameTrn.isEmpty()) ? this.cropName : this.cropNameTrn;
    }

    public String getCropTypeDesc() {
        return this.cropTypeDesc;
    }

    /**
     * Returns cropTypeDesc when cropTypeDescTrn is null or empty, the same fallback as
     * getCropNameTrn.
     */
    public String getCropTypeDescTrn() {
        return (this.cropTypeDescTrn == null || this.cropTypeDescTrn.isEmpty()) ? this.cropTypeDesc : this.cropTypeDescTrn;
    }

    public int getCropTypeId() {
        return this.cropTypeId;
    }

    public List<ElnoTorHarvestAdditionalCharge> getElnoTorHarvestAdditionalCharge() {
        return this.elnoTorHarvestAdditionalCharge;
    }

    public Integer getElnoTorHarvestBatchGroupId() {
        return this.elnoTorHarvestBatchGroupId;
    }

    public Integer getElnoTorHarvestId() {
        return this.elnoTorHarvestId;
    }

    public List<ElnoTorHarvestQualityItem> getElnoTorHarvestQualityItems() {
        return this.elnoTorHarvestQualityItems;
    }

    public List<ElnoTorHarvestsQuality> getElnoTorHarvestQualityList() {
        return this.elnoTorHarvestQualityList;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return this.elnoTorHarvestScheduleId;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public Integer getElnoTor_id() {
        return this.elnoTor_id;
    }

    public String getFarmerLocalId() {
        return this.farmerLocalId;
    }

    public Double getFinalQuantity() {
        return this.finalQuantity;
    }

    public List<SelectionItem> getHarvestAttributesList() {
        return this.harvestAttributesList;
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

    /**
     * May return null, so unboxing it directly can throw a NullPointerException.
     */
    public Boolean getHarvestSettled() {
        return this.harvestSettled;
    }

    public Integer getInventoryId() {
        return this.inventoryId;
    }

    public Integer getInventory_id() {
        return this.inventory_id;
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

    /**
     * Returns true for a new instance, but may be null after setReceivedHarvestSync(null) or a
     * JSON null.
     */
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

    public String getSkuTypeName() {
        return this.skuTypeName;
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

    public String getSurveyFormName() {
        return this.surveyFormName;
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

    public String getUnitName() {
        return this.unitName;
    }

    /**
     * Returns unitName when unitNameTrn is null or empty, so an empty translation never reaches
     * the caller.
     */
    public String getUnitNameTrn() {
        return (this.unitNameTrn == null || this.unitNameTrn.isEmpty()) ? this.unitName : this.unitNameTrn;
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
     * Returns true for every instance, whatever the child lists hold, null and empty included.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public boolean isModified() {
        return this.modified;
    }

    public boolean isReceived() {
        return this.received;
    }

    /**
     * Reports this class's synced field, which starts as true.
     */
    @Override
    public boolean isSynced() {
        return this.synced;
    }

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
     * Accepts null, which replaces the 0.0 default.
     */
    public void setConsignedBags(Double consignedBags) {
        this.consignedBags = consignedBags;
    }

    public void setConsignedQuantity(Double consignedQuantity) {
        this.consignedQuantity = consignedQuantity;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    /**
     * Stores the value as given, empty strings included. The fallback to cropName happens only in
     * the getter.
     */
    public void setCropNameTrn(String cropNameTrn) {
        this.cropNameTrn = cropNameTrn;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    /**
     * Only the mapper sets this on parse, and JSON null arrives here as 0.
     */
    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    /**
     * Stores the given list itself, so later changes to that list show through this instance.
     */
    public void setElnoTorHarvestAdditionalCharge(List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalCharge) {
        this.elnoTorHarvestAdditionalCharge = elnoTorHarvestAdditionalCharge;
    }

    public void setElnoTorHarvestBatchGroupId(Integer elnoTorHarvestBatchGroupId) {
        this.elnoTorHarvestBatchGroupId = elnoTorHarvestBatchGroupId;
    }

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public void setElnoTorHarvestQualityItems(List<ElnoTorHarvestQualityItem> elnoTorHarvestQualityItems) {
        this.elnoTorHarvestQualityItems = elnoTorHarvestQualityItems;
    }

    public void setElnoTorHarvestQualityList(List<ElnoTorHarvestsQuality> elnoTorHarvestQualityList) {
        this.elnoTorHarvestQualityList = elnoTorHarvestQualityList;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmerLocalId(String farmerLocalId) {
        this.farmerLocalId = farmerLocalId;
    }

    public void setFinalQuantity(Double finalQuantity) {
        this.finalQuantity = finalQuantity;
    }

    public void setHarvestAttributesList(List<SelectionItem> harvestAttributesList) {
        this.harvestAttributesList = harvestAttributesList;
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

    /**
     * Accepts null as a third state besides true and false.
     */
    public void setHarvestSettled(Boolean harvestSettled) {
        this.harvestSettled = harvestSettled;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setInventory_id(Integer inventory_id) {
        this.inventory_id = inventory_id;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setLocation_id(Integer location_id) {
        this.location_id = location_id;
    }

    /**
     * The JSON parser passes false here for a null value.
     */
    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setNoOfLabourers(Integer noOfLabourers) {
        this.noOfLabourers = noOfLabourers;
    }

    public void setNoOfSacks(Double noOfSacks) {
        this.noOfSacks = noOfSacks;
    }

    /**
     * A primitive setter, so null cannot be stored.
     */
    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * Accepts null, which replaces the true initializer and causes the mapper to omit the key on
     * write.
     */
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

    public void setSkuTypeName(String skuTypeName) {
        this.skuTypeName = skuTypeName;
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

    public void setSurveyFormName(String surveyFormName) {
        this.surveyFormName = surveyFormName;
    }

    /**
     * Overrides the base setter, so the flag lives in this class's synced field.
     */
    @Override
    public void setSynced(boolean synced) {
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

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Stores the raw value. getUnitNameTrn applies the fallback to unitName on read.
     */
    public void setUnitNameTrn(String unitNameTrn) {
        this.unitNameTrn = unitNameTrn;
    }

    public void setUsedQuantity(Double usedQuantity) {
        this.usedQuantity = usedQuantity;
    }

    public void setUsedSacks(Double usedSacks) {
        this.usedSacks = usedSacks;
    }

    /**
     * Accepts null. The mapper then leaves vehicleId out of the JSON it writes.
     */
    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }
}
