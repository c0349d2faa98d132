package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Stored in the "AgroChemicalTypes" table under the TC_ column names, while JSON keys follow the
 * Java field names.
 */
@EntityName(name = "AgroChemicalTypes")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AgroChemicalTypes extends BaseEntity {

    public static final String TC_AGRO_CHEMICAL_TYPE_SERVER_ID = "AgroChemicalTypeId";
    public static final String TC_AGRO_CHEMICAL_TYPE_NAME = "AgroChemicalTypeName";
    public static final String TC_AGRO_CHEMICAL_TYPE_NAME_TRANSLATED = "AgroChemicalTypeNameTrn";

    /**
     * The server id is the primary key, so a second row with the same id conflicts instead of
     * adding a duplicate.
     */
    @Column(name = TC_AGRO_CHEMICAL_TYPE_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int agroChemicalTypeId;

    @Column(name = TC_AGRO_CHEMICAL_TYPE_NAME, dataType = "text")
    public String agroChemicalTypeName;

    @Column(name = TC_AGRO_CHEMICAL_TYPE_NAME_TRANSLATED, dataType = "text")
    public String agroChemicalTypeNameTrn;

    /**
     * Returns the agro chemical type id
     */
    public int getAgroChemicalTypeId() {
        return agroChemicalTypeId;
    }

    /**
     * Returns the agro chemical type name
     */
    public String getAgroChemicalTypeName() {
        return agroChemicalTypeName;
    }

    /**
     *
     * Returns the translated name of agro chemical type
     */
    public String getAgroChemicalTypeNameTrn() {

        // A null or empty translation falls back to the base name. For example, "" with a name of
        // "Fungicide" returns "Fungicide". The result is null only when both are null.
        return (agroChemicalTypeNameTrn != null && !agroChemicalTypeNameTrn.isEmpty())
                ? agroChemicalTypeNameTrn : agroChemicalTypeName;
    }

    /**
     * Sets the agro chemical type id
     */
    public void setAgroChemicalTypeId(int agroChemicalTypeId) {
        this.agroChemicalTypeId = agroChemicalTypeId;
    }

    /**
     * Sets the agro chemical type name
     */
    public void setAgroChemicalTypeName(String agroChemicalTypeName) {
        this.agroChemicalTypeName = agroChemicalTypeName;
    }

    /**
     * Sets the translated name of agro chemical type name
     */
    public void setAgroChemicalTypeNameTrn(String agroChemicalTypeNameTrn) {
        this.agroChemicalTypeNameTrn = agroChemicalTypeNameTrn;
    }
}
