/*
 * Stores one DalmeLor row, keyed by dalmeLorId, with crop and crop type ids, a year, a freezed
 * flag, and plain and Trn text for its name and description. Unlike ApplicationChemical and
 * ApplicationMethodMaster, it has no @JsonObject annotation. It overrides isHavingChildTable to
 * report true.
 */
package com.lanterel.smartfarm.core.entity.models;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "DalmeLor")
public class DalmeLor extends BaseEntity {
    public static final String TC_APPLICATION_PLAN_DESCRIPTION = "Description";

    public static final String TC_APPLICATION_PLAN_DESCRIPTION_TRANSLATED = "DescriptionTrn";
    public static final String TC_APPLICATION_PLAN_NAME = "DalmeLorName";

    public static final String TC_APPLICATION_PLAN_NAME_TRANSLATED = "DalmeLorNameTrn";
    public static final String TC_APPLICATION_PLAN_SERVER_ID = "DalmeLorId";

    public static final String TC_CROPTYPE_ID = "CropTypeId";

    public static final String TC_CROP_SERVER_ID = "CropId";
    public static final String TC_IS_FREEZED = "Freezed";
    public static final String TC_YEAR = "Year";
    @Column(dataType = "integer", name = "DalmeLorId", primaryKey = true, unique = true)
    public int dalmeLorId;
    @Column(dataType = "text", name = "DalmeLorName")
    public String dalmeLorName;
    @Column(dataType = "text", name = "DalmeLorNameTrn")
    public String dalmeLorNameTrn;
    @Column(dataType = "integer", name = "CropId")
    public int cropId;
    @Column(dataType = "integer", name = "CropTypeId")
    public int cropTypeId;
    @Column(dataType = "text", name = "Description")
    public String description;
    @Column(dataType = "text", name = "DescriptionTrn")
    public String descriptionTrn;
    @Column(dataType = "integer", name = "Freezed")
    public boolean freezed;
    @Column(dataType = "integer", name = "Year")
    public int year;

    public int getDalmeLorId() {
        return this.dalmeLorId;
    }

    public String getDalmeLorName() {
        return this.dalmeLorName;
    }

    public int getCropId() {
        return this.cropId;
    }

    public int getCropTypeId() {
        return this.cropTypeId;
    }

    public String getDescription() {
        return this.description;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isFreezed() {
        return this.freezed;
    }

    public void setDalmeLorId(int dalmeLorId) {
        this.dalmeLorId = dalmeLorId;
    }

    public void setDalmeLorName(String dalmeLorName) {
        this.dalmeLorName = dalmeLorName;
    }

    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFreezed(boolean freezed) {
        this.freezed = freezed;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Always returns true, as a boxed Boolean, overriding the inherited method.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    /**
     * Falls back to dalmeLorName when the Trn name is null or empty. With dalmeLorNameTrn "" and
     * dalmeLorName "Plan A", this returns "Plan A".
     */
    public String getDalmeLorNameTrn() {
        if (this.dalmeLorNameTrn == null || this.dalmeLorNameTrn.isEmpty()) {
            return this.dalmeLorName;
        }
        return this.dalmeLorNameTrn;
    }

    public void setDalmeLorNameTrn(String dalmeLorNameTrn) {
        this.dalmeLorNameTrn = dalmeLorNameTrn;
    }

    /**
     * Same fallback for the description. descriptionTrn has no other getter, so its raw value,
     * including "", can be read only through the public field.
     */
    public String getDescriptionTrn() {
        if (this.descriptionTrn == null || this.descriptionTrn.isEmpty()) {
            return this.description;
        }
        return this.descriptionTrn;
    }
}
