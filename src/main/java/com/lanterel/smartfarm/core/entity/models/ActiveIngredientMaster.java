/*
 * Holds one active ingredient, an integer id and a name, both as a row of the table named by
 * @EntityName and as JSON read through its public fields and accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ActiveIngredientMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActiveIngredientMaster extends BaseEntity {

    public static final String TC_ACTIVE_INGREDIENT_REMOTE_ID = "ActiveIngredientId";
    public static final String TC_ACTIVE_INGREDIENT_NAME = "ActiveIngredientName";

    /**
     * Marked as the unique primary key; the column is named ActiveIngredientId while the JSON key
     * is activeIngredientId, so the two spellings differ in case.
     */
    @Column(name = TC_ACTIVE_INGREDIENT_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int activeIngredientId;
    @Column(name = TC_ACTIVE_INGREDIENT_NAME, dataType = "text")
    public String activeIngredientName;

    public int getActiveIngredientId() {
        return activeIngredientId;
    }

    public void setActiveIngredientId(int activeIngredientId) {
        this.activeIngredientId = activeIngredientId;
    }

    public String getActiveIngredientName() {
        return activeIngredientName;
    }

    public void setActiveIngredientName(String activeIngredientName) {
        this.activeIngredientName = activeIngredientName;
    }
}
