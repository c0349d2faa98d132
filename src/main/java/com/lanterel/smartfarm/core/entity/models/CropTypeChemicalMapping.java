/*
 * Describes one crop-type-to-chemical record that serves both as a row of a local table and as a
 * JSON object. Each public field carries a @Column giving its SQL type and a column name taken
 * from the TC_ constants, with cropTypeChemicalId as the unique primary key. The same fields,
 * under their camelCase names, are the JSON keys that the companion JsonObjectMapper reads and
 * writes through the plain getters and setters. Column names come from the constants and are
 * spelled apart from the JSON keys, which the mapper holds as literal strings.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * With this policy non-private fields and accessors are detected for JSON, so the public fields
 * below are mapped without per-field annotations.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CropTypeChemicalMapping")
public class CropTypeChemicalMapping extends BaseEntity {
    public static final String TC_ACTIVE_INGREDIENT_TRANSACTION = "ActiveIngredientTrn";
    public static final String TC_AGRO_CHEMICAL_SERVER_ID = "AgroChemicalId";
    public static final String TC_CONCENTRATION = "Concentration";
    public static final String TC_CONCENTRATION_UNIT_SERVER_ID = "ConcentrationUnitId";
    public static final String TC_CROP_TYPE_CHEMICAL_REMOTE_ID = "CropTypeChemicalId";
    public static final String TC_CROP_TYPE_DESCRIPTION_TRANSLATED = "CropTypeDescTrn";
    public static final String TC_CROP_TYPE_REMOTE_ID = "CropTypeId";
    public static final String TC_PESTICIDE_CATEGORY_TRANSLATED = "PesticideCategoryTrn";
    public static final String TC_REMARK_TRANSLATED = "RemarkTrn";
    public static final String TC_STANDARD_QUANTITY = "StandardQuantity";
    public static final String TC_UNITMASTER_SERVER_ID = "UnitId";

    /**
     * Text columns may hold null, and the mapper omits them from JSON output when they do.
     */
    @Column(dataType = "text", name = TC_ACTIVE_INGREDIENT_TRANSACTION)
    public String activeIngredientTrn;
    @Column(dataType = "integer", name = TC_AGRO_CHEMICAL_SERVER_ID)
    public int agroChemicalId;
    /**
     * Stored as double precision; an absent JSON value leaves it 0.0, since a primitive has no
     * null.
     */
    @Column(dataType = "double PRECISION", name = TC_CONCENTRATION)
    public double concentration;
    @Column(dataType = "integer", name = TC_CONCENTRATION_UNIT_SERVER_ID)
    public int concentrationUnitId;
    /**
     * Unique primary key of the table; a record parsed without this key keeps the int default 0.
     */
    @Column(dataType = "integer", name = TC_CROP_TYPE_CHEMICAL_REMOTE_ID, primaryKey = true, unique = true)
    public int cropTypeChemicalId;
    @Column(dataType = "text", name = TC_CROP_TYPE_DESCRIPTION_TRANSLATED)
    public String cropTypeDescTrn;
    @Column(dataType = "integer", name = TC_CROP_TYPE_REMOTE_ID)
    public int cropTypeId;
    @Column(dataType = "text", name = TC_PESTICIDE_CATEGORY_TRANSLATED)
    public String pesticideCategoryTrn;
    @Column(dataType = "text", name = TC_REMARK_TRANSLATED)
    public String remarkTrn;
    @Column(dataType = "double PRECISION", name = TC_STANDARD_QUANTITY)
    public double standardQuantity;
    @Column(dataType = "integer", name = TC_UNITMASTER_SERVER_ID)
    public int unitId;

    public String getActiveIngredientTrn() {
        return activeIngredientTrn;
    }

    public int getAgroChemicalId() {
        return agroChemicalId;
    }

    public double getConcentration() {
        return concentration;
    }

    public int getConcentrationUnitId() {
        return concentrationUnitId;
    }

    public int getCropTypeChemicalId() {
        return cropTypeChemicalId;
    }

    public String getCropTypeDescTrn() {
        return cropTypeDescTrn;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public String getPesticideCategoryTrn() {
        return pesticideCategoryTrn;
    }

    public String getRemarkTrn() {
        return remarkTrn;
    }

    public double getStandardQuantity() {
        return standardQuantity;
    }

    public int getUnitId() {
        return unitId;
    }

    /**
     * The mapper calls the setters during parsing, one per matched JSON key; each stores the value
     * as given, with no checks.
     */
    public void setActiveIngredientTrn(String activeIngredientTrn) {
        this.activeIngredientTrn = activeIngredientTrn;
    }

    public void setAgroChemicalId(int agroChemicalId) {
        this.agroChemicalId = agroChemicalId;
    }

    public void setConcentration(double concentration) {
        this.concentration = concentration;
    }

    public void setConcentrationUnitId(int concentrationUnitId) {
        this.concentrationUnitId = concentrationUnitId;
    }

    public void setCropTypeChemicalId(int cropTypeChemicalId) {
        this.cropTypeChemicalId = cropTypeChemicalId;
    }

    public void setCropTypeDescTrn(String cropTypeDescTrn) {
        this.cropTypeDescTrn = cropTypeDescTrn;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setPesticideCategoryTrn(String pesticideCategoryTrn) {
        this.pesticideCategoryTrn = pesticideCategoryTrn;
    }

    public void setRemarkTrn(String remarkTrn) {
        this.remarkTrn = remarkTrn;
    }

    public void setStandardQuantity(double standardQuantity) {
        this.standardQuantity = standardQuantity;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
