/*
 * Holds one seed grade row, keyed by cropSeedGradeId and tied to a seed variety by seedVarietyId.
 * It is persisted through @Column annotations and exchanged as JSON through public fields and
 * accessors. getDescriptionTrn is the only accessor that does more than return a field: it
 * substitutes description when no translation is stored.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "SeedGrades")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SeedGrades extends BaseEntity {
    /**
     * Column names for the annotations; TC_SEEDS_SERVER_ID_FIELD_NAME names the SeedVarietyId
     * column.
     */
    public static final String TC_CROP_SEED_GRADE_REMOTE_ID = "CropSeedGradeId";
    public static final String TC_SEED_GRADE_REMOTE_ID = "SeedGradeId";
    public static final String TC_SEEDS_SERVER_ID_FIELD_NAME = "SeedVarietyId";
    public static final String TC_SEED_GRADE_TRANSLATED = "SeedGradeTrn";
    public static final String TC_SEED_GRADE_DESCRIPTION_TRANSLATED = "DescriptionTrn";
    public static final String TC_SEED_GRADE_DESCRIPTION = "Description";

    /**
     * Primary key and unique, so it must differ per row; seedGradeId is a separate column with no
     * constraint and can repeat.
     */
    @Column(name = TC_CROP_SEED_GRADE_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int cropSeedGradeId;
    @Column(name = TC_SEED_GRADE_REMOTE_ID, dataType = "integer")
    public int seedGradeId;
    @Column(name = TC_SEEDS_SERVER_ID_FIELD_NAME, dataType = "integer")
    public int seedVarietyId;
    /**
     * Unlike descriptionTrn, this value has no fallback on read.
     */
    @Column(name = TC_SEED_GRADE_TRANSLATED, dataType = "text")
    public String seedGradeTrn;
    @Column(name = TC_SEED_GRADE_DESCRIPTION_TRANSLATED, dataType = "text")
    public String descriptionTrn;
    @Column(name = TC_SEED_GRADE_DESCRIPTION, dataType = "text")
    public String description;

    public int getCropSeedGradeId() {
        return cropSeedGradeId;
    }

    public String getDescription() {
        return description;
    }

    // Falls back to the untranslated description when no translation is set
    public String getDescriptionTrn() {
        // Example: description "Fine" with descriptionTrn "" returns "Fine"; with descriptionTrn
        // "Fina" it returns "Fina". Null is tested first so isEmpty never sees null, and if both
        // are null the result is null.
        if (descriptionTrn == null || descriptionTrn.isEmpty()) {
            return description;
        }
        return descriptionTrn;
    }

    public int getSeedGradeId() {
        return seedGradeId;
    }

    public String getSeedGradeTrn() {
        return seedGradeTrn;
    }

    public int getSeedVarietyId() {
        return seedVarietyId;
    }

    public void setCropSeedGradeId(final int cropSeedGradeId) {
        this.cropSeedGradeId = cropSeedGradeId;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    /**
     * Stores the value as given; the fallback happens only in the getter.
     */
    public void setDescriptionTrn(final String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public void setSeedGradeId(final int seedGradeId) {
        this.seedGradeId = seedGradeId;
    }

    public void setSeedGradeTrn(final String seedGradeTrn) {
        this.seedGradeTrn = seedGradeTrn;
    }

    public void setSeedVarietyId(final int seedVarietyId) {
        this.seedVarietyId = seedVarietyId;
    }
}
