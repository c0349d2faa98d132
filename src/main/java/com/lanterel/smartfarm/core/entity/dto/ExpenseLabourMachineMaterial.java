/*
 * Groups lists of labour, machine and material expense models into one holder. The fields are
 * public and can be read directly; the only methods are setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;

import java.util.List;

public class ExpenseLabourMachineMaterial {

    /**
     * The list is not copied on set, so later changes the caller makes to the list are seen
     * through this field.
     */
    public List<ExpenseLabour> expenseLabourList;
    public List<ExpenseMachine> expenseMachineList;
    public List<ExpenseMaterial> expenseMaterialList;



    public void setExpenseLabourList(List<ExpenseLabour> expenseLabourList) {
        this.expenseLabourList = expenseLabourList;
    }

    public void setExpenseMachineList(List<ExpenseMachine> expenseMachineList) {
        this.expenseMachineList = expenseMachineList;
    }

    public void setExpenseMaterialList(List<ExpenseMaterial> expenseMaterialList) {
        this.expenseMaterialList = expenseMaterialList;
    }

}
