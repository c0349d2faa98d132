/*
 * Holds one inventory transaction record in nullable wrapper fields, so an absent JSON key can
 * stay null rather than turning into 0 or false. Each property has a plain getter and setter, and
 * the JSON mapper reads and writes through them. The one accessor with logic is getItemName, which
 * prefers the itemNameTrn text when it is set. Further properties come from BaseDTO.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes LoganSquare bind these public fields together with their
 * accessors. Because the mapper goes through the getters, logic in an accessor also shapes the
 * JSON output.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserInventoryDTO extends BaseDTO{

    /**
     * All fields are public, so code can bypass the accessors. A direct read of itemName skips the
     * fallback in getItemName.
     */
    public String clientId ;
    public String comments;
    public Integer companyId;
    public Integer farmerId;
    public Integer inventoryId;
    public Integer itemId;
    public String itemName;
    public String itemNameTrn;
    /**
     * Quantity is a Double so fractional amounts are kept, and null tells "not given" apart from
     * zero.
     */
    public Double quantity ;
    public Integer supplierId;
    public String supplierName;
    public String transactionDate;
    public Integer transactionId;
    public Integer transactionType ;
    public Integer transactionTypeId;
    public Integer userId ;
    public Boolean synced ;


    public String getClientId() {
        return clientId;
    }

    public String getComments() {
        return comments;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getInventoryId() {
        return inventoryId;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getItemName() {
        // Falls back to itemName when itemNameTrn is null or empty. For example, itemNameTrn ""
        // with itemName "Seed" gives "Seed", while itemNameTrn "Semilla" gives "Semilla". If both
        // are null, the result is null.
        return itemNameTrn==null || itemNameTrn.isEmpty() ? itemName : itemNameTrn ;
    }

    public String getItemNameTrn() {
        return itemNameTrn;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    /**
     * Returns the wrapper as is. Unboxing a null result to boolean throws NullPointerException,
     * which is why the mapper tests for null first.
     */
    public Boolean getSynced() {
        return synced;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public Integer getTransactionTypeId() {
        return transactionTypeId;
    }

    public Integer getUserId() {
        return userId;
    }


    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setInventoryId(Integer inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    /**
     * Sets only the raw name. getItemName still returns itemNameTrn whenever that is non-empty.
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameTrn(String itemNameTrn) {
        this.itemNameTrn = itemNameTrn;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTypeId(Integer transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
