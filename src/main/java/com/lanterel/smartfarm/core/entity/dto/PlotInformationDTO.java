/*
 * Holds one plot's crop, farmer, land, area, location and harvest values as public fields with
 * getters and setters. It is Java-serializable and converted to and from JSON by
 * PlotInformationDTO$$JsonObjectMapper, which hands BaseEntity's properties to that class's
 * mapper. getSubVarietyNameTrn is the only accessor with logic; it falls back to subVarietyName.
 * The isCropAudited, isSelected and isLongPressed flags are left out of the JSON mapping.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import java.io.Serializable;

/**
 * This marks the class for LoganSquare, with detection covering non-private fields and accessors
 * rather than only annotated fields.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PlotInformationDTO extends BaseEntity implements Serializable {

    public int geoId;
    public int elnoTorLocalId;
    public int cropType;
    public int cropId;
    public int cropTypeId;
    public int elnoTorServerId;
    /**
     * The capital F matches the JSON key "FarmerLocalId" used by the mapper. Its accessors are
     * getFarmerLocalId and setFarmerLocalId.
     */
    public int FarmerLocalId;
    public int areaUnitId;
    public int landLocalId;

    public String cropName;
    public String farmerName;
    public String landName;
    public String farmerCode;
    public String geoLocation;
    public String cropImage;
    public String sowingDate;
    public String cropDescription;
    public String areaUnit;

    public String subVarietyName;
    public String subVarietyNameTrn;
    public String managementType;
    public int harvestStatusId;

    public double auditedArea;
    public double croppedArea;
    public double latitude;
    public double longitude;
    public double expectedHarvestQuantity;
    public double receivedQuantity;
    /**
     * These flags have no JSON key in the mapper, so a parsed instance holds false, false and null
     * for them.
     */
    public boolean isCropAudited;
    public boolean isSelected;
    public String unitName;
    /**
     * As a boxed Boolean this starts as null. getLongPressed returns that null, and unboxing it in
     * a boolean expression throws NullPointerException.
     */
    public Boolean isLongPressed;


    public int getLandLocalId() {
        return landLocalId;
    }

    public void setLandLocalId(int landLocalId) {
        this.landLocalId = landLocalId;
    }

    public String getLandName() {
        return landName;
    }

    public void setLandName(String landName) {
        this.landName = landName;
    }

    public String getManagementType() {
        return managementType;
    }

    public void setManagementType(String managementType) {
        this.managementType = managementType;
    }

    public int getHarvestStatusId() {
        return harvestStatusId;
    }

    public void setHarvestStatusId(int harvestStatusId) {
        this.harvestStatusId = harvestStatusId;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public int getAreaUnitId() {
        return areaUnitId;
    }

    public double getAuditedArea() {
        return auditedArea;
    }

    public String getCropDescription() {
        return cropDescription;
    }
    public int getCropId() {
        return cropId;
    }

    public String getCropImage() {
        return cropImage;
    }

    public String getCropName() {
        return cropName;
    }

    public int getCropType() {
        return cropType;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public double getCroppedArea() {
        return croppedArea;
    }

    public double getExpectedHarvestQuantity() {
        return expectedHarvestQuantity;
    }

    public String getFarmerCode() {
        return farmerCode;
    }

    public int getElnoTorLocalId() {
        return elnoTorLocalId;
    }

    public int getElnoTorServerId() {
        return elnoTorServerId;
    }

    public int getFarmerLocalId() {
        return FarmerLocalId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public int getGeoId() {
        return geoId;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getReceivedQuantity() {
        return receivedQuantity;
    }

    public String getSowingDate() {
        return sowingDate;
    }

    /**
     * The boolean accessors use is/set naming (isCropAudited with setCropAudited), unlike the get
     * form of the other properties.
     */
    public boolean isCropAudited() {
        return isCropAudited;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public void setAreaUnitId(int areaUnitId) {
        this.areaUnitId = areaUnitId;
    }

    public void setAuditedArea(double auditedArea) {
        this.auditedArea = auditedArea;
    }

    public void setCropAudited(boolean isCropAudited) {
        this.isCropAudited = isCropAudited;
    }

    public void setCropDescription(String cropDescription) {
        this.cropDescription = cropDescription;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public void setCropType(int cropType) {
        this.cropType = cropType;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCroppedArea(double croppedArea) {
        this.croppedArea = croppedArea;
    }

    public void setExpectedHarvestQuantity(double expectedHarvestQuantity) {
        this.expectedHarvestQuantity = expectedHarvestQuantity;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public void setElnoTorLocalId(int elnoTorLocalId) {
        this.elnoTorLocalId = elnoTorLocalId;
    }

    public void setElnoTorServerId(int elnoTorServerId) {
        this.elnoTorServerId = elnoTorServerId;
    }

    public void setFarmerLocalId(int farmerLocalId) {
        // The parameter differs from the field only in case, so this assignment reaches the field
        // without this.
        FarmerLocalId = farmerLocalId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setGeoId(int geoId) {
        this.geoId = geoId;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setReceivedQuantity(double receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSowingDate(String sowingDate) {
        this.sowingDate = sowingDate;
    }

    public String getSubVarietyName() {
        return subVarietyName;
    }

    public void setSubVarietyName(String subVarietyName) {
        this.subVarietyName = subVarietyName;
    }

    public String getSubVarietyNameTrn() {
        // This returns subVarietyName when the translated name is null or empty. With
        // subVarietyNameTrn "" and subVarietyName "Early" the result is "Early", while the field
        // itself keeps "". The JSON mapper serializes through this getter.
        return subVarietyNameTrn == null || subVarietyNameTrn.isEmpty() ? subVarietyName : subVarietyNameTrn;
    }

    public void setSubVarietyNameTrn(String subVarietyNameTrn) {
        this.subVarietyNameTrn = subVarietyNameTrn;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Boolean getLongPressed() {
        return isLongPressed;
    }

    public void setLongPressed(Boolean longPressed) {
        // Null is accepted and puts the flag back to its initial unset state.
        isLongPressed = longPressed;
    }
}
