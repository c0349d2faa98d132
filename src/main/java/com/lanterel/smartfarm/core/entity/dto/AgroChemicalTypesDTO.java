/*
 * Holds an agrochemical type's id and its name in two forms, plain and Trn, on top of the BaseDTO
 * properties. The paired mapper uses only the getters and setters below.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AgroChemicalTypesDTO extends BaseDTO
{
    /**
     * Boxed, so null marks an id that was absent or null in the JSON. Such an id is also left out
     * when the object is written back.
     */
    public Integer agroChemicalTypeId;

    public String agroChemicalTypeName;

    /**
     * Kept apart from agroChemicalTypeName. The mapper reads and writes it under its own key,
     * agroChemicalTypeNameTrn, and never fills one from the other.
     */
    public String agroChemicalTypeNameTrn;

    public Integer getAgroChemicalTypeId()
    {
        return agroChemicalTypeId;
    }

    public String getAgroChemicalTypeName()
    {
        return agroChemicalTypeName;
    }

    public String getAgroChemicalTypeNameTrn()
    {
        return agroChemicalTypeNameTrn;
    }

    public void setAgroChemicalTypeId(Integer agroChemicalTypeId)
    {
        this.agroChemicalTypeId = agroChemicalTypeId;
    }

    public void setAgroChemicalTypeName(String agroChemicalTypeName)
    {
        this.agroChemicalTypeName = agroChemicalTypeName;
    }

    public void setAgroChemicalTypeNameTrn(String agroChemicalTypeNameTrn)
    {
        this.agroChemicalTypeNameTrn = agroChemicalTypeNameTrn;
    }

}
