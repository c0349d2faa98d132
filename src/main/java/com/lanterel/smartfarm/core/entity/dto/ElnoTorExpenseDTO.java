/*
 * Holds one expense record as a bean on top of BaseDTO, with public nullable fields and matching
 * getters and setters. The generated mapper reads and writes each property through these accessors
 * under a JSON key of the same name. A property left null is not written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * With this policy LoganSquare finds the non-private fields and their accessors, so no field needs
 * its own annotation.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorExpenseDTO extends BaseDTO {

    /**
     * Wrapper types let null mean the key was absent, which is different from 0, 0.0 or false.
     */
    public Double amount;
    public String clientId;
    /**
     * The date is kept as text, and nothing here parses it or checks its format.
     */
    public String expenseDate;
    /**
     * The setters store the list they are given, so later changes to the caller's list show up
     * here too.
     */
    public List<ExpenseLabourDTO> expenseLabours;
    public List<ExpenseMachineDTO> expenseMachines;
    public List<ExpenseMaterialDTO> expenseMaterial;
    public Integer expenseTypeId;
    public Integer elnoTorExpenseId;
    /**
     * elnoTorId and elnoTor_id are separate JSON keys, each read and written on its own.
     * Nothing in this class copies one into the other, and the same holds for farmerId and
     * farmer_id.
     */
    public Integer elnoTorId;
    public Integer elnoTor_id;
    public Integer farmerId;
    public Integer farmer_id;
    /**
     * Holds three states: null when the key was absent, otherwise true or false.
     */
    public Boolean synced;

    public Double getAmount() {
        return amount;
    }

    public String getClientId() {
        return clientId;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public List<ExpenseLabourDTO> getExpenseLabours() {
        return expenseLabours;
    }

    public List<ExpenseMachineDTO> getExpenseMachines() {
        return expenseMachines;
    }

    public List<ExpenseMaterialDTO> getExpenseMaterial() {
        return expenseMaterial;
    }

    public Integer getExpenseTypeId() {
        return expenseTypeId;
    }

    public Integer getElnoTorExpenseId() {
        return elnoTorExpenseId;
    }

    public Integer getElnoTorId() {
        return elnoTorId;
    }

    public Integer getElnoTor_id() {
        return elnoTor_id;
    }

    public Integer getFarmerId() {
        return farmerId;
    }

    public Integer getFarmer_id() {
        return farmer_id;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public void setExpenseLabours(List<ExpenseLabourDTO> expenseLabours) {
        this.expenseLabours = expenseLabours;
    }

    public void setExpenseMachines(List<ExpenseMachineDTO> expenseMachines) {
        this.expenseMachines = expenseMachines;
    }

    public void setExpenseMaterial(List<ExpenseMaterialDTO> expenseMaterial) {
        this.expenseMaterial = expenseMaterial;
    }

    public void setExpenseTypeId(Integer expenseTypeId) {
        this.expenseTypeId = expenseTypeId;
    }

    public void setElnoTorExpenseId(Integer elnoTorExpenseId) {
        this.elnoTorExpenseId = elnoTorExpenseId;
    }

    public void setElnoTorId(Integer elnoTorId) {
        this.elnoTorId = elnoTorId;
    }

    public void setElnoTor_id(Integer elnoTor_id) {
        this.elnoTor_id = elnoTor_id;
    }

    public void setFarmerId(Integer farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmer_id(Integer farmer_id) {
        this.farmer_id = farmer_id;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }
}
