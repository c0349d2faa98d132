package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

/**
 * One row of the receive-harvest lists (QueryContainer's RECEIVE_HARVEST_LIST* queries). Each row
 * reaches this class as JSON keyed by the query's column names, so fields whose name differs from
 * the column also take the column's key: farmer FirstName, LandName, Address1, Village, Taluka,
 * SkuTypeName, the farmer photo's fileName and the harvest's local id.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ReceiveHarvestListItem extends BaseEntity {

    @JsonField(name = {"farmerName", "firstName"})
    public String farmerName;
    public String farmerCode;
    @JsonField(name = {"plotName", "landName"})
    public String plotName;
    public String harvestDate;
    public Double harvestQuantity;
    /** The batch rows' quantity: their summed HarvestQuantity, as text. */
    @JsonField(name = {"quantity", "harvestQuantity"})
    public String quantity;
    @JsonField(name = {"harvestId", "elnoTorHarvestLocalId"})
    public Integer harvestId;
    @JsonField(name = {"address", "address1"})
    public String address;
    @JsonField(name = {"locality", "village"})
    public String locality;
    @JsonField(name = {"region", "taluka"})
    public String region;
    @JsonField(name = {"sku", "skuTypeName"})
    public String sku;
    @JsonField(name = {"farmerImage", "fileName"})
    public String farmerImage;
    public String batchNumber;
    public String cropName;
    public String cropNameTrn;
    public String cropTypeDesc;
    public String cropTypeDescTrn;
    public String subVarietyName;
    public String subVarietyNameTrn;
    public String unitName;
    public String unitNameTrn;
    public String geoName;
    public String geoNameTrn;
    public String qualityDesc;
    public String qualityDescTrn;
    // Read by the receive-harvest receipt (ReceiptHarvestSummaryLoader)
    public Double receivedQuantity;
    public Double standardDeductionPercentage;
    public String locationName;
    public Double skuCapacity;
    public String skuTypeName;

    /** Each ...Trn getter gives the translated text, or the plain one when there is none. */
    public String getCropNameTrn() {
        return cropNameTrn != null && !cropNameTrn.isEmpty() ? cropNameTrn : cropName;
    }

    public String getCropTypeDescTrn() {
        return cropTypeDescTrn != null && !cropTypeDescTrn.isEmpty() ? cropTypeDescTrn : cropTypeDesc;
    }

    public String getSubVarietyNameTrn() {
        return subVarietyNameTrn != null && !subVarietyNameTrn.isEmpty() ? subVarietyNameTrn : subVarietyName;
    }

    public String getUnitNameTrn() {
        return unitNameTrn != null && !unitNameTrn.isEmpty() ? unitNameTrn : unitName;
    }

    public String getGeoNameTrn() {
        return geoNameTrn != null && !geoNameTrn.isEmpty() ? geoNameTrn : geoName;
    }

    public String getQualityDescTrn() {
        return qualityDescTrn != null && !qualityDescTrn.isEmpty() ? qualityDescTrn : qualityDesc;
    }
}
