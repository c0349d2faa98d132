/*
 * Plain serializable holder for one agro-chemical line: the linked AgroChemicalDetails and
 * CompanyLookupValues records, quantities, units, feedback and scheduling numbers, each reached
 * through a matching getter and setter. It has no logic. Boxed fields can be null to mean not set,
 * while the primitive int and boolean fields default to 0 and false.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;

import java.io.Serializable;

/**
 * Java serialization of an instance throws NotSerializableException at runtime if either
 * referenced record is non-null and its class is not Serializable.
 */
public class AgroChemicalDetailsObj implements Serializable {
    /**
     * Held by reference; the setter stores the object passed in without copying it.
     */
    public AgroChemicalDetails agroChemicalDetails;
    /**
     * Held by reference through the same getter and setter pair; null when no value has been set.
     */
    public CompanyLookupValues lookupValuesreasonForNA;
    /**
     * The boxed Double and Integer fields stay null until set, so they can tell a missing value
     * apart from 0.
     */
    public Double appliedQuantity;
    public Double concentration;
    public Double concentrationQuantity;
    /**
     * concentrationUnitId pairs with concentrationUnitName and unitId with quantityUnitName;
     * nothing here keeps each id and its name in step.
     */
    public Integer concentrationUnitId;
    public Integer unitId;
    /**
     * Tri-state: null, true or false, exposed through getApplied and setApplied.
     */
    public Boolean isApplied;
    public String chemicalName;
    /**
     * Stored as text, separate from the numeric concentration fields; nothing here checks that the
     * two agree.
     */
    public String concentrationValue;
    public String feedback;
    /**
     * Primitive, so it reads false until set.
     */
    public boolean isAlternative;
    /**
     * The primitive ints tagId, durationDays and daysAftersSowing read 0 until set, so 0 cannot be
     * told apart from not set.
     */
    public int tagId;
    public int durationDays;
    public int daysAftersSowing;
    public String concentrationUnitName;
    public String quantityUnitName;
    /**
     * Free text with no format checked here.
     */
    public String recommendedValue;

    public AgroChemicalDetails getAgroChemicalDetails() {
        return agroChemicalDetails;
    }

    public void setAgroChemicalDetails(AgroChemicalDetails agroChemicalDetails) {
        this.agroChemicalDetails = agroChemicalDetails;
    }

    public CompanyLookupValues getLookupValuesreasonForNA() {
        return lookupValuesreasonForNA;
    }

    public void setLookupValuesreasonForNA(CompanyLookupValues lookupValuesreasonForNA) {
        this.lookupValuesreasonForNA = lookupValuesreasonForNA;
    }

    public Double getAppliedQuantity() {
        return appliedQuantity;
    }

    public void setAppliedQuantity(Double appliedQuantity) {
        this.appliedQuantity = appliedQuantity;
    }

    public Double getConcentration() {
        return concentration;
    }

    public void setConcentration(Double concentration) {
        this.concentration = concentration;
    }

    public Double getConcentrationQuantity() {
        return concentrationQuantity;
    }

    public void setConcentrationQuantity(Double concentrationQuantity) {
        this.concentrationQuantity = concentrationQuantity;
    }

    /**
     * May return null; assigning the result straight to a boolean throws NullPointerException when
     * unboxing.
     */
    public Boolean getApplied() {
        return isApplied;
    }

    public void setApplied(Boolean applied) {
        isApplied = applied;
    }

    public String getChemicalName() {
        return chemicalName;
    }

    public void setChemicalName(String chemicalName) {
        this.chemicalName = chemicalName;
    }

    public String getConcentrationValue() {
        return concentrationValue;
    }

    public void setConcentrationValue(String concentrationValue) {
        this.concentrationValue = concentrationValue;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    /**
     * Unlike isApplied this cannot be null.
     */
    public boolean isAlternative() {
        return isAlternative;
    }

    public void setAlternative(boolean alternative) {
        isAlternative = alternative;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getDurationDays() {
        return durationDays;
    }

    public void setDurationDays(int durationDays) {
        this.durationDays = durationDays;
    }

    public int getDaysAftersSowing() {
        return daysAftersSowing;
    }

    public void setDaysAftersSowing(int daysAftersSowing) {
        this.daysAftersSowing = daysAftersSowing;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public Integer getConcentrationUnitId() {
        return concentrationUnitId;
    }

    public void setConcentrationUnitId(Integer concentrationUnitId) {
        this.concentrationUnitId = concentrationUnitId;
    }

    public String getConcentrationUnitName() {
        return concentrationUnitName;
    }

    public void setConcentrationUnitName(String concentrationUnitName) {
        this.concentrationUnitName = concentrationUnitName;
    }

    public String getQuantityUnitName() {
        return quantityUnitName;
    }

    public void setQuantityUnitName(String quantityUnitName) {
        this.quantityUnitName = quantityUnitName;
    }

    public String getRecommendedValue() {
        return recommendedValue;
    }

    public void setRecommendedValue(String recommendedValue) {
        this.recommendedValue = recommendedValue;
    }
}
