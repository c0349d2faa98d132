/*
 * Holds one farmer crop record whose @Column fields double as JSON properties for LoganSquare,
 * which reaches them through the public fields and accessors. The static helpers read and write
 * the FarmerCrops table through ContentTransactionStore, using either raw SQL or SelectQuery and
 * QueryBuilder conditions on Active and _id. getLossReporttedFromLocal also reads the Alerts table
 * to turn alert percentages into a quantity. Accessors are plain field access, except
 * getDoubleArea and getAuditedDoubleArea, which convert the text area columns to numbers. The
 * synced flag and isHavingChildTable override TransactionEntity hooks.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.ContentTransactionStore;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.db.schema.Column;
import app.db.schema.EntityName;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

@EntityName(name = "FarmerCrops")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerCrops extends TransactionEntity {
    public static final String TC_ACTIVITY_PLAN_ID = "ActivityPlanId";
    public static final String TC_AREA_AUDIT_MODE_ID = "AreaAuditModeId";
    public static final String TC_AREA_UNIT_REMOTE_ID = "AreaUnitId";
    public static final String TC_ASSIGNED = "Assigned";
    public static final String TC_AUDITED_ACRES = "AuditedArea";
    public static final String TC_AUDITED_AREA_MODIFIED = "AuditedAreaModified";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_COORDINATES = "Coordinates";
    public static final String TC_CROPPED_AREA = "Area";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_EXPECTEDDELIVERYDATE = "ExpectedDeliveryDate";
    public static final String TC_EXPECTED_HARVEST_DATE = "ExpectedHarvestDate";
    public static final String TC_EXPECTED_HARVEST_QUANTITY = "ExpectedQuantity";
    public static final String TC_ELNOTOR_HARVEST_PLAN_SERVER_ID = "HarvestPlanId";
    public static final String TC_FARMER_CROP_ID = "ElnoTorId";
    public static final String TC_FARMER_LOCAL_ID = "Farmer_id";
    public static final String TC_FARMER_SERVER_ID = "FarmerId";
    public static final String TC_HARVEST_STATUS_ID = "HarvestStatusId";
    public static final String TC_IS_CROP_AUDITED = "CropAudited";
    public static final String TC_IS_ORGANIC = "Organic";
    public static final String TC_IS_SYNCED = "Synced";
    public static final String TC_LANDID = "LandId";
    public static final String TC_LAND_ID = "Land_id";
    public static final String TC_PARENT_FARMER_CROP_ID = "ParentElnoTorId";
    public static final String TC_PRUNING_DATE = "PruningDate";
    public static final String TC_SOWING_DATE = "SowingDate";
    public static final String TC_SUBVARIETY_ID = "SubVarietyId";
    public static final String TC_USER_SERVER_ID = "UserId";
    /**
     * Boxed columns can hold SQL NULL and are left out of JSON when null; primitive columns always
     * carry a value.
     */
    @Column(dataType = "integer", name = "ActivityPlanId")
    public Integer activityPlanId;
    @Column(dataType = "text", name = "Area")
    public String area;
    @Column(dataType = "integer", name = "AreaAuditModeId")
    public Integer areaAuditModeId;
    @Column(dataType = "integer", name = "AreaUnitId")
    public int areaUnitId;
    /**
     * Starts true for every new instance, including ones the JSON mapper builds when the
     * "assigned" key is absent.
     */
    @Column(dataType = "integer", name = "Assigned")
    public Boolean assigned = true;
    @Column(dataType = "text", name = "AuditedArea")
    public String auditedArea;
    @Column(dataType = "integer", name = "AuditedAreaModified")
    public boolean auditedAreaModified;
    /**
     * Declared unique, so no two rows may share a ClientId.
     */
    @Column(dataType = "text", name = "ClientId", unique = true)
    public String clientId;
    @Column(dataType = "text", name = "Coordinates")
    public String coordinates;
    @Column(dataType = "integer", name = "CropAudited")
    public boolean cropAudited;
    @Column(dataType = "integer", name = "CropTypeId")
    public int cropTypeId;
    @Column(dataType = "text", name = "ExpectedDeliveryDate")
    public String expectedDeliveryDate;
    @Column(dataType = "text", name = "ExpectedHarvestDate")
    public String expectedHarvestDate;
    /**
     * The only floating-point column; getLossReporttedFromLocal treats a value of 0 as having no
     * expected harvest.
     */
    @Column(dataType = "double PRECISION", name = "ExpectedQuantity")
    public double expectedQuantity;
    @Column(dataType = "integer", name = "ElnoTorId")
    public Integer elnoTorId;
    @Column(dataType = "integer", name = "FarmerId")
    public Integer farmerId;
    /**
     * Read as fc.farmer_id in fetchAndLoadElnoTorLocalIdList, where it is compared with the
     * caller's farmerLocalId.
     */
    @Column(dataType = "integer", name = "Farmer_id")
    public int farmer_id;
    @Column(dataType = "integer", name = "HarvestPlanId")
    public int harvestPlanId;
    @Column(dataType = "integer", name = "HarvestStatusId")
    public int harvestStatusId;
    @Column(dataType = "integer", name = "LandId")
    public Integer landId;
    /**
     * Joined against Lands._id in fetchAndLoadElnoTorLocalIdList, so it holds the _id of a Lands
     * row.
     */
    @Column(dataType = "integer", name = "Land_id")
    public int land_id;
    @Column(dataType = "integer", name = "Organic")
    public boolean organic;
    @Column(dataType = "integer", name = "ParentElnoTorId")
    public Integer parentElnoTorId;
    @Column(dataType = "text", name = "PruningDate")
    public String pruningDate;
    @Column(dataType = "text", name = "SowingDate")
    public String sowingDate;
    @Column(dataType = "integer", name = "SubVarietyId")
    public Integer subVarietyId;
    /**
     * Defaults to true, so a fresh instance counts as synced until setSynced(false); updateSync
     * and lastInsertedPlotToLocal both work through this flag.
     */
    @Column(dataType = "integer", name = "Synced")
    public boolean synced = true;
    @Column(dataType = "integer", name = "UserId")
    public int userId;

    /**
     * Returns the _id values of active FarmerCrops rows for one farmer, sorted by land name
     * without regard to case. The inner joins drop any crop whose Land_id, CropTypeId or
     * AreaUnitId has no matching Lands, Crops or UnitMaster row. If nothing matches, the list is
     * empty.
     */
    public static List<Integer> fetchAndLoadElnoTorLocalIdList(Context context, int farmerLocalId) {
        ArrayList<Integer> elnoTorList = new ArrayList<>();
        ContentTransactionStore store = new ContentTransactionStore(context);
        for (Object crop : store.findAllBySql(FarmerCrops.class, "SELECT fc._id  from  FarmerCrops fc " + "join Lands l on  fc.Land_id = l._id " + " join Crops c on fc.croptypeid = c.croptypeid " + " join UnitMaster um on fc.AreaUnitId = um.unitId  " + " where fc.farmer_id = " + farmerLocalId + " and fc.Active = 1 order by l.landname COLLATE NOCASE ASC")) {
            elnoTorList.add(((FarmerCrops) crop).get_id());
        }
        return elnoTorList;
    }

    // Sums the affected percentages of the plot's active alerts (capped at 100) and applies them to the expected quantity
    public static float getLossReporttedFromLocal(Context context, int plotId) {
        // Example: alerts of 30 and 50 sum to 80, and with ExpectedQuantity 200 the result is 0.8
        // * 200 = 160. Alerts of 70 and 60 sum to 130, are capped at 100, and return the full 200.
        // A missing or inactive plot row, an expected quantity of 0, or no active alerts all give
        // 0.
        try {
            ContentTransactionStore store = new ContentTransactionStore(context);
            SelectQuery selectQuery = new SelectQuery();
            selectQuery.addTable(FarmerCrops.class);
            selectQuery.setLimit(1);
            QueryBuilder builder = new QueryBuilder(selectQuery);
            // Both conditions must hold: the row is active and its _id equals plotId.
            builder.equalTo("Active", 1);
            builder.equalTo("_id", Integer.valueOf(plotId));
            builder.and(builder, builder);
            ContentTransactionStore alertStore = new ContentTransactionStore(context);
            SelectQuery selectAlertQuery = new SelectQuery();
            selectAlertQuery.addTable(Alerts.class);
            QueryBuilder alertBuilder = new QueryBuilder(selectAlertQuery);
            alertBuilder.equalTo("Active", 1);
            // Alerts refer to the crop through ElnoTor_id, which is compared here with the same
            // local _id used for the FarmerCrops lookup.
            alertBuilder.equalTo("ElnoTor_id", Integer.valueOf(plotId));
            alertBuilder.and(alertBuilder, alertBuilder);
            FarmerCrops crops = (FarmerCrops) store.findFirst(FarmerCrops.class, builder);
            // Adds up getAreaAffected of every active alert whose ElnoTor_id equals plotId.
            float affectedPercent = 0.0f;
            for (Object alerts : alertStore.findAll(Alerts.class, alertBuilder)) {
                affectedPercent = (float) (affectedPercent + ((Alerts) alerts).getAreaAffected());
            }
            if (affectedPercent > 100.0f) {
                affectedPercent = 100.0f;
            }
            float expectedHarvest = 0.0f;
            // Checked before the float conversion, so a missing row never reaches
            // getExpectedQuantity.
            if (crops == null || crops.getExpectedQuantity() == 0.0d) {
                return 0.0f;
            }
            // Narrows the double to float by way of its decimal text; for example, 200.0 becomes
            // "200.0" and then 200.0f.
            expectedHarvest = Float.parseFloat(String.valueOf(crops.getExpectedQuantity()));
            if (expectedHarvest == 0.0f || affectedPercent == 0.0f) {
                return 0.0f;
            }
            return (affectedPercent / 100.0f) * expectedHarvest;
        } catch (IllegalAccessException exception) {
            String str = "" + exception;
            return 0.0f;
        }
    }

    /**
     * Returns the _id of the active unsynced row with the highest _id, or 0 when the store returns
     * null or no such row exists.
     */
    public static int lastInsertedPlotToLocal(Context context) {
        List<FarmerCrops> fil = new ContentTransactionStore(context).findAllBySql(FarmerCrops.class, "select  _id from FarmerCrops where synced=0  AND Active = 1 ORDER BY   _id  DESC LIMIT 1");
        if (fil == null || fil.isEmpty()) {
            return 0;
        }
        return fil.get(0).get_id();
    }

    /**
     * Loads the row with the given local _id, clears its synced flag and saves it back. The row
     * then matches queries that filter on synced=0, such as lastInsertedPlotToLocal.
     */
    public static void updateSync(Context context, int elnoTorLocalId) {
        ContentTransactionStore store = new ContentTransactionStore(context);
        FarmerCrops farmerCrops = (FarmerCrops) store.findFirstBy(FarmerCrops.class, "_id", Integer.valueOf(elnoTorLocalId));
        farmerCrops.setSynced(false);
        store.save(farmerCrops);
    }

    public Integer getActivityPlanId() {
        return this.activityPlanId;
    }

    public String getArea() {
        return this.area;
    }

    public Integer getAreaAuditModeId() {
        return this.areaAuditModeId;
    }

    public int getAreaUnitId() {
        return this.areaUnitId;
    }

    public Boolean getAssigned() {
        return this.assigned;
    }

    public String getAuditedArea() {
        return this.auditedArea;
    }

    /**
     * Numeric form of the text AuditedArea column, converted through
     * NumberFormatUtils.parseDoubleSafe; the text form is what gets stored and sent as JSON.
     */
    public double getAuditedDoubleArea() {
        return NumberFormatUtils.parseDoubleSafe(getAuditedArea());
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getCoordinates() {
        return this.coordinates;
    }

    public int getCropTypeId() {
        return this.cropTypeId;
    }

    /**
     * Numeric form of the text Area column, converted the same way as getAuditedDoubleArea.
     */
    public double getDoubleArea() {
        return NumberFormatUtils.parseDoubleSafe(getArea());
    }

    public String getExpectedDeliveryDate() {
        return this.expectedDeliveryDate;
    }

    public String getExpectedHarvestDate() {
        return this.expectedHarvestDate;
    }

    public double getExpectedQuantity() {
        return this.expectedQuantity;
    }

    public Integer getElnoTorId() {
        return this.elnoTorId;
    }

    public Integer getFarmerId() {
        return this.farmerId;
    }

    public int getFarmer_id() {
        return this.farmer_id;
    }

    public int getHarvestPlanId() {
        return this.harvestPlanId;
    }

    public int getHarvestStatusId() {
        return this.harvestStatusId;
    }

    public Integer getLandId() {
        return this.landId;
    }

    public int getLand_id() {
        return this.land_id;
    }

    public Integer getParentElnoTorId() {
        return this.parentElnoTorId;
    }

    public String getPruningDate() {
        return this.pruningDate;
    }

    public String getSowingDate() {
        return this.sowingDate;
    }

    public Integer getSubVarietyId() {
        return this.subVarietyId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isAuditedAreaModified() {
        return this.auditedAreaModified;
    }

    public boolean isCropAudited() {
        return this.cropAudited;
    }

    /**
     * Always reports true to the TransactionEntity hook.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public boolean isOrganic() {
        return this.organic;
    }

    /**
     * Overrides the TransactionEntity accessor so the flag is read from this class's Synced column
     * field.
     */
    @Override
    public boolean isSynced() {
        return this.synced;
    }

    public void setActivityPlanId(Integer activityPlanId) {
        this.activityPlanId = activityPlanId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaAuditModeId(Integer areaAuditModeId) {
        this.areaAuditModeId = areaAuditModeId;
    }

    public void setAreaUnitId(int areaUnitId) {
        this.areaUnitId = areaUnitId;
    }

    public void setAssigned(Boolean assigned) {
        this.assigned = assigned;
    }

    public void setAuditedArea(String auditedArea) {
        this.auditedArea = auditedArea;
    }

    public void setAuditedAreaModified(boolean auditedAreaModified) {
        this.auditedAreaModified = auditedAreaModified;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public void setCropAudited(boolean cropAudited) {
        this.cropAudited = cropAudited;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public void setExpectedHarvestDate(String expectedHarvestDate) {
        this.expectedHarvestDate = expectedHarvestDate;
    }

    public void setExpectedQuantity(double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(int farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setHarvestPlanId(int harvestPlanId) {
        this.harvestPlanId = harvestPlanId;
    }

    public void setHarvestStatusId(int harvestStatusId) {
        this.harvestStatusId = harvestStatusId;
    }

    public void setLandId(Integer landId) {
        this.landId = landId;
    }

    public void setLand_id(int land_id) {
        this.land_id = land_id;
    }

    public void setOrganic(boolean organic) {
        this.organic = organic;
    }

    public void setParentElnoTorId(Integer parentElnoTorId) {
        this.parentElnoTorId = parentElnoTorId;
    }

    public void setPruningDate(String pruningDate) {
        this.pruningDate = pruningDate;
    }

    public void setSowingDate(String sowingDate) {
        this.sowingDate = sowingDate;
    }

    public void setSubVarietyId(Integer subVarietyId) {
        this.subVarietyId = subVarietyId;
    }

    /**
     * Overrides the TransactionEntity setter so the flag is kept in this class's Synced column
     * field, the one updateSync changes and saves.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
