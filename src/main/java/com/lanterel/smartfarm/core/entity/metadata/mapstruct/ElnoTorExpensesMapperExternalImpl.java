/*
 * Field-by-field expense converter built on the EntityQueries hook. mapToDTO copies every field
 * and then lets the hook overwrite elnoTorId and farmerId with server ids. mapToModel copies ids
 * straight across and guards only some fields against null. The list method maps each DTO through
 * mapToModel.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorExpensesMapperExternalImpl
        extends ElnoTorExpensesMapperExternal {

    @Override
    public ElnoTorExpenseDTO mapToDTO(ElnoTorExpense source) {
        if (source == null) {
            return null;
        }

        ElnoTorExpenseDTO elnoTorExpenseDTO = new ElnoTorExpenseDTO();

        elnoTorExpenseDTO.setLastModifiedDate(source.getLastModifiedDate());
        elnoTorExpenseDTO.setLastModifiedBy(source.getLastModifiedBy());
        elnoTorExpenseDTO.setCreatedBy(source.getCreatedBy());
        elnoTorExpenseDTO.setCreatedDate(source.getCreatedDate());
        elnoTorExpenseDTO.setActive(source.isActive());
        elnoTorExpenseDTO.setExpenseTypeId(source.getExpenseTypeId());
        elnoTorExpenseDTO.setFarmerId(source.getFarmerId());
        elnoTorExpenseDTO.setElnoTorId(source.getElnoTorId());
        elnoTorExpenseDTO.setElnoTorExpenseId(source.getElnoTorExpenseId());
        elnoTorExpenseDTO.setSynced(source.isSynced());
        elnoTorExpenseDTO.setFarmer_id(source.getFarmer_id());
        // Example: a model with elnoTor_id 5 and farmer_id 3 has both copied here, and then the
        // hook sets the DTO's elnoTorId and farmerId from crop 5 and farmer 3. With elnoTor_id 0,
        // the copied elnoTorId and farmerId are kept.
        elnoTorExpenseDTO.setElnoTor_id(source.getElnoTor_id());
        elnoTorExpenseDTO.setExpenseDate(source.getExpenseDate());
        elnoTorExpenseDTO.setAmount(source.getAmount());
        elnoTorExpenseDTO.setClientId(source.getClientId());

        // This runs last, so the elnoTorId and farmerId looked up from the local ids replace
        // the values copied above. Moving it earlier would let those copies overwrite the lookup.
        calledWithSourceAndTarget(source, elnoTorExpenseDTO);

        return elnoTorExpenseDTO;

    }

    /**
     * Does not reverse the hook: elnoTorId and farmerId are taken from the DTO as given, so no
     * EntityQueries lookup happens on this path. Null input returns null.
     */
    @Override
    public ElnoTorExpense mapToModel(ElnoTorExpenseDTO source) {
        if (source == null) {
            return null;
        }

        ElnoTorExpense elnoTorExpense = new ElnoTorExpense();

        elnoTorExpense.setLastModifiedDate(source.getLastModifiedDate());
        if (source.getLastModifiedBy() != null) {
            elnoTorExpense.setLastModifiedBy(source.getLastModifiedBy());
        }
        if (source.getCreatedBy() != null) {
            elnoTorExpense.setCreatedBy(source.getCreatedBy());
        }
        elnoTorExpense.setCreatedDate(source.getCreatedDate());
        if (source.getActive() != null) {
            elnoTorExpense.setActive(source.getActive());
        }

        // The guarded fields keep the new model's default when the DTO holds null. These are
        // expenseTypeId here, the audit fields above, and the local ids and synced below.
        if (source.getExpenseTypeId() != null) {
            elnoTorExpense.setExpenseTypeId(source.getExpenseTypeId());
        }
        elnoTorExpense.setElnoTorExpenseId(source.getElnoTorExpenseId());
        elnoTorExpense.setFarmerId(source.getFarmerId());
        elnoTorExpense.setElnoTorId(source.getElnoTorId());

        if (source.getFarmer_id() != null) {
            elnoTorExpense.setFarmer_id(source.getFarmer_id());
        }
        if (source.getElnoTor_id() != null) {
            elnoTorExpense.setElnoTor_id(source.getElnoTor_id());
        }
        // expenseDate, amount and clientId take whatever value the DTO holds, null included, which
        // overwrites any model default.
        elnoTorExpense.setExpenseDate(source.getExpenseDate());
        elnoTorExpense.setAmount(source.getAmount());
        elnoTorExpense.setClientId(source.getClientId());


        if (source.getSynced() != null) {
            elnoTorExpense.setSynced(source.getSynced());
        }


        return elnoTorExpense;

    }

    /**
     * Null gives null. Otherwise the result has one entry per DTO in the same order, and a null
     * DTO gives a null entry.
     */
    @Override
    public List<ElnoTorExpense> mapToModel(List<ElnoTorExpenseDTO> expenseList) {
        if (expenseList == null) {
            return null;
        }

        List<ElnoTorExpense> list = new ArrayList<ElnoTorExpense>(expenseList.size());

        for (ElnoTorExpenseDTO elnoTorExpenseDTO : expenseList) {
            list.add(mapToModel(elnoTorExpenseDTO));
        }

        return list;

    }


}
