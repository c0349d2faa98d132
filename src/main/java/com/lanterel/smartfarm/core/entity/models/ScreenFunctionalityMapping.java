/*
 * Links a screen to a functionality by their ids. Each link is stored as one row keyed by
 * screenFunctionalityMappingId and sent as JSON through LoganSquare; the accessors only read and
 * write the fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ScreenFunctionalityMapping")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ScreenFunctionalityMapping extends BaseEntity {
    /**
     * Column names for the annotations below; TC_SCEEN_FUNCTIONALITY_MAPPING_ID is referenced
     * under this spelling.
     */
    public static final String TC_SCEEN_FUNCTIONALITY_MAPPING_ID = "ScreenFunctionalityMappingId";
    public static final String TC_FUNCTIONALITY_ID = "FunctionalityId";
    public static final String TC_SCREEN_ID = "ScreenId";
    /**
     * Primary key and unique, so each mapping needs a distinct id; it is 0 until set.
     */
    @Column(name = TC_SCEEN_FUNCTIONALITY_MAPPING_ID, dataType = "integer", primaryKey = true, unique = true)
    public int screenFunctionalityMappingId;
    /**
     * Plain integer columns with no declared constraint, so the same screenId may appear on many
     * rows.
     */
    @Column(name = TC_FUNCTIONALITY_ID, dataType = "integer")
    public int functionalityId;
    @Column(name = TC_SCREEN_ID, dataType = "integer")
    public int screenId;

    public int getFunctionalityId() {
        return functionalityId;
    }

    public int getScreenFunctionalityMappingId() {
        return screenFunctionalityMappingId;
    }

    public int getScreenId() {
        return screenId;
    }

    public void setFunctionalityId(final int functionalityId) {
        this.functionalityId = functionalityId;
    }

    public void setScreenFunctionalityMappingId(final int screenFunctionalityMappingId) {
        this.screenFunctionalityMappingId = screenFunctionalityMappingId;
    }

    public void setScreenId(final int screenId) {
        this.screenId = screenId;
    }
}
