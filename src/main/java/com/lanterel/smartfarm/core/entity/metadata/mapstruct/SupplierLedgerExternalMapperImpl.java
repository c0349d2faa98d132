/*
 * Fills in the supplier ledger conversions declared by SupplierLedgerExternalMapper by copying
 * each field explicitly, then finishes each single-entry conversion with the parent's lookup hook.
 * The list conversion sends each element through the single-entry DTO-to-model method, so each
 * element costs its own supplier lookup.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SupplierLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.SupplierLedger;

import java.util.ArrayList;
import java.util.List;

public class SupplierLedgerExternalMapperImpl extends SupplierLedgerExternalMapper {

    /**
     * Builds a new DTO from a ledger row, or returns null for a null row. The DTO's supplierId and
     * elnoTorHarvestId start as the row's own values and are replaced only when the hook finds a
     * matching supplier or harvest.
     */
    @Override
    public SupplierLedgerDTO mapToDTO(SupplierLedger supplierLedger) {
        if ( supplierLedger == null ) {
            return null;
        }

        SupplierLedgerDTO supplierLedgerDTO = new SupplierLedgerDTO();

        // The row's local _id travels in supplierLedgerLocal_Id. mapToModel never reads it back,
        // so a model rebuilt from this DTO carries no _id from this mapper.
        supplierLedgerDTO.setSupplierLedgerLocal_Id( supplierLedger.get_id() );
        supplierLedgerDTO.setLastModifiedDate( supplierLedger.getLastModifiedDate() );
        supplierLedgerDTO.setLastModifiedBy( supplierLedger.getLastModifiedBy() );
        supplierLedgerDTO.setCreatedBy( supplierLedger.getCreatedBy() );
        supplierLedgerDTO.setCreatedDate( supplierLedger.getCreatedDate() );
        supplierLedgerDTO.setActive( supplierLedger.isActive() );
        supplierLedgerDTO.setPaymentModeId( supplierLedger.getPaymentModeId() );
        supplierLedgerDTO.setUserLedger_id( supplierLedger.getUserLedger_id() );
        supplierLedgerDTO.setSynced( supplierLedger.isSynced() );
        supplierLedgerDTO.setSupplierLedgerId( supplierLedger.getSupplierLedgerId() );
        supplierLedgerDTO.setSupplierId( supplierLedger.getSupplierId() );
        supplierLedgerDTO.setItemId( supplierLedger.getItemId() );
        supplierLedgerDTO.setQuantity( supplierLedger.getQuantity() );
        supplierLedgerDTO.setElnoTorHarvestId( supplierLedger.getElnoTorHarvestId() );
        supplierLedgerDTO.setMoneyTypeId( supplierLedger.getMoneyTypeId() );
        supplierLedgerDTO.setSignatureCaptured( supplierLedger.isSignatureCaptured() );
        supplierLedgerDTO.setClientId( supplierLedger.getClientId() );
        supplierLedgerDTO.setDisbursementDetailsId( supplierLedger.getDisbursementDetailsId() );
        supplierLedgerDTO.setDebitAmount( supplierLedger.getDebitAmount() );
        supplierLedgerDTO.setCreditAmount( supplierLedger.getCreditAmount() );
        supplierLedgerDTO.setLedgerHeadId( supplierLedger.getLedgerHeadId() );
        // Both harvest fields are copied. elnoTorHarvest_Id is the local row id that the hook
        // matches against the harvest table's _id, while elnoTorHarvestId is the value the hook
        // may overwrite.
        supplierLedgerDTO.setElnoTorHarvest_Id( supplierLedger.getElnoTorHarvest_Id() );
        supplierLedgerDTO.setFchTransactionNumber( supplierLedger.getFchTransactionNumber() );

        // Must stay after the field copies, because it overwrites the supplierId and
        // elnoTorHarvestId set above with values resolved from local rows.
        calledWithSourceAndTarget(supplierLedger, supplierLedgerDTO);

        return supplierLedgerDTO;
    }

    /**
     * Builds a new ledger row from a DTO, or returns null for a null DTO. Boxed values that may be
     * null are passed on only when present, so a null in the DTO leaves the new row's default in
     * place.
     */
    @Override
    public SupplierLedger mapToModel(SupplierLedgerDTO supplierLedgerDTO) {
        if ( supplierLedgerDTO == null ) {
            return null;
        }

        SupplierLedger supplierLedger = new SupplierLedger();

        supplierLedger.setLastModifiedDate( supplierLedgerDTO.getLastModifiedDate() );
        if ( supplierLedgerDTO.getLastModifiedBy() != null ) {
            supplierLedger.setLastModifiedBy( supplierLedgerDTO.getLastModifiedBy() );
        }
        if ( supplierLedgerDTO.getCreatedBy() != null ) {
            supplierLedger.setCreatedBy( supplierLedgerDTO.getCreatedBy() );
        }
        supplierLedger.setCreatedDate( supplierLedgerDTO.getCreatedDate() );
        if ( supplierLedgerDTO.getActive() != null ) {
            supplierLedger.setActive( supplierLedgerDTO.getActive() );
        }
        supplierLedger.setPaymentModeId( supplierLedgerDTO.getPaymentModeId() );
        supplierLedger.setElnoTorHarvest_Id( supplierLedgerDTO.getElnoTorHarvest_Id() );
        supplierLedger.setSupplierLedgerId( supplierLedgerDTO.getSupplierLedgerId() );
        // supplierId is copied as given, while supplier_id is filled only by the hook below, and
        // only if a local supplier with that code exists.
        supplierLedger.setSupplierId( supplierLedgerDTO.getSupplierId() );
        supplierLedger.setItemId( supplierLedgerDTO.getItemId() );
        if ( supplierLedgerDTO.getQuantity() != null ) {
            supplierLedger.setQuantity( supplierLedgerDTO.getQuantity() );
        }
        supplierLedger.setElnoTorHarvestId( supplierLedgerDTO.getElnoTorHarvestId() );
        supplierLedger.setMoneyTypeId( supplierLedgerDTO.getMoneyTypeId() );
        if ( supplierLedgerDTO.getSignatureCaptured() != null ) {
            supplierLedger.setSignatureCaptured( supplierLedgerDTO.getSignatureCaptured() );
        }
        supplierLedger.setClientId( supplierLedgerDTO.getClientId() );
        supplierLedger.setDisbursementDetailsId( supplierLedgerDTO.getDisbursementDetailsId() );
        if ( supplierLedgerDTO.getSynced() != null ) {
            supplierLedger.setSynced( supplierLedgerDTO.getSynced() );
        }
        supplierLedger.setUserLedger_id( supplierLedgerDTO.getUserLedger_id() );
        if ( supplierLedgerDTO.getDebitAmount() != null ) {
            supplierLedger.setDebitAmount( supplierLedgerDTO.getDebitAmount() );
        }
        if ( supplierLedgerDTO.getCreditAmount() != null ) {
            supplierLedger.setCreditAmount( supplierLedgerDTO.getCreditAmount() );
        }
        supplierLedger.setLedgerHeadId( supplierLedgerDTO.getLedgerHeadId() );
        supplierLedger.setFchTransactionNumber( supplierLedgerDTO.getFchTransactionNumber() );

        // Adds supplier_id, the one reference not copied above, by looking up the DTO's supplierId
        // code; if no supplier matches, the row is returned without it.
        calledWithSourceAndTarget(supplierLedgerDTO, supplierLedger);

        return supplierLedger;
    }

    /**
     * Returns null for a null list, and otherwise a list presized to the input with the same
     * order. A null element becomes a null entry because the single-entry method returns null for
     * it.
     */
    @Override
    public List<SupplierLedger> mapToModel(List<SupplierLedgerDTO> supplierLedgerDTO) {
        if ( supplierLedgerDTO == null ) {
            return null;
        }

        List<SupplierLedger> list = new ArrayList<SupplierLedger>( supplierLedgerDTO.size() );
        for ( SupplierLedgerDTO supplierLedgerDTO1 : supplierLedgerDTO ) {
            list.add( mapToModel( supplierLedgerDTO1 ) );
        }

        return list;
    }
}
