/*
 * Plain holder for one charge's values: a configuration id, a chargeType as both number and
 * string, the charge per unit, credit, debit, a spinnerPosition and a total. It carries no table
 * or JSON annotations and does no arithmetic, so callers set and read every value themselves.
 */
package com.lanterel.smartfarm.core.entity.models;

public class AdditionalCharges {
    /**
     * This field name starts with a capital letter, unlike its accessor pair, so code that touches
     * the field directly must use this spelling. TotalCharges works the same way.
     */
    public Integer AdditionalChargeConfigurationId;
    public Integer chargeType;
    public String chargeTypeStr;
    public Double chargesPerUnit;
    public Double credit;
    public Double debit;
    public Integer spinnerPosition;
    /**
     * Every field is boxed, so an unset one is null. Unboxing it, as in double t =
     * getTotalCharges(), then throws NullPointerException.
     */
    public Double TotalCharges;

    public Integer getAdditionalChargeConfigurationId() {
        return this.AdditionalChargeConfigurationId;
    }

    public Integer getChargeType() {
        return this.chargeType;
    }

    public String getChargeTypeStr() {
        return this.chargeTypeStr;
    }

    public Double getChargesPerUnit() {
        return this.chargesPerUnit;
    }

    public Double getCredit() {
        return this.credit;
    }

    public Double getDebit() {
        return this.debit;
    }

    public Integer getSpinnerPosition() {
        return this.spinnerPosition;
    }

    public Double getTotalCharges() {
        return this.TotalCharges;
    }

    public void setAdditionalChargeConfigurationId(Integer additionalChargeConfigurationId) {
        this.AdditionalChargeConfigurationId = additionalChargeConfigurationId;
    }

    public void setChargeType(Integer chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeTypeStr(String chargeTypeStr) {
        this.chargeTypeStr = chargeTypeStr;
    }

    public void setChargesPerUnit(Double chargesPerUnit) {
        this.chargesPerUnit = chargesPerUnit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public void setDebit(Double debit) {
        this.debit = debit;
    }

    public void setSpinnerPosition(Integer spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
    }

    public void setTotalCharges(Double totalCharges) {
        this.TotalCharges = totalCharges;
    }
}
