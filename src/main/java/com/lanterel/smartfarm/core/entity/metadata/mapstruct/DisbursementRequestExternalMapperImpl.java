/*
 * Copies disbursement request fields between model and DTO by hand. It then calls the supplier
 * hooks from DisbursementRequestExternalMapper in both directions, which line up the supplier code
 * in the DTO with the supplier row id on the model. List conversion exists only toward the model,
 * and it runs the single-object mapToModel for each element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields. Supplier lookups go through the static EntityQueries calls in the superclass
 * hooks.
 */
public class DisbursementRequestExternalMapperImpl extends DisbursementRequestExternalMapper {

    /**
     * Copies every field, nulls included, and then lets the hook correct SupplierId.
     */
    @Override
    public DisbursementRequestDTO mapToDTO(DisbursementRequest disbursementRequest) {
        // A null model returns null before any supplier lookup.
        if ( disbursementRequest == null ) {
            return null;
        }

        DisbursementRequestDTO disbursementRequestDTO = new DisbursementRequestDTO();

        disbursementRequestDTO.setLastModifiedDate( disbursementRequest.getLastModifiedDate() );
        disbursementRequestDTO.setLastModifiedBy( disbursementRequest.getLastModifiedBy() );
        disbursementRequestDTO.setCreatedBy( disbursementRequest.getCreatedBy() );
        disbursementRequestDTO.setCreatedDate( disbursementRequest.getCreatedDate() );
        disbursementRequestDTO.setActive( disbursementRequest.isActive() );
        disbursementRequestDTO.setDisbursementRequestId( disbursementRequest.getDisbursementRequestId() );
        disbursementRequestDTO.setClientId( disbursementRequest.getClientId() );
        // Provisional value: the hook below overwrites it whenever the model's Supplier_id
        // resolves to a supplier.
        disbursementRequestDTO.setSupplierId( disbursementRequest.getSupplierId() );
        disbursementRequestDTO.setUserId( disbursementRequest.getUserId() );
        disbursementRequestDTO.setGeoId( disbursementRequest.getGeoId() );
        disbursementRequestDTO.setRequestedQuantity( disbursementRequest.getRequestedQuantity() );
        disbursementRequestDTO.setRequestedUnitId( disbursementRequest.getRequestedUnitId() );
        disbursementRequestDTO.setRequestedAmount( disbursementRequest.getRequestedAmount() );
        disbursementRequestDTO.setApprovedQuantity( disbursementRequest.getApprovedQuantity() );
        disbursementRequestDTO.setApprovedAmount( disbursementRequest.getApprovedAmount() );
        disbursementRequestDTO.setApprovedUnitId( disbursementRequest.getApprovedUnitId() );
        disbursementRequestDTO.setItemTypeId( disbursementRequest.getItemTypeId() );
        disbursementRequestDTO.setMoneyTypeId( disbursementRequest.getMoneyTypeId() );
        disbursementRequestDTO.setDisbursementTypeId( disbursementRequest.getDisbursementTypeId() );
        disbursementRequestDTO.setComments( disbursementRequest.getComments() );
        disbursementRequestDTO.setRejectedReason( disbursementRequest.getRejectedReason() );
        disbursementRequestDTO.setStatusId( disbursementRequest.getStatusId() );
        disbursementRequestDTO.setActionedBy( disbursementRequest.getActionedBy() );
        disbursementRequestDTO.setSynced( disbursementRequest.isSynced() );
        disbursementRequestDTO.setDisbursementDetailsId( disbursementRequest.getDisbursementDetailsId() );
        disbursementRequestDTO.setDeliveryStatusId( disbursementRequest.getDeliveryStatusId() );

        // Runs after the copies so the code found from Supplier_id wins over the SupplierId copied
        // above. For example, Supplier_id 7 with a matching supplier gives the DTO that supplier's
        // SupplierId, while with no supplier at row 7 the copied value stays.
        calledWithSourceAndTarget( disbursementRequest, disbursementRequestDTO );

        return disbursementRequestDTO;
    }

    /**
     * Builds a fresh model. The DTO carries no row id for the request itself, so _id is left at
     * its constructor value.
     */
    @Override
    public DisbursementRequest mapToModel(DisbursementRequestDTO disbursementRequestDTO) {
        if ( disbursementRequestDTO == null ) {
            return null;
        }

        DisbursementRequest disbursementRequest = new DisbursementRequest();

        disbursementRequest.setLastModifiedDate( disbursementRequestDTO.getLastModifiedDate() );
        // LastModifiedBy, CreatedBy, Active and Synced are set only when non-null, so a DTO that
        // omits them keeps the model's defaults. All other fields are copied even when null.
        if ( disbursementRequestDTO.getLastModifiedBy() != null ) {
            disbursementRequest.setLastModifiedBy( disbursementRequestDTO.getLastModifiedBy() );
        }
        if ( disbursementRequestDTO.getCreatedBy() != null ) {
            disbursementRequest.setCreatedBy( disbursementRequestDTO.getCreatedBy() );
        }
        disbursementRequest.setCreatedDate( disbursementRequestDTO.getCreatedDate() );
        if ( disbursementRequestDTO.getActive() != null ) {
            disbursementRequest.setActive( disbursementRequestDTO.getActive() );
        }
        disbursementRequest.setDisbursementRequestId( disbursementRequestDTO.getDisbursementRequestId() );
        disbursementRequest.setClientId( disbursementRequestDTO.getClientId() );
        // Only the supplier code is copied here. The row id Supplier_id is set by the hook call
        // below.
        disbursementRequest.setSupplierId( disbursementRequestDTO.getSupplierId() );
        disbursementRequest.setUserId( disbursementRequestDTO.getUserId() );
        disbursementRequest.setGeoId( disbursementRequestDTO.getGeoId() );
        disbursementRequest.setRequestedQuantity( disbursementRequestDTO.getRequestedQuantity() );
        disbursementRequest.setRequestedAmount( disbursementRequestDTO.getRequestedAmount() );
        disbursementRequest.setApprovedQuantity( disbursementRequestDTO.getApprovedQuantity() );
        disbursementRequest.setApprovedAmount( disbursementRequestDTO.getApprovedAmount() );
        disbursementRequest.setItemTypeId( disbursementRequestDTO.getItemTypeId() );
        disbursementRequest.setDisbursementTypeId( disbursementRequestDTO.getDisbursementTypeId() );
        disbursementRequest.setComments( disbursementRequestDTO.getComments() );
        disbursementRequest.setRejectedReason( disbursementRequestDTO.getRejectedReason() );
        disbursementRequest.setStatusId( disbursementRequestDTO.getStatusId() );
        disbursementRequest.setActionedBy( disbursementRequestDTO.getActionedBy() );
        if ( disbursementRequestDTO.getSynced() != null ) {
            disbursementRequest.setSynced( disbursementRequestDTO.getSynced() );
        }
        disbursementRequest.setRequestedUnitId( disbursementRequestDTO.getRequestedUnitId() );
        disbursementRequest.setApprovedUnitId( disbursementRequestDTO.getApprovedUnitId() );
        disbursementRequest.setMoneyTypeId( disbursementRequestDTO.getMoneyTypeId() );
        disbursementRequest.setDisbursementDetailsId( disbursementRequestDTO.getDisbursementDetailsId() );
        disbursementRequest.setDeliveryStatusId( disbursementRequestDTO.getDeliveryStatusId() );

        // Sets Supplier_id, which none of the copies above write, from the supplier whose code
        // matches the DTO's SupplierId. With no match, Supplier_id keeps its default.
        calledWithSourceAndTarget( disbursementRequestDTO, disbursementRequest );

        return disbursementRequest;
    }

    /**
     * A null list maps to null and an empty list to an empty one. Otherwise order and size are
     * kept, a null element becomes a null entry, and each element costs one supplier lookup.
     */
    @Override
    public List<DisbursementRequest> mapToModel(List<DisbursementRequestDTO> disbursementRequestDTO) {
        if ( disbursementRequestDTO == null ) {
            return null;
        }

        // Presized to the input, since one model is added per DTO.
        List<DisbursementRequest> list = new ArrayList<DisbursementRequest>( disbursementRequestDTO.size() );
        for ( DisbursementRequestDTO disbursementRequestDTO1 : disbursementRequestDTO ) {
            list.add( mapToModel( disbursementRequestDTO1 ) );
        }

        return list;
    }
}
