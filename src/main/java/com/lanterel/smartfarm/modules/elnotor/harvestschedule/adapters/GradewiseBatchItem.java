/*
 * Holds one grade-wise batch line: quality, grade, batch number and quantities, plus a selected
 * flag that the JSON mapper ignores.
 */
package com.lanterel.smartfarm.modules.elnotor.harvestschedule.adapters;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GradewiseBatchItem extends BaseEntity {

    public Integer qualityId;
    public String qualityDesc;
    public String qualityDescTrn;
    public Integer cropTypeQualityMappingId;
    public String batchNumber;
    /**
     * Quantities, price and the grade-wise id start at zero, so they stay non-null unless parsed
     * JSON sends an explicit null.
     */
    public Double expectedQuantity = (double) 0;
    public Double numberOfSKUs = (double) 0;
    public Double price = (double) 0;
    public String batchCreationDate;
    public Integer elnoTorHarvestScheduleGradeWiseId = 0;
    public Integer cropTypeId;
    public String gradeName ;
    public boolean selected;
}
