/*
 * Holds one harvest schedule entry: ids, dates, quantities and unit names, as public fields that
 * the JSON mapper assigns and reads directly.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestschedule;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

/**
 * Fields are mapped to and from JSON by ElnoTorHarvestScheduleItem$$JsonObjectMapper. Unknown
 * keys go to the BaseEntity mapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestScheduleItem extends BaseEntity {
    public Integer elnoTorLocalId;
    public Integer elnoTorId;
    public Integer farmerId;
    public Integer elnoTorHarvestId;
    public Integer elnoTorHarvestScheduleId;


    public String harvestDate;
    public String scheduleDate;
    public String deliveryDate;

    public Double expectedQuantity;
    /**
     * cropTypeId, noOfLabourers and noOfSkus are primitives that default to 0; every other field
     * may be null.
     */
    public int cropTypeId;
    public Integer supplierId;
    public String batchNumber;
    public String batchCreationDate;
    public int noOfLabourers;
    public int noOfSkus;
    public Double skuCapacity;
    public String unitName;
    public String unitNameTrn;

    public Integer harvestUnitId;
    public String farmerFirstName;

    /**
     * Returns unitNameTrn unless it is null or empty, otherwise unitName, which may itself be
     * null.
     */
    public String getUnitNameTrn() {
        return !StringUtils.isEmpty(unitNameTrn) ? unitNameTrn : unitName;
    }
}
