/*
 * Maps disbursement delivery models and DTOs by copying fields one by one, for single objects and
 * for lists. Model-to-DTO conversion is a plain copy. DTO-to-model conversion copies the fields
 * and then runs the ledger hook from DisbursementDeliveryMapper, which can replace the copied
 * UserLedger_id and SupplierLedger_id with row ids looked up by ledger id. The list methods
 * delegate to the single-object ones, so each element gets the same treatment, hook included.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields. The database access used by the hook comes through the superclass's
 * getmDbHelper().
 */
public class DisbursementDeliveryMapperImpl extends DisbursementDeliveryMapper {

    /**
     * Every value is copied unconditionally, and no lookup runs on this path, so it never touches
     * the database.
     */
    @Override
    public DisbursementDeliveryDTO mapToDTO(DisbursementDelivery disbursementDelivery) {
        // A null model maps to null and no DTO is created.
        if ( disbursementDelivery == null ) {
            return null;
        }

        DisbursementDeliveryDTO disbursementDeliveryDTO = new DisbursementDeliveryDTO();

        // The model's _id is exposed as DisbursementDeliveryLocal_Id, while the ledger row ids
        // keep their own fields further down.
        disbursementDeliveryDTO.setDisbursementDeliveryLocal_Id( disbursementDelivery.get_id() );
        disbursementDeliveryDTO.setLastModifiedDate( disbursementDelivery.getLastModifiedDate() );
        disbursementDeliveryDTO.setLastModifiedBy( disbursementDelivery.getLastModifiedBy() );
        disbursementDeliveryDTO.setCreatedBy( disbursementDelivery.getCreatedBy() );
        disbursementDeliveryDTO.setCreatedDate( disbursementDelivery.getCreatedDate() );
        disbursementDeliveryDTO.setActive( disbursementDelivery.isActive() );
        disbursementDeliveryDTO.setUserLedgerId( disbursementDelivery.getUserLedgerId() );
        disbursementDeliveryDTO.setSupplierLedgerId( disbursementDelivery.getSupplierLedgerId() );
        disbursementDeliveryDTO.setTransactionId( disbursementDelivery.getTransactionId() );
        disbursementDeliveryDTO.setTransactionDate( disbursementDelivery.getTransactionDate() );
        disbursementDeliveryDTO.setFailureReason( disbursementDelivery.getFailureReason() );
        disbursementDeliveryDTO.setDeliveryStatusId( disbursementDelivery.getDeliveryStatusId() );
        disbursementDeliveryDTO.setDeliveryComments( disbursementDelivery.getDeliveryComments() );
        disbursementDeliveryDTO.setSynced( disbursementDelivery.isSynced() );
        disbursementDeliveryDTO.setDisbursementDeliveryId( disbursementDelivery.getDisbursementDeliveryId() );
        disbursementDeliveryDTO.setClientId( disbursementDelivery.getClientId() );
        disbursementDeliveryDTO.setUserLedger_id( disbursementDelivery.getUserLedger_id() );
        disbursementDeliveryDTO.setSupplierLedger_id( disbursementDelivery.getSupplierLedger_id() );
        disbursementDeliveryDTO.setDisbursementDetailsId( disbursementDelivery.getDisbursementDetailsId() );

        return disbursementDeliveryDTO;
    }

    /**
     * DisbursementDeliveryLocal_Id is not read back, so the model's _id stays at its constructor
     * value.
     */
    @Override
    public DisbursementDelivery mapToModel(DisbursementDeliveryDTO disbursementDeliveryDTO) {
        if ( disbursementDeliveryDTO == null ) {
            return null;
        }

        DisbursementDelivery disbursementDelivery = new DisbursementDelivery();

        disbursementDelivery.setLastModifiedDate( disbursementDeliveryDTO.getLastModifiedDate() );
        // The four guarded values, LastModifiedBy, CreatedBy, Active and Synced, are skipped when
        // null, so the model keeps its defaults for them. All other fields are copied even when
        // null.
        if ( disbursementDeliveryDTO.getLastModifiedBy() != null ) {
            disbursementDelivery.setLastModifiedBy( disbursementDeliveryDTO.getLastModifiedBy() );
        }
        if ( disbursementDeliveryDTO.getCreatedBy() != null ) {
            disbursementDelivery.setCreatedBy( disbursementDeliveryDTO.getCreatedBy() );
        }
        disbursementDelivery.setCreatedDate( disbursementDeliveryDTO.getCreatedDate() );
        if ( disbursementDeliveryDTO.getActive() != null ) {
            disbursementDelivery.setActive( disbursementDeliveryDTO.getActive() );
        }
        disbursementDelivery.setUserLedgerId( disbursementDeliveryDTO.getUserLedgerId() );
        disbursementDelivery.setSupplierLedgerId( disbursementDeliveryDTO.getSupplierLedgerId() );
        disbursementDelivery.setTransactionId( disbursementDeliveryDTO.getTransactionId() );
        disbursementDelivery.setTransactionDate( disbursementDeliveryDTO.getTransactionDate() );
        disbursementDelivery.setDeliveryStatusId( disbursementDeliveryDTO.getDeliveryStatusId() );
        disbursementDelivery.setDeliveryComments( disbursementDeliveryDTO.getDeliveryComments() );
        disbursementDelivery.setFailureReason( disbursementDeliveryDTO.getFailureReason() );
        if ( disbursementDeliveryDTO.getSynced() != null ) {
            disbursementDelivery.setSynced( disbursementDeliveryDTO.getSynced() );
        }
        disbursementDelivery.setDisbursementDeliveryId( disbursementDeliveryDTO.getDisbursementDeliveryId() );
        disbursementDelivery.setClientId( disbursementDeliveryDTO.getClientId() );
        // These copied row ids are provisional: the hook below replaces either one when its ledger
        // id resolves to a stored ledger.
        disbursementDelivery.setUserLedger_id( disbursementDeliveryDTO.getUserLedger_id() );
        disbursementDelivery.setSupplierLedger_id( disbursementDeliveryDTO.getSupplierLedger_id() );
        disbursementDelivery.setDisbursementDetailsId( disbursementDeliveryDTO.getDisbursementDetailsId() );

        // Must stay after the copies above. The hook overwrites UserLedger_id and
        // SupplierLedger_id, and if it ran first those copies would undo its lookups. For example,
        // a DTO with UserLedger_id 3 whose UserLedgerId matches ledger row 9 ends with
        // UserLedger_id 9.
        calledWithSourceAndTarget( disbursementDeliveryDTO, disbursementDelivery );

        return disbursementDelivery;
    }

    /**
     * A null list maps to null. Otherwise the order and length are kept, and a null element
     * becomes a null entry.
     */
    @Override
    public List<DisbursementDeliveryDTO> mapToDTO(List<DisbursementDelivery> disbursementDelivery) {
        if ( disbursementDelivery == null ) {
            return null;
        }

        // Presized to the input length, since each element adds exactly one entry.
        List<DisbursementDeliveryDTO> list = new ArrayList<DisbursementDeliveryDTO>( disbursementDelivery.size() );
        for ( DisbursementDelivery disbursementDelivery1 : disbursementDelivery ) {
            list.add( mapToDTO( disbursementDelivery1 ) );
        }

        return list;
    }

    /**
     * Each DTO runs through the single-object mapToModel, so a list of n DTOs can cost up to 2n
     * ledger lookups.
     */
    @Override
    public List<DisbursementDelivery> mapToModel(List<DisbursementDeliveryDTO> disbursementDelivery) {
        if ( disbursementDelivery == null ) {
            return null;
        }

        List<DisbursementDelivery> list = new ArrayList<DisbursementDelivery>( disbursementDelivery.size() );
        for ( DisbursementDeliveryDTO disbursementDeliveryDTO : disbursementDelivery ) {
            list.add( mapToModel( disbursementDeliveryDTO ) );
        }

        return list;
    }
}
