/*
 * Holds one material expense entry: ids, quantity, unit cost and total, all optional. Only the
 * getters and setters are used by the JSON mapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseMaterialDTO extends BaseDTO {


    /**
     * expence_id is the only expense-id field in this class. It is written with the underscore
     * key.
     */
    public Integer expenseMaterialId, expence_id, materialTypeId;
    /**
     * These are all boxed, so null means "not provided". No code here computes totalCost from
     * quantity and cost.
     */
    public Double quantity, totalCost,cost;

    /**
     * clientId is left out of the JSON when null.
     */
    public String clientId;


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
    public Integer getExpenseMaterialId() {
        return expenseMaterialId;
    }

    public void setExpenseMaterialId(Integer expenseMaterialId) {
        this.expenseMaterialId = expenseMaterialId;
    }

    public Integer getExpence_id() {
        return expence_id;
    }

    public void setExpence_id(Integer expence_id) {
        this.expence_id = expence_id;
    }

    public Integer getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(Integer materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }


}
