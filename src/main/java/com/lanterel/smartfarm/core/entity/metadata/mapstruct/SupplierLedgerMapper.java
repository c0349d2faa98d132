/*
 * Declares the supplier ledger conversions between SupplierLedger rows and SupplierLedgerDTO
 * objects, and provides the lookup hooks a subclass calls after copying plain fields. Lookups go
 * through the helper returned by getmDbHelper(), and harvest rows are read with a
 * ContentTransactionStore built on that helper's appController.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import app.database.ContentTransactionStore;

import java.util.List;

public abstract class SupplierLedgerMapper extends BaseMapper {

    public abstract SupplierLedgerDTO mapToDTO(SupplierLedger supplierLedger);

    public abstract SupplierLedger mapToModel(SupplierLedgerDTO supplierLedgerDTO);

    /**
     * Sets supplier_id to the _id of the supplier found for the DTO's supplierId. The query is
     * made whenever source is non-null, and a miss leaves supplier_id untouched.
     */
    public void calledWithSourceAndTarget(SupplierLedgerDTO source, SupplierLedger supplierLedger) {

        if (source != null) {
            TransactionEntity supplier = getmDbHelper().getSupplier(source.getSupplierId());
            if (supplier != null) {
                supplierLedger.setSupplier_id(supplier.get_id());
            }
        }

    }

    public void calledWithSourceAndTarget(SupplierLedger source, SupplierLedgerDTO supplierLedgerDTO) {

        if (source != null) {

            // getSupplierByRowId takes the local supplier_id, so for row 5 holding code 30 the
            // DTO's supplierId becomes 30.
            Suppliers supplier = getmDbHelper().getSupplierByRowId(source.getSupplier_id());

            if (supplier != null) {
                supplierLedgerDTO.setSupplierId(supplier.getSupplierId());
            }

            final Integer elnoTorHarvest_Id_rowId = source.getElnoTorHarvest_Id();
            // The harvest is fetched by its _id only for positive row ids, and its
            // elnoTorHarvestId replaces the DTO's only when that id is positive.
            if (elnoTorHarvest_Id_rowId != null && elnoTorHarvest_Id_rowId > 0) {
                ElnoTorHarvests elnoTorHarvests = (ElnoTorHarvests) new ContentTransactionStore<>(getmDbHelper().appController).findFirstBy(ElnoTorHarvests.class, "_id", elnoTorHarvest_Id_rowId);
                if (elnoTorHarvests != null) {
                    if (elnoTorHarvests.getElnoTorHarvestId() != null && elnoTorHarvests.getElnoTorHarvestId() > 0) {
                        supplierLedgerDTO.setElnoTorHarvestId(elnoTorHarvests.getElnoTorHarvestId());
                    }
                }
            }

        }

    }

    public abstract List<SupplierLedger> mapToModel(List<SupplierLedgerDTO> supplierLedgerDTO);

}
