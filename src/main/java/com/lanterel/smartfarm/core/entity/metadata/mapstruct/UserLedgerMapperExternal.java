/*
 * Declares user ledger conversions between UserLedger rows and UserLedgerDTO objects, with
 * supplier lookup hooks that call the static EntityQueries helpers rather than an instance helper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserLedger;

import app.database.EntityQueries;

import java.util.List;

public abstract class UserLedgerMapperExternal extends BaseMapper {

    public abstract UserLedgerDTO mapToDTO(UserLedger userLedger);

    public abstract UserLedger mapToModel(UserLedgerDTO userLedgerDTO);

    /**
     * Skips the lookup when source or its supplierId is null. A supplier found by that code
     * contributes its _id as supplier_id; otherwise supplier_id keeps its previous value.
     */
    public void calledWithSourceAndTarget(UserLedgerDTO source, UserLedger userLedger) {
        if (source != null && source.getSupplierId() != null) {
            TransactionEntity supplier = EntityQueries.findSupplierByCode(source.getSupplierId());
            if (supplier != null) {
                userLedger.setSupplier_id(supplier.get_id());
            }
        }

    }

    /**
     * For a non-null supplier_id, findSupplier returns the row whose supplierId code is written to
     * the DTO; with no such row the DTO is left as it was.
     */
    public void calledWithSourceAndTarget(UserLedger source, UserLedgerDTO userLedgerDTO) {
        if (source != null && source.getSupplier_id() != null) {
            Suppliers supplier = EntityQueries.findSupplier(source.getSupplier_id());

            if (supplier != null) {
                userLedgerDTO.setSupplierId(supplier.getSupplierId());
            }
        }
    }

    public abstract List<UserLedger> mapToModel(List<UserLedgerDTO> userLedgerDTO);

}
