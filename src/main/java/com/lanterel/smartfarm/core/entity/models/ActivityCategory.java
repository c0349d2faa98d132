/*
 * Holds one activity category, an id, a name and an optional translated name, as both a table row
 * and a JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ActivityCategory")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityCategory extends BaseEntity {

    public static final String TC_ACTIVITY_CATEGORY_REMOTE_ID = "ActivityCategoryId";
    public static final String TC_ACTIVITY_CATEGORY_NAME = "CategoryName";
    public static final String TC_ACTIVITY_CATEGORY_NAME_TRANSLATED = "CategoryNameTrn";


    /**
     * The unique primary key; the column is ActivityCategoryId and the JSON key is
     * activityCategoryId.
     */
    @Column(name = TC_ACTIVITY_CATEGORY_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int activityCategoryId;
    @Column(name = TC_ACTIVITY_CATEGORY_NAME, dataType = "text")
    public String categoryName;
    /**
     * The raw field may be null or empty even when getCategoryNameTrn returns text.
     */
    @Column(name = TC_ACTIVITY_CATEGORY_NAME_TRANSLATED, dataType = "text")
    public String categoryNameTrn;

    public int getActivityCategoryId() {
        return activityCategoryId;
    }

    public void setActivityCategoryId(int activityCategoryId) {
        this.activityCategoryId = activityCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    // Falls back to the untranslated name when no translation is present
    public String getCategoryNameTrn() {
        // With categoryName "Seeding" and categoryNameTrn "", the result is "Seeding"; a non-empty
        // translation such as "Semis" is returned as is.
        if (categoryNameTrn == null || categoryNameTrn.isEmpty()) {
            return categoryName;
        }
        return categoryNameTrn;
    }

    /**
     * Storing an empty string here has the same effect on the getter as storing null.
     */
    public void setCategoryNameTrn(String categoryNameTrn) {
        this.categoryNameTrn = categoryNameTrn;
    }
}
