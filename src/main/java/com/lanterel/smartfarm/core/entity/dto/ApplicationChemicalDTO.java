/*
 * Data holder for one entry of nine boxed properties declared here: six Integers, two Doubles and
 * the String agroChemicalNameTrn. It also carries further properties inherited from BaseDTO.
 * ApplicationChemicalDTO$$JsonObjectMapper fills and reads it through the accessors below, and
 * leaves out any property that is null when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The annotation lets LoganSquare see this class's public fields and accessors. The inherited
 * BaseDTO properties are handled by the BaseDTO mapper that the chemical mapper delegates to.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)


public class ApplicationChemicalDTO  extends BaseDTO {

    /**
     * All fields are boxed, so a missing or JSON null value stays null rather than 0 or 0.0.
     */
    public Integer applicationChemicalId;
    public Integer agroChemicalId;
    public Double recommendedQuantity;
    public Integer quantityUnitId;
    public String agroChemicalNameTrn;
    public Integer applicationScheduleId;
    public Integer concentrationUnitId;
    public Double concentration;
    public Integer sequenceNo;

    /**
     * The accessors only return or assign. They accept null and do no range checks, so a negative
     * quantity or an unknown unit id is stored exactly as given.
     */
    public Integer getAgroChemicalId() {
        return agroChemicalId;
    }

    public String getAgroChemicalNameTrn() {
        return agroChemicalNameTrn;
    }

    public Integer getApplicationChemicalId() {
        return applicationChemicalId;
    }

    public Integer getApplicationScheduleId() {
        return applicationScheduleId;
    }

    public Double getConcentration() {
        return concentration;
    }

    public Integer getConcentrationUnitId() {
        return concentrationUnitId;
    }

    public Integer getQuantityUnitId() {
        return quantityUnitId;
    }

    public Double getRecommendedQuantity() {
        return recommendedQuantity;
    }

    public Integer getSequenceNo() {
        return sequenceNo;
    }

    public void setAgroChemicalId(Integer agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public void setAgroChemicalNameTrn(String agroChemicalNameTrn) {
        this.agroChemicalNameTrn = agroChemicalNameTrn;
    }

    public void setApplicationChemicalId(Integer applicationChemicalId) {
        this.applicationChemicalId = applicationChemicalId;
    }

    public void setApplicationScheduleId(Integer applicationScheduleId) {
        this.applicationScheduleId = applicationScheduleId;
    }

    public void setConcentration(Double concentration) {
        this.concentration = concentration;
    }

    public void setConcentrationUnitId(Integer concentrationUnitId) {
        this.concentrationUnitId = concentrationUnitId;
    }

    public void setQuantityUnitId(Integer quantityUnitId) {
        this.quantityUnitId = quantityUnitId;
    }

    public void setRecommendedQuantity(Double recommendedQuantity) {
        this.recommendedQuantity = recommendedQuantity;
    }

    public void setSequenceNo(Integer sequenceNo) {
        this.sequenceNo = sequenceNo;
    }


}
