/*
 * Holds one agrochemical's details: ids, a name and its Trn variant, a PPU flag, a standard
 * quantity and a unit id. It adds these to the BaseDTO properties. Every property is a boxed type,
 * so null can mean "not provided". The paired mapper omits such values when writing.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AgroChemicalDetailsDTO extends BaseDTO
{
    public Integer agroChemicalId;
    public Integer agroChemicalTypeId;
    /**
     * The underscore in the name carries into the JSON key the mapper uses and into the accessor
     * names.
     */
    public Integer concentrationUnitLocal_id;
    public String name;
    public String nameTrn;
    /**
     * The accessors drop the "is" prefix. The paired mapper reads and writes the key
     * "isPPUAvailable".
     */
    public Boolean isPPUAvailable;
    /**
     * Boxed Double. The mapper writes it as a JSON number, and a missing or null key leaves it
     * null instead of 0.0.
     */
    public Double standardQuantity;
    public Integer unitMasterLocal_id;

    public Integer getAgroChemicalId()
    {
        return agroChemicalId;
    }

    public Integer getAgroChemicalTypeId()
    {
        return agroChemicalTypeId;
    }

    public Integer getConcentrationUnitLocal_id()
    {
        return concentrationUnitLocal_id;
    }

    public String getName()
    {
        return name;
    }

    public String getNameTrn()
    {
        return nameTrn;
    }

    /**
     * Returns the field isPPUAvailable. The mapper calls this getter and setPPUAvailable, not the
     * field, so renaming them means changing the mapper too.
     */
    public Boolean getPPUAvailable()
    {
        return isPPUAvailable;
    }

    public Double getStandardQuantity()
    {
        return standardQuantity;
    }

    public Integer getUnitMasterLocal_id()
    {
        return unitMasterLocal_id;
    }

    public void setAgroChemicalId(Integer agroChemicalId)
    {
        this.agroChemicalId = agroChemicalId;
    }

    public void setAgroChemicalTypeId(Integer agroChemicalTypeId)
    {
        this.agroChemicalTypeId = agroChemicalTypeId;
    }

    public void setConcentrationUnitLocal_id(Integer concentrationUnitLocal_id)
    {
        this.concentrationUnitLocal_id = concentrationUnitLocal_id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNameTrn(String nameTrn)
    {
        this.nameTrn = nameTrn;
    }

    /**
     * The field is assigned without this because the parameter name differs from the field name.
     */
    public void setPPUAvailable(Boolean PPUAvailable)
    {
        isPPUAvailable = PPUAvailable;
    }

    public void setStandardQuantity(Double standardQuantity)
    {
        this.standardQuantity = standardQuantity;
    }

    public void setUnitMasterLocal_id(Integer unitMasterLocal_id)
    {
        this.unitMasterLocal_id = unitMasterLocal_id;
    }

}
