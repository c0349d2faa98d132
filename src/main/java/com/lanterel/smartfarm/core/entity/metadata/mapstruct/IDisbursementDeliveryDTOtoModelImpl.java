/*
 * Copies disbursement delivery records field by field between the persistence model and its DTO,
 * in both directions, for single objects and for lists. The list methods loop over their
 * single-object counterparts, so each element goes through exactly the same field rules. The class
 * holds no fields, so one instance can serve any number of calls in any order. Copying to the DTO
 * is unconditional, while copying to the model skips four DTO values when they are null and leaves
 * the new model's own initial values in place.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok generates the public no-argument constructor, which reflective instantiation such as
 * MapStruct's Mappers.getMapper relies on.
 */
@lombok.NoArgsConstructor()
public class IDisbursementDeliveryDTOtoModelImpl implements com.lanterel.smartfarm.core.entity.metadata.mapstruct.IDisbursementDeliveryDTOtoModel {

  /**
   * Returns null for a null model; otherwise builds a fresh DTO and copies the audit, ledger,
   * transaction, delivery and id fields as they are, nulls included.
   */
  @Override
  public DisbursementDeliveryDTO mapToDTO(DisbursementDelivery disbursementDelivery) {
    if ( disbursementDelivery == null ) {
      return null;
    }

    DisbursementDeliveryDTO disbursementDeliveryDTO = new DisbursementDeliveryDTO();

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
    // Both the camel-case ledger ids and the underscore variants are copied; they are separate
    // properties, and neither is derived from the other here.
    disbursementDeliveryDTO.setUserLedger_id( disbursementDelivery.getUserLedger_id() );
    disbursementDeliveryDTO.setSupplierLedger_id( disbursementDelivery.getSupplierLedger_id() );
    disbursementDeliveryDTO.setDisbursementDetailsId( disbursementDelivery.getDisbursementDetailsId() );

    return disbursementDeliveryDTO;
  }

  /**
   * Returns null for a null DTO; otherwise fills a new model from the DTO's getters.
   */
  @Override
  public DisbursementDelivery mapToModel(DisbursementDeliveryDTO disbursementDeliveryDTO) {
    if ( disbursementDeliveryDTO == null ) {
      return null;
    }

    DisbursementDelivery disbursementDelivery = new DisbursementDelivery();

    disbursementDelivery.setLastModifiedDate( disbursementDeliveryDTO.getLastModifiedDate() );
    // A null lastModifiedBy, createdBy, active or synced is not copied. For example, a DTO with
    // active == null yields a model whose active value is whatever the model's no-argument
    // constructor leaves it as.
    if ( disbursementDeliveryDTO.getLastModifiedBy() != null ) {
      disbursementDelivery.setLastModifiedBy( disbursementDeliveryDTO.getLastModifiedBy() );
    }
    if ( disbursementDeliveryDTO.getCreatedBy() != null ) {
      disbursementDelivery.setCreatedBy( disbursementDeliveryDTO.getCreatedBy() );
    }
    // Dates, ids, comments and the failure reason have no guard, so a null in the DTO is written
    // into the model.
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
    disbursementDelivery.setUserLedger_id( disbursementDeliveryDTO.getUserLedger_id() );
    disbursementDelivery.setSupplierLedger_id( disbursementDeliveryDTO.getSupplierLedger_id() );
    disbursementDelivery.setDisbursementDetailsId( disbursementDeliveryDTO.getDisbursementDetailsId() );

    return disbursementDelivery;
  }

  /**
   * A null list gives null, and an empty list gives a new empty ArrayList. Each element goes
   * through mapToDTO(DisbursementDelivery), so order and size are kept and a null element becomes
   * a null entry: [a, null, b] maps to [dtoA, null, dtoB].
   */
  @Override
  public List<DisbursementDeliveryDTO> mapToDTO(List<DisbursementDelivery> disbursementDeliveryList) {
    if ( disbursementDeliveryList == null ) {
      return null;
    }

    // Presizing to the input size avoids growing the backing array during the loop.
    List<DisbursementDeliveryDTO> list = new ArrayList<DisbursementDeliveryDTO>( disbursementDeliveryList.size() );
    for ( DisbursementDelivery disbursementDelivery : disbursementDeliveryList ) {
      list.add( mapToDTO( disbursementDelivery ) );
    }

    return list;
  }

  /**
   * Mirrors the DTO-list overload: null gives null, and each element passes through
   * mapToModel(DisbursementDeliveryDTO) with its null guards, keeping order and null entries.
   */
  @Override
  public List<DisbursementDelivery> mapToModel(List<DisbursementDeliveryDTO> disbursementDeliveryDTOList) {
    if ( disbursementDeliveryDTOList == null ) {
      return null;
    }

    List<DisbursementDelivery> list = new ArrayList<DisbursementDelivery>( disbursementDeliveryDTOList.size() );
    for ( DisbursementDeliveryDTO disbursementDeliveryDTO : disbursementDeliveryDTOList ) {
      list.add( mapToModel( disbursementDeliveryDTO ) );
    }

    return list;
  }
}
