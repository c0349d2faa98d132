/*
 * Crops is a stored entity and LoganSquare JSON model for one crop type. Each field has an @Column
 * mapping to a local table column named by a TC_ constant, and the same fields are read and
 * written as JSON through their accessors. The static helpers open a LocalDataRepository on the
 * given Context, either to load the crops whose Active column is 1 or to find one crop by its
 * untranslated description. The translated-name and translated-description getters fall back to
 * the untranslated values. toString and getCropsVarietyList both read through that fallback, so
 * both show the plain description when no translation is stored.
 */
package com.lanterel.smartfarm.core.entity.models;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.database.LocalDataRepository;
import app.db.schema.Column;
import app.db.schema.EntityName;

import java.util.ArrayList;
import java.util.List;

/**
 * Crop types
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "Crops")
public class Crops extends BaseEntity {

    /**
     * Column names for the local table. They also serve as query keys, as getCropsListFromName
     * does with TC_CROP_DESCRIPTION, so renaming one changes both the column name and those
     * lookups.
     */
    public static final String TC_CROP_REMOTE_ID_FIELD_NAME = "CropId";
    public static final String TC_CROP_NAME = "CropName";
    public static final String TC_CROP_NAME_TRANSLATED = "CropNameTrn";
    public static final String TC_CROP_TYPE_CODE = "CropTypeCode";
    public static final String TC_CROP_TYPE_ID_FIELD_NAME = "CropTypeId";
    public static final String TC_CROP_IMAGE_NAME = "CropImage";
    public static final String TC_CROP_DESCRIPTION = "CropTypeDesc";
    public static final String TC_CROP_DESCRIPTION_TRANSLTED = "CropTypeDescTrn";
    public static final String TC_DAYS_FOR_PRE_HARVEST_SAMPLING = "DaysForPreHarvestSampling";
    public static final String TC_EXPECTED_QUANTITY_PER_ACRE = "ExpectedQuantityPerAcre";
    public static final String TC_HARVEST_UNIT_ID = "HarvestUnitId";
    public static final String TC_IS_TORRIVO_FLAG = "TorriVoFlag";
    public static final String TC_PROCESS_STANDARD_DEDUCTION = "ProcessStandardDeduction";
    public static final String TC_CROP_SCIENTIFIC_NAME_FIELD_NAME = "ScientificName";
    public static final String TC_SKU_APPLICABLE = "SkuApplicable";
    public static final String TC_USER_ID = "UserId";
    public static final String TC_PRFERRED_SKU_TYPE_ID = "PreferredSKUTypeId";
    public static final String TC_MANAGEMENT_TYPE_ID = "ManagementTypeId";

    @Column(name = TC_CROP_REMOTE_ID_FIELD_NAME, dataType = "integer")
    public int cropId;

    @Column(name = TC_CROP_NAME, dataType = "text")
    public String cropName;

    @Column(name = TC_CROP_NAME_TRANSLATED, dataType = "text")
    public String cropNameTrn;

    @Column(name = TC_CROP_TYPE_CODE, dataType = "text")
    public String cropTypeCode;

    /**
     * cropTypeId, not cropId, is declared as the unique primary key, so rows are keyed by crop
     * type id.
     */
    @Column(name = TC_CROP_TYPE_ID_FIELD_NAME, dataType = "integer", unique = true, primaryKey = true)
    public int cropTypeId;

    @Column(name = TC_CROP_IMAGE_NAME, dataType = "text")
    public String cropImage;

    @Column(name = TC_CROP_DESCRIPTION, dataType = "text")
    public String cropTypeDesc;

    @Column(name = TC_CROP_DESCRIPTION_TRANSLTED, dataType = "text")
    public String cropTypeDescTrn;

    @Column(name = TC_DAYS_FOR_PRE_HARVEST_SAMPLING, dataType = "integer")
    public int daysForPreHarvestSampling;

    /**
     * Declared as a boxed Double so that a missing quantity can be held as null instead of 0.0.
     * The JSON mapper leaves it out when it is null.
     */
    @Column(name = TC_EXPECTED_QUANTITY_PER_ACRE, dataType = "double PRECISION")
    public Double expectedQuantityPerAcre;

    @Column(name = TC_HARVEST_UNIT_ID, dataType = "integer")
    public int harvestUnitId;

    /**
     * The boolean flag is declared with the integer column type, the same as skuApplicable, while
     * JSON carries it as a boolean.
     */
    @Column(name = TC_IS_TORRIVO_FLAG, dataType = "integer")
    public boolean torriVoFlag;

    @Column(name = TC_PROCESS_STANDARD_DEDUCTION, dataType = "double PRECISION")
    public double processStandardDeduction;

    @Column(name = TC_CROP_SCIENTIFIC_NAME_FIELD_NAME, dataType = "text")
    public String scientificName;

    @Column(name = TC_SKU_APPLICABLE, dataType = "integer")
    public boolean skuApplicable;

    @Column(name = TC_USER_ID, dataType = "integer")
    public int userId;

    @Column(name = TC_PRFERRED_SKU_TYPE_ID, dataType = "integer")
    public int preferredSKUTypeId;

    /**
     * Boxed like expectedQuantityPerAcre, so an unset management type stays null instead of 0.
     */
    @Column(name = TC_MANAGEMENT_TYPE_ID, dataType = "integer")
    public Integer managementTypeId;

    /**
     * Builds a new repository for this Context and returns every Crops row whose "Active" column
     * equals 1. Rows with any other value are left out.
     */
    public static List<Crops> getCropVarietyList(Context context) {
        LocalDataRepository<Crops> repo = new LocalDataRepository<Crops>(context);
        return repo.findAllBy(Crops.class, "Active", Integer.valueOf(1));
    }

    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    /**
     * Get the crop type master record  based on its short description
     *
     * @param shortDesc - The short description of the crop variety
     */
    public static Crops getCropsListFromName(Context context, String shortDesc) {
        // Matches only on the untranslated CropTypeDesc column and returns the first hit. A
        // translated description passed in matches only if it equals the stored one. Unlike
        // getCropVarietyList, this lookup does not filter on Active.
        LocalDataRepository<Crops> repo = new LocalDataRepository<Crops>(context);
        return repo.findFirstBy(Crops.class, Crops.TC_CROP_DESCRIPTION, shortDesc);
    }

    /**
     * Builds one display string per active crop, in the order the repository returns them, through
     * getCropTypeDescTrn. A crop with no translated description adds its cropTypeDesc, and one
     * with neither adds null. Duplicates are kept.
     */
    public static List<String> getCropsVarietyList(Context context) {
        List<Crops> allCropsList = getCropVarietyList(context);
        List<String> cropsList = new ArrayList<String>();
        for (Crops crops : allCropsList) {
            cropsList.add(crops.getCropTypeDescTrn());
        }
        return cropsList;
    }

    public int getCropId() {
        return cropId;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    // Falls back to the untranslated name when no translation is set
    public String getCropNameTrn() {
        // An empty string counts as unset, the same as null. For example, cropNameTrn "" with
        // cropName "Maize" returns "Maize". If both are null, the result is null.
        if (cropNameTrn != null && !cropNameTrn.isEmpty()) return cropNameTrn;
        else return cropName;
    }

    /**
     * Stores the raw value. The fallback applies only when reading through the getter, which the
     * JSON mapper also uses.
     */
    public void setCropNameTrn(String cropNameTrn) {
        this.cropNameTrn = cropNameTrn;
    }

    public String getCropTypeCode() {
        return cropTypeCode;
    }

    public void setCropTypeCode(String cropTypeCode) {
        this.cropTypeCode = cropTypeCode;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public String getCropImage() {
        return cropImage;
    }

    public void setCropImage(String cropImage) {
        this.cropImage = cropImage;
    }

    public String getCropTypeDesc() {
        return cropTypeDesc;
    }

    public void setCropTypeDesc(String cropTypeDesc) {
        this.cropTypeDesc = cropTypeDesc;
    }

    // Falls back to the untranslated description when no translation is set
    public String getCropTypeDescTrn() {
        // Same rule as getCropNameTrn: a null or empty translation yields cropTypeDesc, which may
        // itself be null.
        if (cropTypeDescTrn != null && !cropTypeDescTrn.isEmpty()) return cropTypeDescTrn;
        else return cropTypeDesc;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public int getDaysForPreHarvestSampling() {
        return daysForPreHarvestSampling;
    }

    public void setDaysForPreHarvestSampling(int daysForPreHarvestSampling) {
        this.daysForPreHarvestSampling = daysForPreHarvestSampling;
    }

    public Double getExpectedQuantityPerAcre() {
        return expectedQuantityPerAcre;
    }

    public void setExpectedQuantityPerAcre(Double expectedQuantityPerAcre) {
        this.expectedQuantityPerAcre = expectedQuantityPerAcre;
    }

    public int getHarvestUnitId() {
        return harvestUnitId;
    }

    public void setHarvestUnitId(int harvestUnitId) {
        this.harvestUnitId = harvestUnitId;
    }

    public boolean isTorriVoFlag() {
        return torriVoFlag;
    }

    public void setTorriVoFlag(boolean torriVoFlag) {
        this.torriVoFlag = torriVoFlag;
    }

    public double getProcessStandardDeduction() {
        return processStandardDeduction;
    }

    public void setProcessStandardDeduction(double processStandardDeduction) {
        this.processStandardDeduction = processStandardDeduction;
    }

    public String getScientificName() {
        return scientificName;
    }

    public void setScientificName(String scientificName) {
        this.scientificName = scientificName;
    }

    public boolean isSkuApplicable() {
        return skuApplicable;
    }

    public void setSkuApplicable(boolean skuApplicable) {
        this.skuApplicable = skuApplicable;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPreferredSKUTypeId() {
        return preferredSKUTypeId;
    }

    public void setPreferredSKUTypeId(int preferredSKUTypeId) {
        this.preferredSKUTypeId = preferredSKUTypeId;
    }

    public Integer getManagementTypeId() {
        return managementTypeId;
    }

    public void setManagementTypeId(Integer managementTypeId) {
        this.managementTypeId = managementTypeId;
    }

    @Override
    public String toString() {
        // Returns the translated description, or the fallback. A crop with only cropTypeDesc
        // "Wheat" prints as "Wheat", and a crop with neither description returns null here.
        return getCropTypeDescTrn();
    }
}
