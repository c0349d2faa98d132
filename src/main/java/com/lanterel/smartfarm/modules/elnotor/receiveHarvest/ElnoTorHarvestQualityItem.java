/*
 * Holds one harvest quality record: identifiers, crop and unit names with optional translations,
 * bag counts, quantities, SKU details and pricing held as text. It extends BaseEntity and
 * overrides its active flag and date accessors with local fields. The translation getters fall
 * back to the untranslated value, so both display code and the JSON mapper see a usable name.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

/**
 * Under this policy LoganSquare maps the public fields, together with fields reached through
 * getters and setters.
 */
@JsonObject(fieldDetectionPolicy =
        JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestQualityItem extends BaseEntity {

    public String elnoTorHarvestLocalId;

    public String elnoTorHarvestQualityId;
    public String elnoTorHarvestQualityLocalId;

    public Integer elnoTorLocalId;
    public String qualityId;
    public String qualityDesc;
    public String harvestQuantity;
    public String usedQuantity;
    public String cropName;
    public String cropTypeDesc;
    public String unitName;
    public int noOfBagsInventoryReceived;
    public String skuTypeName;
    public Double skuCapacity;
    public Double receivedQuantity;
    public Double actualQuantity;
    public Double finalQty;
    public String usedBags;
    public String clientId;
    public String pricePerUnit;
    public String totalPrice;
    public String batchNumber;
    public String batchCreationDate;
    public Double standardDeductionPercentage;
    public String unitNameTrn;
    public String cropNameTrn;
    public String cropTypeDescTrn;
    public String locationName;
    public boolean active;
    public String createdDate;
    public String lastModifiedDate;
    /**
     * Defaults to false and not null, so a new item always has this flag in its JSON.
     */
    public Boolean skuQtyChanged = false;
    /**
     * Defaults to an empty string, so it is serialized as "" unless set to null.
     */
    public String skuTypeChanged = "";
    public int actualBags;
    public Integer skuTypeId;
    public Boolean skuTypeUpdated;

    @Override
    public String getCreatedDate() {
        return createdDate;
    }

    // Falls back to the untranslated value when no translation is set.
    public String getCropNameTrn() {
        if(cropNameTrn == null || cropNameTrn.isEmpty()){
            return cropName;
        }
        else {
            return cropNameTrn;
        }
    }

    /**
     * An empty string counts as missing too. The result is cropTypeDesc, which may itself be null.
     */
    public String getCropTypeDescTrn() {
        if(cropTypeDescTrn == null || cropTypeDescTrn.isEmpty()){
            return cropTypeDesc;
        }
        else {
            return cropTypeDescTrn;
        }
    }

    @Override
    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Same rule as the other translation getters: null or empty unitNameTrn returns unitName.
     */
    public String getUnitNameTrn() {
        if(unitNameTrn == null || unitNameTrn.isEmpty()){
            return unitName;
        }
        else {
            return unitNameTrn;
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
