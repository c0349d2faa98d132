/*
 * Ledger line for one farmer, carrying credit and debit amounts plus farmer and supplier
 * identifiers on top of the fields inherited from TransactionEntity. The annotation's detection
 * policy lets the JSON mapper see these public fields and accessors.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerLedgerObj extends TransactionEntity {

    /**
     * Primitive fields default to 0, so a ledger built or parsed without a value reports 0 instead
     * of null.
     */
    public double creditAmount;
    public double debitAmount;
    public String farmerCode;
    public int farmerId;
    public String farmerName;
    public int supplierId;
    public int supplierLocalId;

    public double getCreditAmount() {
        return this.creditAmount;
    }

    public double getDebitAmount() {
        return this.debitAmount;
    }

    public String getFarmerCode() {
        return this.farmerCode;
    }

    public int getFarmerId() {
        return this.farmerId;
    }

    public String getFarmerName() {
        return this.farmerName;
    }

    public int getSupplierId() {
        return this.supplierId;
    }

    public int getSupplierLocalId() {
        return this.supplierLocalId;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setFarmerCode(String farmerCode) {
        this.farmerCode = farmerCode;
    }

    public void setFarmerId(int farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierLocalId(int supplierLocalId) {
        this.supplierLocalId = supplierLocalId;
    }

    // Ledger entries are never synced individually, so they always count as synced.
    @Override
    public boolean isSynced() {
        return true;
    }

    /**
     * Discards the flag, so any attempt to mark this entry unsynced has no effect and isSynced
     * keeps returning true.
     */
    @Override
    public void setSynced(boolean synced) {
    }
}
