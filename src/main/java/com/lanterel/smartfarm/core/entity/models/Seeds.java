/*
 * Holds one seed variety record that is mapped to the Seeds table through the Column annotations
 * and to JSON through LoganSquare's generated mapper. Each TC_ constant is used as a column name.
 * JSON keys come from the camelCase field names instead, so JSON cropTypeId is stored in the
 * CropTypeId column.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "Seeds")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Seeds extends BaseEntity {

    public static final String TC_SEED_REMOTE_ID = "SeedVarietyId";
    public static final String TC_NAME = "Name";
    public static final String TC_NAME_TRANSLATED = "NameTrn";
    public static final String TC_DESCRIPTION_TRANSLATED = "DescriptionTrn";
    public static final String TC_DESCRIPTION = "Description";
    public static final String TC_CROP_TYPE_ID_FIELD_NAME = "CropTypeId";

    /**
     * The row key. It is an int, so a record whose JSON lacked this id ends up with 0 here.
     */
    @Column(name = TC_SEED_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int seedVarietyId;

    @Column(name = TC_NAME, dataType = "text")
    public String name;

    @Column(name = TC_NAME_TRANSLATED, dataType = "text")
    public String nameTrn;

    @Column(name = TC_DESCRIPTION_TRANSLATED, dataType = "text")
    public String descriptionTrn;

    @Column(name = TC_DESCRIPTION, dataType = "text")
    public String description;

    /**
     * Plain integer column. Nothing in this class checks it against other tables.
     */
    @Column(name = TC_CROP_TYPE_ID_FIELD_NAME, dataType = "integer")
    public int cropTypeId;

    public int getSeedVarietyId() {
        return seedVarietyId;
    }

    public void setSeedVarietyId(int seedVarietyId) {
        this.seedVarietyId = seedVarietyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTrn() {
        return nameTrn;
    }

    public void setNameTrn(String nameTrn) {
        this.nameTrn = nameTrn;
    }

    public String getDescriptionTrn() {
        return descriptionTrn;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    /**
     * Overrides the BaseEntity flag with a constant true for every Seeds instance, whatever its
     * field values are.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }
}
