/*
 * Holds one row of received-harvest data as public fields, which the LoganSquare mapper reads and
 * writes. The getters for the translated names fall back to the untranslated value, and
 * getNumberOfSKUs replaces null with zero. As a result, serialized JSON and any caller using these
 * getters see a value whenever the base field has one.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest.Model;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import org.apache.commons.lang3.StringUtils;

/**
 * This detection policy lets LoganSquare pick up the public fields and the getters below without
 * an annotation on each field.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ReceiveHarvestTotalWiseItem extends BaseEntity {
    public String batchCreationDate;
    public Integer skuTypeId;
    public Double processStandardDeduction;
    public Double netQuantity;
    public String address1;
    public String village;
    public String taluka;
    public String geoNameTrn;
    public String geoName;
    public String fileName;
    public String attributeValueListString;
    public String attributeNameListString;
    public String qualityDesc;
    public String firstName;
    public String farmerCode;
    public String landName;
    public Integer subVarietyId;
    public String subVarietyNameTrn;
    public String subVarietyName;
    public String cropNameTrn;
    public String cropName;
    public String cropTypeDescTrn;
    public String cropTypeDesc;
    public String harvestDate;
    public Double harvestQuantity;
    public String unitNameTrn;
    public String unitName;
    public Double numberOfSKUs;
    public String elnoTorHarvestLocalIdList;
    public Double skuCapacity;
    public Integer skuUnitID;
    public String skuTypeName;
    public String elnoTorHarvestIdList;
    public String elnoTorLocalIdList;
    public String harvestUnitIdList;
    public Double receivedQuantity;
    public Double standardDeductionPercentage;
    public String batchNumber;

    /**
     * StringUtils.isEmpty is true for both null and "". So a cropNameTrn of "" with a cropName of
     * "Rice" returns "Rice", and if both are unset the result is null. The three getters below
     * follow the same rule.
     */
    public String getCropNameTrn() {
        if (!StringUtils.isEmpty(cropNameTrn)) {
            return cropNameTrn;
        } else{
            return cropName;
        }
    }

    public String getCropTypeDescTrn() {
        if (!StringUtils.isEmpty(cropTypeDescTrn)) {
            return cropTypeDescTrn;
        } else{
            return cropTypeDesc;
        }
    }

    public String getGeoNameTrn() {
        if (!StringUtils.isEmpty(geoNameTrn)) {
            return geoNameTrn;
        } else{
            return geoName;
        }
    }

    public String getUnitNameTrn() {
        if (!StringUtils.isEmpty(unitNameTrn)) {
            return unitNameTrn;
        } else{
            return unitName;
        }
    }

    /**
     * Returns 0.0 for an unset count, so callers can unbox the result without a null check.
     */
    public Double getNumberOfSKUs() {
        if(numberOfSKUs != null){
            return numberOfSKUs;
        } else {
            return 0d;
        }
    }
}
