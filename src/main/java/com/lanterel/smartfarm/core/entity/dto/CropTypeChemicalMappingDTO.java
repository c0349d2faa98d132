/*
 * Holds one record linking a crop type to an agrochemical. It carries a concentration and a
 * standard quantity, their unit ids, and several translated text fields. Every field is a boxed
 * number or a String, so a key that is absent or null in JSON stays null instead of taking a
 * default.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CropTypeChemicalMappingDTO extends BaseDTO
{
    /**
     * The translated strings are returned exactly as stored. Unlike CropMasterDTO, these getters
     * have no fallback.
     */
    public String activeIngredientTrn;
    public Integer agroChemicalId;
    /**
     * A boxed Double, so null means "not given" and stays distinct from 0.0. The mapper omits it
     * from output when null.
     */
    public Double concentration;
    public Integer concentrationUnitId;
    public Integer cropTypeChemicalId;
    public String cropTypeDescTrn;
    public Integer cropTypeId;
    public String pesticideCategoryTrn;
    public String remarkTrn;
    /**
     * Handled like concentration: it is read and written as a double, and null is left out of the
     * JSON.
     */
    public Double standardQuantity;
    public Integer unitId;

    public String getActiveIngredientTrn()
    {
        return this.activeIngredientTrn;
    }

    public Integer getAgroChemicalId()
    {
        return this.agroChemicalId;
    }

    /**
     * Returned as stored, possibly null. Callers that unbox it must check for null first, as the
     * mapper does.
     */
    public Double getConcentration()
    {
        return this.concentration;
    }

    public Integer getConcentrationUnitId()
    {
        return this.concentrationUnitId;
    }

    public Integer getCropTypeChemicalId()
    {
        return this.cropTypeChemicalId;
    }

    public String getCropTypeDescTrn()
    {
        return this.cropTypeDescTrn;
    }

    public Integer getCropTypeId()
    {
        return this.cropTypeId;
    }

    public String getPesticideCategoryTrn()
    {
        return this.pesticideCategoryTrn;
    }

    public String getRemarkTrn()
    {
        return this.remarkTrn;
    }

    public Double getStandardQuantity()
    {
        return this.standardQuantity;
    }

    public Integer getUnitId()
    {
        return this.unitId;
    }

    public void setActiveIngredientTrn(String activeIngredientTrn)
    {
        this.activeIngredientTrn = activeIngredientTrn;
    }

    public void setAgroChemicalId(Integer agroChemicalId)
    {
        this.agroChemicalId = agroChemicalId;
    }

    /**
     * Accepts null. The mapper calls this with null when the JSON value is null.
     */
    public void setConcentration(Double concentration)
    {
        this.concentration = concentration;
    }

    public void setConcentrationUnitId(Integer concentrationUnitId)
    {
        this.concentrationUnitId = concentrationUnitId;
    }

    public void setCropTypeChemicalId(Integer cropTypeChemicalId)
    {
        this.cropTypeChemicalId = cropTypeChemicalId;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn)
    {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public void setCropTypeId(Integer cropTypeId)
    {
        this.cropTypeId = cropTypeId;
    }

    public void setPesticideCategoryTrn(String pesticideCategoryTrn)
    {
        this.pesticideCategoryTrn = pesticideCategoryTrn;
    }

    public void setRemarkTrn(String remarkTrn)
    {
        this.remarkTrn = remarkTrn;
    }

    /**
     * Stores the value as given, with no rounding or range check.
     */
    public void setStandardQuantity(Double standardQuantity)
    {
        this.standardQuantity = standardQuantity;
    }

    public void setUnitId(Integer unitId)
    {
        this.unitId = unitId;
    }
}
