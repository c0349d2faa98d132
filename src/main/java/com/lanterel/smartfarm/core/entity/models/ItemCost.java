/*
 * Holds one cost record for an item, mapped to a database table named ItemCost through the @Column
 * annotations and to JSON through LoganSquare, which picks up the non-private fields and
 * accessors. Besides the cost amount, the record carries integer ids and a validity range stored
 * as two text values.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "ItemCost")
public class ItemCost extends BaseEntity {

    public static final String TC_CURRENCY_ID = "CurrencyId";
    public static final String TC_ITEM_COST = "ItemCost";
    public static final String TC_ITEM_COST_ID = "ItemCostId";
    public static final String TC_ITEM_COST_TYPE_ID = "ItemCostTypeId";
    public static final String TC_ITEM_ID = "ItemId";
    public static final String TC_VALID_FROM = "ValidFrom";
    public static final String TC_VALID_TO = "ValidTo";

    @Column(name = TC_CURRENCY_ID, dataType = "integer")
    public int currencyId;

    /**
     * Stored with the SQL type double PRECISION; the JSON mapper reads it with getValueAsDouble.
     */
    @Column(name = TC_ITEM_COST, dataType = "double PRECISION")
    public double itemCost;

    /**
     * The only column marked primaryKey and unique, so itemCostId identifies a row; the other int
     * ids carry no such flag.
     */
    @Column(name = TC_ITEM_COST_ID, primaryKey = true, dataType = "integer", unique = true)
    public int itemCostId;

    @Column(name = TC_ITEM_COST_TYPE_ID, dataType = "integer")
    public int itemCostTypeId;

    @Column(name = TC_ITEM_ID, dataType = "integer")
    public int itemId;

    /**
     * Kept as free text with no parsing or checks, so any string or null can be stored; when it is
     * null, the mapper leaves the key out of the JSON.
     */
    @Column(name = TC_VALID_FROM, dataType = "text")
    public String validFrom;

    @Column(name = TC_VALID_TO, dataType = "text")
    public String validTo;

    /**
     * Plain accessors with no checks; the JSON mapper calls these getters and setters rather than
     * touching the fields.
     */
    public int getCurrencyId() {
        return currencyId;
    }

    public double getItemCost() {
        return itemCost;
    }

    public int getItemCostId() {
        return itemCostId;
    }

    public int getItemCostTypeId() {
        return itemCostTypeId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setItemCost(double itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemCostId(int itemCostId) {
        this.itemCostId = itemCostId;
    }

    public void setItemCostTypeId(int itemCostTypeId) {
        this.itemCostTypeId = itemCostTypeId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
