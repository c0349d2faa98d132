/*
 * Concrete expense converter that uses its parent's database-helper hook. Converting to a DTO
 * copies all fifteen fields, and then the hook may replace elnoTorId and farmerId. Converting back
 * copies fields directly, puts null guards on some of them and calls no hook. The list overload
 * delegates to the single-object method for each element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorExpenseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorExpense;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorExpensesMapperImpl
        extends ElnoTorExpensesMapper {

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
        // The farmerId and elnoTorId copied here are provisional. They survive only when the hook
        // finds no positive elnoTor_id, when its lookup throws, or, for farmerId, when it gets no
        // farmer back.
        elnoTorExpenseDTO.setFarmerId(source.getFarmerId());
        elnoTorExpenseDTO.setElnoTorId(source.getElnoTorId());
        elnoTorExpenseDTO.setElnoTorExpenseId(source.getElnoTorExpenseId());
        elnoTorExpenseDTO.setSynced(source.isSynced());
        elnoTorExpenseDTO.setFarmer_id(source.getFarmer_id());
        elnoTorExpenseDTO.setElnoTor_id(source.getElnoTor_id());
        elnoTorExpenseDTO.setExpenseDate(source.getExpenseDate());
        elnoTorExpenseDTO.setAmount(source.getAmount());
        elnoTorExpenseDTO.setClientId(source.getClientId());

        // This runs after the copies, so the looked-up elnoTorId and farmerId replace the
        // values set above. Calling it first would let those copies undo the lookup.
        calledWithSourceAndTarget(source, elnoTorExpenseDTO);

        return elnoTorExpenseDTO;

    }

    /**
     * A null DTO returns null. The server ids elnoTorId and farmerId are stored as received, while
     * the local ids farmer_id and elnoTor_id are stored only when non-null.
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
        // Example: active null and synced false in the DTO give a model with its default active
        // and synced false.
        if (source.getActive() != null) {
            elnoTorExpense.setActive(source.getActive());
        }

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
        // These three are copied unguarded, so the DTO's value always wins.
        elnoTorExpense.setExpenseDate(source.getExpenseDate());
        elnoTorExpense.setAmount(source.getAmount());
        elnoTorExpense.setClientId(source.getClientId());


        if (source.getSynced() != null) {
            elnoTorExpense.setSynced(source.getSynced());
        }


        return elnoTorExpense;

    }

    /**
     * A null list gives null, and an empty list gives an empty list. Each element goes through
     * mapToModel, which keeps the order and turns a null DTO into a null entry.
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
