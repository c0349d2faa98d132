/*
 * Describes one harvest-schedule row for local storage and for JSON exchange. Fields annotated
 * with @Column map to table columns named by the TC_ constants. The plain public String fields are
 * carried in memory and in JSON but are not stored. The JSON annotation lets LoganSquare detect
 * non-private fields and accessors, and the mapper class reads and writes everything through the
 * accessors below. select builds a filtered query and runs it through a ContentTransactionStore.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.farmer.form.FormTextUtils;

import java.util.List;

/**
 * <p>
 * Harvest schedule of a farmer's crop.
 * </p>
 */
@JsonObject(fieldDetectionPolicy =
        JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ElnoTorHarvestSchedule")
public class ElnoTorHarvestSchedule extends TransactionEntity {
    public static final String TC_BATCH_CREATION_DATE = "BatchCreationDate";
    public static final String TC_BATCH_NUMBER = "BatchNumber";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_DELETED_REASON = "DeletedReason";
    public static final String TC_DELIVERY_DATE = "DeliveryDate";
    public static final String TC_EXPECTED_QUANTITY = "ExpectedQuantity";
    public static final String TC_ELNOTOR_HARVEST_SCHEDULE_ID = "ElnoTorHarvestScheduleId";
    /**
     * The constant names do not match the column strings. TC_ELNOTOR_ID names the "ElnoTor_id"
     * column, which backs the primitive field elnoTor_id.
     */
    public static final String TC_ELNOTOR_ID = "ElnoTor_id";
    /**
     * TC_FARMER_CROPID names the "ElnoTorId" column, which backs the boxed field elnoTorId.
     */
    public static final String TC_FARMER_CROPID = "ElnoTorId";
    public static final String TC_GATEPASS_NO = "GatePassNo";
    public static final String TC_HARVESTOR_USERID = "HarvestorUserId";
    public static final String TC_HARVEST_DATE = "HarvestDate";
    public static final String TC_HARVEST_SCHEDULE_NAME = "HarvestScheduleName";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_NO_OF_LABOURERS = "NoOfLabourers";
    public static final String TC_NO_OF_SKUS = "NoOfSkus";
    public static final String TC_REFERENCE_ID = "ReferenceId";
    public static final String TC_REFERENCE_TABLE_ID = "ReferenceTableId";
    public static final String TC_SCHEDULE_DATE = "ScheduleDate";
    public static final String TC_SKUTYPE_ID = "SkuTypeId";
    public static final String TC_TRIP_NUMBER = "TripNumber";
    public static final String TC_VEHICLEID = "VehicleId";

    public static final String TAG = ElnoTorHarvestSchedule.class
            .getSimpleName();

    // table columns
    @Column(dataType = "text", name = TC_BATCH_CREATION_DATE)
    public String batchCreationDate;
    @Column(dataType = "text", name = TC_BATCH_NUMBER)
    public String batchNumber;
    /**
     * clientId is the only column in this class whose annotation is marked unique.
     */
    @Column(dataType = "text", name = TC_CLIENT_ID, unique = true)
    public String clientId;
    /**
     * Primitive int columns like this one default to 0 when never set, and that 0 is stored and
     * serialized like any real value. Only the boxed columns (expectedQuantity,
     * elnoTorHarvestScheduleId, elnoTorId, tripNumber, vehicleId) can hold null instead.
     */
    @Column(dataType = "integer", name = TC_DELETED_REASON)
    public int deletedReason;
    @Column(dataType = "text", name = TC_DELIVERY_DATE)
    public String deliveryDate;
    /**
     * Boxed, so a missing quantity stays null and stays distinct from 0.0. The mapper omits it
     * from JSON when it is null.
     */
    @Column(dataType = "double PRECISION", name = TC_EXPECTED_QUANTITY)
    public Double expectedQuantity;
    @Column(dataType = "integer", name = TC_ELNOTOR_HARVEST_SCHEDULE_ID)
    public Integer elnoTorHarvestScheduleId;
    @Column(dataType = "integer", name = TC_FARMER_CROPID)
    public Integer elnoTorId;
    @Column(dataType = "integer", name = TC_ELNOTOR_ID)
    public int elnoTor_id;
    @Column(dataType = "integer", name = TC_GATEPASS_NO)
    public int gatePassNo;
    @Column(dataType = "text", name = TC_HARVEST_DATE)
    public String harvestDate;
    @Column(dataType = "text", name = TC_HARVEST_SCHEDULE_NAME)
    public String harvestScheduleName;
    @Column(dataType = "integer", name = TC_HARVESTOR_USERID)
    public int harvestorUserId;
    @Column(dataType = "integer", name = TC_NO_OF_LABOURERS)
    public int noOfLabourers;
    @Column(dataType = "integer", name = TC_NO_OF_SKUS)
    public int noOfSkus;
    @Column(dataType = "integer", name = TC_REFERENCE_ID)
    public int referenceId;
    @Column(dataType = "integer", name = TC_REFERENCE_TABLE_ID)
    public int referenceTableId;
    @Column(dataType = "text", name = TC_SCHEDULE_DATE)
    public String scheduleDate;
    @Column(dataType = "integer", name = TC_SKUTYPE_ID)
    public int skuTypeId;
    @Column(dataType = "integer", name = TC_TRIP_NUMBER)
    public Integer tripNumber;
    @Column(dataType = "integer", name = TC_VEHICLEID)
    public Integer vehicleId;
    /**
     * New instances start out synced. A JSON payload with "synced": null or false sets it to false
     * through the mapper.
     */
    @Column(dataType = "integer", name = TC_IS_SYNCED)
    public boolean synced = true;
    // fields that are not stored as table columns
    public String area, cropName, cropNameTrn, cropTypeDesc, cropTypeDescTrn, latitude,
            longitude, farmerCode, farmerLocalId, harvestUnitId, landName, firstName,
            mobileNumber, unitName;

    /**
     * Returns the active harvest schedules of the given farmer crop.
     */
    public static List<ElnoTorHarvestSchedule> select(Context context,
                                                         int elnoTorId) {
        // A new repository is created on every call; nothing is cached between calls.
        LocalDataRepository repository = new ContentTransactionStore<>(context);
        // The query for this entity class comes from FormTextUtils; the builder adds conditions
        // onto it.
        SelectQuery query = FormTextUtils.createItem(ElnoTorHarvestSchedule.class);
        QueryBuilder builder = new QueryBuilder(query);
        try {
            // A row must match both conditions: Active equal to 1, and the ElnoTor_id column
            // (field elnoTor_id) equal to the argument. The ElnoTorId column is not part of
            // this filter.
            builder.equalTo("Active", 1);
            builder.equalTo(TC_ELNOTOR_ID, elnoTorId);
            builder.and(builder, builder);
        } catch (IllegalAccessException e) {
        }
        // The list is returned exactly as the repository produces it. This method applies no
        // sorting or extra filtering of its own.
        List<ElnoTorHarvestSchedule> elnoTorHarvestScheduleList = repository
                .findAll(ElnoTorHarvestSchedule.class, builder);
        return elnoTorHarvestScheduleList;
    }

    /**
     * The generated mapper reads and writes each field only through these getters and setters,
     * using the key names listed there. Renaming an accessor or changing its type means changing
     * the mapper to match.
     */
    public int getDeletedReason() {
        return deletedReason;
    }

    public void setDeletedReason(int deletedReason) {
        this.deletedReason = deletedReason;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public int getReferenceTableId() {
        return referenceTableId;
    }

    public void setReferenceTableId(int referenceTableId) {
        this.referenceTableId = referenceTableId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getBatchCreationDate() {
        return batchCreationDate;
    }

    public void setBatchCreationDate(String batchCreationDate) {
        this.batchCreationDate = batchCreationDate;
    }

    public int getNoOfLabourers() {
        return noOfLabourers;
    }

    public void setNoOfLabourers(int noOfLabourers) {
        this.noOfLabourers = noOfLabourers;
    }

    public String getFarmerLocalId() {
        return farmerLocalId;
    }

    public void setFarmerLocalId(String farmerLocalId) {
        this.farmerLocalId = farmerLocalId;
    }

    public int getHarvestorUserId() {
        return harvestorUserId;
    }

    public void setHarvestorUserId(int harvestorUserId) {
        this.harvestorUserId = harvestorUserId;
    }

    public String getHarvestScheduleName() {
        return harvestScheduleName;
    }

    public void setHarvestScheduleName(String harvestScheduleName) {
        this.harvestScheduleName = harvestScheduleName;
    }

    public String getHarvestDate() {
        return harvestDate;
    }

    public void setHarvestDate(String harvestDate) {
        this.harvestDate = harvestDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getGatePassNo() {
        return gatePassNo;
    }

    public void setGatePassNo(int gatePassNo) {
        this.gatePassNo = gatePassNo;
    }

    public Integer getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(Integer tripNumber) {
        this.tripNumber = tripNumber;
    }

    public int getNoOfSkus() {
        return noOfSkus;
    }

    public void setNoOfSkus(int noOfSkus) {
        this.noOfSkus = noOfSkus;
    }

    public String getHarvestUnitId() {
        return harvestUnitId;
    }

    public void setHarvestUnitId(String harvestUnitId) {
        this.harvestUnitId = harvestUnitId;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Double getExpectedQuantity() {
        return expectedQuantity;
    }

    public void setExpectedQuantity(Double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public Integer getElnoTorHarvestScheduleId() {
        return elnoTorHarvestScheduleId;
    }

    public void setElnoTorHarvestScheduleId(Integer elnoTorHarvestScheduleId) {
        this.elnoTorHarvestScheduleId = elnoTorHarvestScheduleId;
    }

    public int getElnoTor_id() {
        return elnoTor_id;
    }

    public void setElnoTor_id(int elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    /**
     * These override TransactionEntity's accessors, so any code that reads the flag through the
     * base type sees this class's synced field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getFarmerCode() {
        return farmerCode;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns the translated name only when it is non-null and non-empty; otherwise it returns
     * cropName, which may itself be null. For example, cropNameTrn "" with cropName "Maize" gives
     * "Maize". The mapper serializes through this getter, so in that case "cropNameTrn": "Maize"
     * is written.
     */
    public String getCropNameTrn() {
        return cropNameTrn != null && !cropNameTrn.isEmpty() ? cropNameTrn
                : cropName;
    }

    public void setCropNameTrn(String cropNameTrn) {
        this.cropNameTrn = cropNameTrn;
    }

    /**
     * Uses the same fallback as getCropNameTrn. An empty or null translated description yields
     * cropTypeDesc, and the serialized cropTypeDescTrn key carries that value.
     */
    public String getCropTypeDescTrn() {
        return cropTypeDescTrn != null && !cropTypeDescTrn.isEmpty() ? cropTypeDescTrn
                : cropTypeDesc;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Returns true for every instance, whatever its field values.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }
}
