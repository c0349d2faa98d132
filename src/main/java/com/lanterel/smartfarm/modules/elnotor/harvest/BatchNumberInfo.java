/*
 * Holds the display and quantity details of one harvest batch, read and written as JSON by
 * LoganSquare; the annotation's policy lets the mapper use non-private fields and accessors, so it
 * reads the translated names through the getters below.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BatchNumberInfo extends BaseEntity {

    public String cropexFarmerCode;
    public Integer farmerLocalId;
    public String nameToRoot;
    public String landName;
    public String cropName;
    public String cropNameTrn;
    public String cropTypeDesc;
    public String cropTypeDescTrn;
    public String subVarietyName;
    public String subVarietyNameTrn;
    public String skuTypeName;
    public String firstName;
    public String batchCreationDate;
    public String harvestDate;
    public String harvestPrice;
    public String unitName;
    public Double capacity;
    public Double noOfSacks;
    public Double harvestQuantity;
    public String lastModifiedDate;

    /**
     * Returns the translated name unless it is null or empty, so cropNameTrn "" with cropName
     * "Maize" gives "Maize"; the crop type and sub-variety getters follow the same rule.
     */
    public String getCropNameTrn() {
        return cropNameTrn != null && !cropNameTrn.isEmpty() ? cropNameTrn : cropName;
    }

    public String getCropTypeDescTrn() {
        return cropTypeDescTrn != null && !cropTypeDescTrn.isEmpty() ? cropTypeDescTrn : cropTypeDesc;
    }

    /**
     * Overrides the BaseEntity accessors to read and write the field declared here.
     */
    @Override
    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    @Override
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getSubVarietyNameTrn() {
        return subVarietyNameTrn != null && !subVarietyNameTrn.isEmpty() ? subVarietyNameTrn : subVarietyName;
    }
}
