/*
 * Groups one harvest record for display: its date, unit, quantity and SKU details as text, flags
 * that say whether survey and quality data exist, and the lists holding that data. Each
 * ElnoTorHarvestQualityDataObj and ElnoTorHarvestSurveyDataDisplayModel sits in its own list. The
 * flags and lists are set on their own, so nothing here keeps a flag in step with whether its list
 * is empty or null.
 */
package com.lanterel.smartfarm.core.entity.obj;

import java.util.List;

public class ElnoTorHarvestsObj {

    /**
     * Held as a plain string, so nothing here checks or parses the date format.
     */
    public String harvestDate;
    public String harvestUnit;
    /**
     * quantity and noOfSku are text, so numeric use needs parsing first.
     */
    public String quantity;
    public String noOfSku;
    public String skuType;
    public String transactionNumber;
    /**
     * Defaults to false and is not derived from surveyDataDisplayModelList.
     */
    public boolean hasSurveyData;
    /**
     * Defaults to false and is not derived from harvestQualityDataObjList.
     */
    public boolean hasHarvestQualityData;
    public String surveyFormName;
    /**
     * Boxed, so null means no id was set.
     */
    public Integer _id;
    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show up here.
     */
    public List<ElnoTorHarvestQualityDataObj> harvestQualityDataObjList;
    /**
     * Same rules as the quality list: null until set and shared by reference with the caller.
     */
    public List<ElnoTorHarvestSurveyDataDisplayModel> surveyDataDisplayModelList;

    public String getHarvestDate() {
        return harvestDate;
    }

    public void setHarvestDate(String harvestDate) {
        this.harvestDate = harvestDate;
    }

    public String getHarvestUnit() {
        return harvestUnit;
    }

    public void setHarvestUnit(String harvestUnit) {
        this.harvestUnit = harvestUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNoOfSku() {
        return noOfSku;
    }

    public void setNoOfSku(String noOfSku) {
        this.noOfSku = noOfSku;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    /**
     * The getter is named after the field, which keeps the doubled prefix.
     */
    public boolean isHasSurveyData() {
        return hasSurveyData;
    }

    public void setHasSurveyData(boolean hasSurveyData) {
        this.hasSurveyData = hasSurveyData;
    }

    public boolean isHasHarvestQualityData() {
        return hasHarvestQualityData;
    }

    public void setHasHarvestQualityData(boolean hasHarvestQualityData) {
        this.hasHarvestQualityData = hasHarvestQualityData;
    }

    public String getSurveyFormName() {
        return surveyFormName;
    }

    public void setSurveyFormName(String surveyFormName) {
        this.surveyFormName = surveyFormName;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }

    public List<ElnoTorHarvestQualityDataObj> getHarvestQualityDataObjList() {
        return harvestQualityDataObjList;
    }

    public void setHarvestQualityDataObjList(List<ElnoTorHarvestQualityDataObj> harvestQualityDataObjList) {
        this.harvestQualityDataObjList = harvestQualityDataObjList;
    }

    public List<ElnoTorHarvestSurveyDataDisplayModel> getSurveyDataDisplayModelList() {
        return surveyDataDisplayModelList;
    }

    public void setSurveyDataDisplayModelList(List<ElnoTorHarvestSurveyDataDisplayModel> surveyDataDisplayModelList) {
        this.surveyDataDisplayModelList = surveyDataDisplayModelList;
    }
}
