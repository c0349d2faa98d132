/*
 * Carries quantity, bag, SKU and deduction figures plus crop, quality, land and farmer text for
 * one record. Its fields are public so the LoganSquare mapper reads and writes them directly, and
 * three getters give a fallback name when the Trn variant is empty.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ReceiveHarvestGradeWiseItem extends BaseEntity {

    public Integer qualityId;
    public String qualityDesc;
    public String qualityDescTrn;
    public Double usedQuantity;
    public Double usedBags;
    public Double netQuantity;
    public Integer actualBags;
    public Double actualQuantity;
    public String harvestDate;
    public Double standardDeductionPercentage;
    public Double gradeStandardDeductionPercentage;
    public Double processStandardDeduction;
    public Double harvestQuantity;
    public Double ReceivedQuantity;
    public String landName;
    public String cropTypeDesc;
    public String cropTypeDescTrn;
    public String cropName;
    public String cropNameTrn;
    public String firstName;
    public String farmerCode;
    public String elnoTorHarvestLocalIdList;
    public String elnoTorLocalIdList;
    public String elnoTorHarvestIdList;
    public String elnoTorHarvestQualityIdList;
    public String harvestUnitIdList;
    public String batchNumber;
    public String batchCreationDate;
    public Double numberOfSKUs;
    public Integer skuTypeId;
    /**
     * Maps to the JSON key "skuUnitID"; the other fields use their own names as keys.
     */
    @JsonField(name = "skuUnitID")
    public Integer skuUnitId;
    public Double skuCapacity;
    public String skuTypeName;
    public String unitName;
    public String unitNameTrn;
    public Integer subVarietyId;
    public String subVarietyName;
    public String subVarietyNameTrn;

    /**
     * Returns cropNameTrn unless it is null or "", else cropName; a value of " " counts as present
     * and is returned. The mapper writes this result, not the raw field.
     */
    public String getCropNameTrn() {
        if (!StringUtils.isEmpty(cropNameTrn))
            return cropNameTrn;
        else return cropName;
    }

    /**
     * Same rule as getCropNameTrn: cropTypeDescTrn if non-empty, else cropTypeDesc.
     */
    public String getCropTypeDescTrn() {
        if (!StringUtils.isEmpty(cropTypeDescTrn))
            return cropTypeDescTrn;
        else return cropTypeDesc;
    }

    /**
     * Same rule again: unitNameTrn if non-empty, else unitName.
     */
    public String getUnitNameTrn() {
        if (!StringUtils.isEmpty(unitNameTrn))
            return unitNameTrn;
        else return unitName;
    }
}
