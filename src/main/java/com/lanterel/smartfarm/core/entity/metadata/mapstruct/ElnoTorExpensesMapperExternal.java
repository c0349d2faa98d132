/*
 * Gives expense mappers a hook that replaces the DTO's elnoTorId and farmerId with ids found by
 * static EntityQueries lookups of the local elnoTor_id and farmer_id. The conversion methods are
 * left to subclasses.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import app.database.EntityQueries;

import java.util.List;

/**
 * This matches ElnoTorExpensesMapper, except that local ids are resolved through EntityQueries
 * instead of the database helper.
 */
public abstract class ElnoTorExpensesMapperExternal
        extends BaseMapper {

    public static final String TAG = "ElnoTorExpensesMapperExternal";


    // Fills the server-side crop and farmer ids from the local row ids.
    public void calledWithSourceAndTarget(ElnoTorExpense sour, ElnoTorExpenseDTO dist) {
        // Skipped entirely for a null source or a zero or negative elnoTor_id, which leaves the
        // copied ids unchanged.
        if (sour != null && sour.getElnoTor_id() > 0) {
            int elnoTor_id = sour.getElnoTor_id();
            if (elnoTor_id > 0) {
                // A null crop result throws on the chained getter and is swallowed, so farmerId is
                // not looked up. A null farmer record leaves farmerId as copied.
                try {
                    dist.setElnoTorId(EntityQueries.findCropByEntityId(elnoTor_id).getElnoTorId());
                    Farmers farmer = EntityQueries.findFarmerRecord(sour.getFarmer_id());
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
