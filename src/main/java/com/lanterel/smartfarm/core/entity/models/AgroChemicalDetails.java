/*
 * Table row for one agro chemical, with agroChemicalId as the unique primary key. Each annotated
 * field is bound to the column named by its constant, and the accessors are what the JSON mapper
 * uses. getNameTrn supplies the translated name and falls back to the plain name, so a reader gets
 * a name whenever either one is set.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * AgroChemical details Entity.
 *
 */
@EntityName(name = "AgroChemicalDetails")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AgroChemicalDetails extends BaseEntity {

    public static final String TC_AGRO_CHEMICAL_SERVER_ID = "AgroChemicalId";
    public static final String TC_AGRO_CHEMICAL_TYPES_SERVER_ID = "AgroChemicalTypeId";
    public static final String TC_AGRO_CHEMICAL_NAME = "Name";
    public static final String TC_AGRO_CHEMICAL_NAME_TRANSLATED = "NameTrn";
    public static final String TC_STANDARD_QUANTITY = "StandardQuantity";
    public static final String TC_IS_PPU_AVAILABLE = "IsPPUAvailable";
    public static final String TC_UNIT_MASTER_LOCAL_ID = "UnitMasterLocalId";
    public static final String TC_CONCENTRATION_UNIT_LOCAL_ID = "ConcentrationUnitLocalId";

    /**
     * Primary key and unique. As an int it is 0 until set.
     */
    @Column(name = TC_AGRO_CHEMICAL_SERVER_ID, primaryKey = true, dataType = "integer", unique = true)
    public int agroChemicalId;
    @Column(name = TC_AGRO_CHEMICAL_TYPES_SERVER_ID, dataType = "integer")
    public int agroChemicalTypeId;
    @Column(name = TC_AGRO_CHEMICAL_NAME, dataType = "text")
    public String name;
    @Column(name = TC_AGRO_CHEMICAL_NAME_TRANSLATED, dataType = "text")
    public String nameTrn;
    /**
     * The column type is declared as "double PRECISION". The field is a primitive, so it reads 0.0
     * when no value was given.
     */
    @Column(name = TC_STANDARD_QUANTITY, dataType = "double PRECISION")
    public double standardQuantity;
    @Column(name = TC_IS_PPU_AVAILABLE, dataType = "integer")
    public boolean isPPUAvailable;

    public int getAgroChemicalId() {
        return this.agroChemicalId;
    }

    public int getAgroChemicalTypeId() {
        return this.agroChemicalTypeId;
    }

    public String getName() {
        return this.name;
    }

    // Falls back to the untranslated name when no translation is set
    public String getNameTrn() {
        String nameTrn = this.nameTrn;
        // An empty string also counts as no translation. nameTrn "" with name "Urea" returns
        // "Urea", and if both are null the result is null.
        return nameTrn != null && !nameTrn.isEmpty() ? this.nameTrn : this.name;
    }

    public double getStandardQuantity() {
        return this.standardQuantity;
    }

    /**
     * The getter uses the boolean is-prefix form and the setter is setPPUAvailable.
     */
    public boolean isPPUAvailable() {
        return this.isPPUAvailable;
    }

    public void setAgroChemicalId(int agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public void setAgroChemicalTypeId(int agroChemicalTypeId) {
        this.agroChemicalTypeId = agroChemicalTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the value as given. Storing an empty or null value still makes getNameTrn return
     * name.
     */
    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public void setPPUAvailable(boolean isPPUAvailable) {
        this.isPPUAvailable = isPPUAvailable;
    }

    public void setStandardQuantity(double standardQuantity) {
        this.standardQuantity = standardQuantity;
    }
}
