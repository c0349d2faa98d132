/*
 * Holds one lookup entry's ids, codes, names and values in nullable fields. The
 * CompanyLookupValuesDTO mapper reads them through the getters and sets them through the setters,
 * alongside BaseDTO's fields.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Non-private fields and accessors are both mapped, and each field name is the exact JSON key,
 * including the underscore in eng_values.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CompanyLookupValuesDTO extends BaseDTO {

    /**
     * All codes, names and values are strings. Only lookupValueId and companyId hold numbers, and
     * both are Integer so they can be null.
     */
    public String values;
    public Integer lookupValueId;
    public String eng_values;
    public String tableName;
    public String shortCode;
    public Integer companyId;
    public String longCodeTrn;
    public String shortCodeTrn;
    public String tableNameTrn;
    public String longCode;
    public String valuesTrn;


    public Integer getCompanyId() {
        return companyId;
    }

    public String getEng_values() {
        return eng_values;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getLongCodeTrn() {
        return longCodeTrn;
    }

    public Integer getLookupValueId() {
        return lookupValueId;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getShortCodeTrn() {
        return shortCodeTrn;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTableNameTrn() {
        return tableNameTrn;
    }

    public String getValues() {
        return values;
    }

    public String getValuesTrn() {
        return valuesTrn;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    /**
     * The accessor names keep the underscore from eng_values. The mapper calls setEng_values and
     * getEng_values by those exact names, so renaming them breaks mapping of that key.
     */
    public void setEng_values(String eng_values) {
        this.eng_values = eng_values;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setLongCodeTrn(String longCodeTrn) {
        this.longCodeTrn = longCodeTrn;
    }

    public void setLookupValueId(Integer lookupValueId) {
        this.lookupValueId = lookupValueId;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public void setShortCodeTrn(String shortCodeTrn) {
        this.shortCodeTrn = shortCodeTrn;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableNameTrn(String tableNameTrn) {
        this.tableNameTrn = tableNameTrn;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public void setValuesTrn(String valuesTrn) {
        this.valuesTrn = valuesTrn;
    }
}
