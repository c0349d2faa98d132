/*
 * Table row for an additional charge configuration. Each field is bound to the column named by its
 * constant. The fields are boxed types, so a value that is absent stays null instead of becoming
 * 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "AdditionalChargeConfiguration")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdditionalChargeConfiguration extends BaseEntity {

    public static final String TC_ADDITIONAL_CHARGES_ID = "AdditionalChargeId";
    public static final String TC_NAME = "Name";
    public static final String TC_COMPANY_ID = "CompanyId";
    public static final String TC_TRANSACTION_TYPE_ID = "TransactionTypeId";

    /**
     * Primary key and unique. Being an Integer, it is null on an object that has not been given an
     * id.
     */
    @Column(name = TC_ADDITIONAL_CHARGES_ID, dataType = "integer", primaryKey = true, unique = true)
    public Integer additionalChargeId;
    @Column(name = TC_NAME, dataType = "text")
    public String name;
    /**
     * Only the column name is capitalised here. The JSON key for the same value is "companyId".
     */
    @Column(name = TC_COMPANY_ID, dataType = "integer")
    public Integer companyId;
    /**
     * Nullable like the other ids; the JSON mapper omits it from output while it is null.
     */
    @Column(name = TC_TRANSACTION_TYPE_ID, dataType = "integer")
    public Integer transactionTypeId;

    public Integer getAdditionalChargeId() {
        return this.additionalChargeId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public String getName() {
        return this.name;
    }

    public Integer getTransactionTypeId() {
        return this.transactionTypeId;
    }

    public void setAdditionalChargeId(Integer additionalChargeId) {
        this.additionalChargeId = additionalChargeId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTransactionTypeId(Integer transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }
}
