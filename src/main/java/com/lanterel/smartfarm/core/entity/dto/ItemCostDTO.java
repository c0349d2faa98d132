/*
 * Plain JSON data holder extending BaseDTO, read and written by its LoganSquare mapper through the
 * getters and setters; the annotation also exposes the public fields to LoganSquare.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItemCostDTO extends BaseDTO {
    /**
     * Every field is a wrapper type, so each one stays null until set or parsed, and the mapper
     * writes only the non-null ones.
     */
    public Integer currencyId;
    public Double itemCost;
    public Integer itemCostId;
    public Integer itemCostTypeId;
    public Integer itemId;
    /**
     * validFrom and validTo are plain strings; no format is checked or converted by the setters or
     * the mapper.
     */
    public String validFrom;
    public String validTo;

    public Integer getCurrencyId() {
        return currencyId;
    }

    public Double getItemCost() {
        return itemCost;
    }

    public Integer getItemCostId() {
        return itemCostId;
    }

    public Integer getItemCostTypeId() {
        return itemCostTypeId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }

    public void setItemCost(Double itemCost) {
        this.itemCost = itemCost;
    }

    public void setItemCostId(Integer itemCostId) {
        this.itemCostId = itemCostId;
    }

    public void setItemCostTypeId(Integer itemCostTypeId) {
        this.itemCostTypeId = itemCostTypeId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }
}
