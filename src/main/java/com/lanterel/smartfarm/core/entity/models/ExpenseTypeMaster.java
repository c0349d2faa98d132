/*
 * Describes an expense type as a table row and a JSON object, with each field tied by @Column to a
 * named column. The type id is the primary key, and a second id points to a parent type.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "ExpenseTypeMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseTypeMaster extends BaseEntity {

    /**
     * Column names follow the spelling in these constants, while the JSON keys follow the field
     * names.
     */
    public static final String TC_EXPENSE_PARENT_ID = "ExpenseParentTypeId";
    public static final String TC_EXPENSE_TYPE = "ExpenceType";
    public static final String TC_EXPENSE_TYPE_MASTER_SERVER_ID = "ExpenceTypeId";

    @Column(dataType = "text", name = TC_EXPENSE_TYPE)
    public String expenceType;

    /**
     * Declared as both primary key and unique; it is a primitive int, so an unset id reads as 0.
     */
    @Column(primaryKey = true, dataType = "integer", name = TC_EXPENSE_TYPE_MASTER_SERVER_ID, unique = true)
    public int expenceTypeId;

    @Column(dataType = "integer", name = TC_EXPENSE_PARENT_ID)
    public int expenseParentTypeId;

    public String getExpenceType() {
        return expenceType;
    }

    public int getExpenceTypeId() {
        return this.expenceTypeId;
    }

    public int getExpenseParentTypeId() {
        return expenseParentTypeId;
    }

    public void setExpenceType(final String expenceType) {
        this.expenceType = expenceType;
    }

    public void setExpenceTypeId(final int expenceTypeId) {
        this.expenceTypeId = expenceTypeId;
    }

    public void setExpenseParentTypeId(final int expenseParentTypeId) {
        this.expenseParentTypeId = expenseParentTypeId;
    }

}
