/*
 * Base for expense mappers that declares both conversion directions and provides a hook that swaps
 * the DTO's elnoTorId and farmerId for the server ids of the linked local rows, read through
 * getmDbHelper().
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.List;

public abstract class ElnoTorExpensesMapper extends BaseMapper {

    public static final String TAG = "ElnoTorExpensesMapper";


    // Fills the server-side crop and farmer ids from the local row ids.
    public void calledWithSourceAndTarget(ElnoTorExpense sour, ElnoTorExpenseDTO dist) {
        // Does nothing when the source is null or elnoTor_id is not positive, so the DTO keeps its
        // copied ids.
        if (sour != null && sour.getElnoTor_id() > 0) {
            int elnoTor_id = sour.getElnoTor_id();
            if (elnoTor_id > 0) {
                // Any lookup failure is caught and ignored. If getElnoTorById throws, farmerId is
                // not looked up at all, and a null farmer also leaves the copied farmerId.
                try {
                    dist.setElnoTorId(getmDbHelper().getElnoTorById(elnoTor_id).getElnoTorId());
                    Farmers farmer = getmDbHelper().getFarmerById(sour.getFarmer_id());
                    if (farmer != null) {
                        dist.setFarmerId(farmer.getFarmerId());
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    public abstract ElnoTorExpenseDTO mapToDTO(ElnoTorExpense source);

    public abstract ElnoTorExpense mapToModel(ElnoTorExpenseDTO source);

    public abstract List<ElnoTorExpense> mapToModel(List<ElnoTorExpenseDTO> expenseList);


}
