/*
 * Holds one harvest-quality row for display, with the unit, quantity, grade and SKU count as text
 * plus a nullable id.
 */
package com.lanterel.smartfarm.core.entity.obj;

public class ElnoTorHarvestQualityDataObj {
    public String harvestUnit;
    /**
     * quantity and noOfSku are text, so any arithmetic needs parsing first, and nothing here
     * checks their format.
     */
    public String quantity;
    public String gradeName;
    public String noOfSku;
    /**
     * Boxed, so null means the row has no id yet.
     */
    public Integer _id;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getNoOfSku() {
        return noOfSku;
    }

    public void setNoOfSku(String noOfSku) {
        this.noOfSku = noOfSku;
    }

    public String getHarvestUnit() {
        return harvestUnit;
    }

    public void setHarvestUnit(String harvestUnit) {
        this.harvestUnit = harvestUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public Integer get_id() {
        return _id;
    }

    public void set_id(Integer _id) {
        this._id = _id;
    }
}
