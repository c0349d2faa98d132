/*
 * Declares user ledger conversions between UserLedger rows and UserLedgerDTO objects, and supplies
 * two hooks that translate the supplier reference through the helper from getmDbHelper().
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UserLedger;

import java.util.List;

public abstract class UserLedgerMapper extends BaseMapper {

    public abstract UserLedgerDTO mapToDTO(UserLedger userLedger);

    public abstract UserLedger mapToModel(UserLedgerDTO userLedgerDTO);

    /**
     * A null source or null supplierId skips the query entirely. Otherwise a matching supplier's
     * _id becomes supplier_id, and a miss leaves it unchanged.
     */
    public void calledWithSourceAndTarget(UserLedgerDTO source, UserLedger userLedger) {
        if (source != null && source.getSupplierId() != null) {
            TransactionEntity supplier = getmDbHelper().getSupplier(source.getSupplierId());
            if (supplier != null) {
                userLedger.setSupplier_id(supplier.get_id());
            }
        }

    }

    /**
     * Only a non-null supplier_id is looked up. If that row exists, its supplierId code replaces
     * the DTO's; for example, row 4 with code 12 gives 12.
     */
    public void calledWithSourceAndTarget(UserLedger source, UserLedgerDTO userLedgerDTO) {
        if (source != null && source.getSupplier_id() != null) {
            Suppliers supplier = getmDbHelper().getSupplierByRowId(source.getSupplier_id());
            if (supplier != null) {
                userLedgerDTO.setSupplierId(supplier.getSupplierId());
            }
        }

    }

    public abstract List<UserLedger> mapToModel(List<UserLedgerDTO> userLedgerDTO);

}
