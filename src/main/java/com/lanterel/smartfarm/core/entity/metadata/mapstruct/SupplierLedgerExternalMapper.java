/*
 * Converts supplier ledger entries between SupplierLedger rows and SupplierLedgerDTO objects, and
 * leaves the abstract conversions to a subclass. The reference lookups are done here through the
 * static EntityQueries helpers. The implementing subclass copies plain fields first and then calls
 * the matching calledWithSourceAndTarget overload, so the looked-up identifiers replace the copied
 * ones.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;
import com.lanterel.smartfarm.core.entity.models.Suppliers;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import app.database.ContentEntityStore;
import app.database.EntityQueries;

import java.util.List;

public abstract class SupplierLedgerExternalMapper extends BaseMapper {

    public abstract SupplierLedgerDTO mapToDTO(SupplierLedger supplierLedger);

    public abstract SupplierLedger mapToModel(SupplierLedgerDTO supplierLedgerDTO);

    /**
     * Turns the DTO's supplierId code into the _id of the matching local supplier row. The lookup
     * runs whenever source is non-null, and with no match supplier_id keeps its previous value.
     */
    public void calledWithSourceAndTarget(SupplierLedgerDTO source, SupplierLedger supplierLedger) {

        if (source != null) {
            TransactionEntity supplier = EntityQueries.findSupplierByCode(source.getSupplierId());
            if (supplier != null) {
                supplierLedger.setSupplier_id(supplier.get_id());
            }
        }

    }

    /**
     * Maps the stored supplier_id row back to its supplierId code. For example, row 7 holding code
     * 42 gives the DTO supplierId 42; with no matching row the DTO keeps its copied value.
     */
    public void calledWithSourceAndTarget(SupplierLedger source, SupplierLedgerDTO supplierLedgerDTO) {

        if (source != null) {

            Suppliers supplier = EntityQueries.findSupplier(source.getSupplier_id());

            if (supplier != null) {
                supplierLedgerDTO.setSupplierId(supplier.getSupplierId());
            }

            final Integer elnoTorHarvest_Id_rowId = source.getElnoTorHarvest_Id();
            // A null or non-positive row id skips the harvest query, and a found harvest's id is
            // used only when it is positive; otherwise the DTO's elnoTorHarvestId stays as copied.
            if (elnoTorHarvest_Id_rowId != null && elnoTorHarvest_Id_rowId > 0) {
                ElnoTorHarvests elnoTorHarvests = (ElnoTorHarvests) new ContentEntityStore<>(EntityQueries.appController).findFirstBy(ElnoTorHarvests.class, "_id", elnoTorHarvest_Id_rowId);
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
