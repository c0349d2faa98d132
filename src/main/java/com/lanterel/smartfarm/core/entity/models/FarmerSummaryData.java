/*
 * Holds fourteen nullable totals and flags as a plain value object, with no database mapping and
 * no parent type. Every field is boxed, so null marks a value the JSON did not supply.
 * FarmerSummaryData$$JsonObjectMapper creates it with the no-arg constructor and moves values in
 * and out through the setters and getters.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare see the public fields and their get/set pairs,
 * and the paired mapper calls the accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerSummaryData {

    /**
     * Counts here are Double, not Integer, so a whole number read from JSON prints as 3.0. Code
     * that needs a whole count has to convert it, for example with intValue().
     */
    public Double customFormCount;

    public Double declaredAuditedArea;

    public Double filledCustomFormCount;

    /**
     * Boolean, so it has three states: true, false, or null when the JSON left it out or sent
     * null. Unboxing a null value throws NullPointerException.
     */
    public Boolean loggedInFarmer;

    public Double totalAlertCount;

    public Double totalAuditedAcres;

    public Double totalAvgDays;

    public Double totalCroppedArea;

    /**
     * The only Integer field; every other total is a Double.
     */
    public Integer totalFarmersCount;

    public Double totalOpenAlertCount;

    public Double totalPlants;

    public Double totalPlotsAudited;

    public Double totalPlotsCounts;

    public Double totalPlotsGeoTagged;

    /**
     * Leaves every field null, which is what makes a missing key read as null after parsing.
     */
    public FarmerSummaryData() {
    }

    /**
     * Getters return the boxed value as is, which can be null, so a null check comes before
     * comparing or unboxing.
     */
    public Double getCustomFormCount() {
        return customFormCount;
    }

    public Double getDeclaredAuditedArea() {
        return declaredAuditedArea;
    }

    public Double getFilledCustomFormCount() {
        return filledCustomFormCount;
    }

    public Boolean getLoggedInFarmer() {
        return loggedInFarmer;
    }

    public Double getTotalAlertCount() {
        return totalAlertCount;
    }

    public Double getTotalAuditedAcres() {
        return totalAuditedAcres;
    }

    public Double getTotalAvgDays() {
        return totalAvgDays;
    }

    public Double getTotalCroppedArea() {
        return totalCroppedArea;
    }

    public Integer getTotalFarmersCount() {
        return totalFarmersCount;
    }

    public Double getTotalOpenAlertCount() {
        return totalOpenAlertCount;
    }

    public Double getTotalPlants() {
        return totalPlants;
    }

    public Double getTotalPlotsAudited() {
        return totalPlotsAudited;
    }

    public Double getTotalPlotsCounts() {
        return totalPlotsCounts;
    }

    public Double getTotalPlotsGeoTagged() {
        return totalPlotsGeoTagged;
    }

    /**
     * Setters accept null, which clears the value and makes the mapper omit that key on write.
     */
    public void setCustomFormCount(Double customFormCount) {
        this.customFormCount = customFormCount;
    }

    public void setDeclaredAuditedArea(Double declaredAuditedArea) {
        this.declaredAuditedArea = declaredAuditedArea;
    }

    public void setFilledCustomFormCount(Double filledCustomFormCount) {
        this.filledCustomFormCount = filledCustomFormCount;
    }

    public void setLoggedInFarmer(Boolean loggedInFarmer) {
        this.loggedInFarmer = loggedInFarmer;
    }

    public void setTotalAlertCount(Double totalAlertCount) {
        this.totalAlertCount = totalAlertCount;
    }

    public void setTotalAuditedAcres(Double totalAuditedAcres) {
        this.totalAuditedAcres = totalAuditedAcres;
    }

    public void setTotalAvgDays(Double totalAvgDays) {
        this.totalAvgDays = totalAvgDays;
    }

    public void setTotalCroppedArea(Double totalCroppedArea) {
        this.totalCroppedArea = totalCroppedArea;
    }

    public void setTotalFarmersCount(Integer totalFarmersCount) {
        this.totalFarmersCount = totalFarmersCount;
    }

    public void setTotalOpenAlertCount(Double totalOpenAlertCount) {
        this.totalOpenAlertCount = totalOpenAlertCount;
    }

    public void setTotalPlants(Double totalPlants) {
        this.totalPlants = totalPlants;
    }

    public void setTotalPlotsAudited(Double totalPlotsAudited) {
        this.totalPlotsAudited = totalPlotsAudited;
    }

    public void setTotalPlotsCounts(Double totalPlotsCounts) {
        this.totalPlotsCounts = totalPlotsCounts;
    }

    public void setTotalPlotsGeoTagged(Double totalPlotsGeoTagged) {
        this.totalPlotsGeoTagged = totalPlotsGeoTagged;
    }

}
