/*
 * Maps UserLedger models to UserLedgerDTO and back, copying each field explicitly and calling the
 * inherited calledWithSourceAndTarget hook once all copies are done. Model to DTO copies values
 * unconditionally and exposes the model's _id as UserLedgerLocal_Id. DTO to model assigns several
 * fields only when the DTO value is non-null, leaving a new UserLedger's defaults in place for the
 * rest. The one list method converts DTOs to models, one element at a time.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserLedgerDTO;
import com.lanterel.smartfarm.core.entity.models.UserLedger;

import java.util.ArrayList;
import java.util.List;

public class UserLedgerMapperImpl extends UserLedgerMapper {

    /**
     * Returns null for a null model, otherwise a freshly created DTO.
     */
    @Override
    public UserLedgerDTO mapToDTO(UserLedger userLedger) {
        if ( userLedger == null ) {
            return null;
        }

        UserLedgerDTO userLedgerDTO = new UserLedgerDTO();

        // Only this direction carries the local id; mapToModel does not set _id from
        // UserLedgerLocal_Id, so there it stays as the model's constructor left it.
        userLedgerDTO.setUserLedgerLocal_Id( userLedger.get_id() );
        userLedgerDTO.setLastModifiedDate( userLedger.getLastModifiedDate() );
        userLedgerDTO.setLastModifiedBy( userLedger.getLastModifiedBy() );
        userLedgerDTO.setCreatedBy( userLedger.getCreatedBy() );
        userLedgerDTO.setCreatedDate( userLedger.getCreatedDate() );
        userLedgerDTO.setActive( userLedger.isActive() );
        userLedgerDTO.setSupplierId( userLedger.getSupplierId() );
        userLedgerDTO.setSynced( userLedger.isSynced() );
        userLedgerDTO.setUserLedgerId( userLedger.getUserLedgerId() );
        userLedgerDTO.setUserId( userLedger.getUserId() );
        userLedgerDTO.setItemId( userLedger.getItemId() );
        userLedgerDTO.setMoneyTypeId( userLedger.getMoneyTypeId() );
        userLedgerDTO.setQuantity( userLedger.getQuantity() );
        userLedgerDTO.setClientId( userLedger.getClientId() );
        userLedgerDTO.setDisbursementDetailsId( userLedger.getDisbursementDetailsId() );
        userLedgerDTO.setComment( userLedger.getComment() );
        userLedgerDTO.setInventoryLocationId( userLedger.getInventoryLocationId() );
        userLedgerDTO.setDebitAmount( userLedger.getDebitAmount() );
        userLedgerDTO.setCreditAmount( userLedger.getCreditAmount() );
        userLedgerDTO.setLedgerHeadId( userLedger.getLedgerHeadId() );
        userLedgerDTO.setFchTransactionNumber( userLedger.getFchTransactionNumber() );

        // Placed last so the hook sees a fully populated DTO and anything it sets wins over the
        // copies above.
        calledWithSourceAndTarget(userLedger, userLedgerDTO);

        return userLedgerDTO;
    }

    @Override
    public UserLedger mapToModel(UserLedgerDTO userLedgerDTO) {
        if ( userLedgerDTO == null ) {
            return null;
        }

        UserLedger userLedger = new UserLedger();

        userLedger.setLastModifiedDate( userLedgerDTO.getLastModifiedDate() );
        // When the DTO holds null for lastModifiedBy, createdBy, active, userId, synced,
        // debitAmount or creditAmount, the setter is skipped and the new model's default stays;
        // e.g. a DTO with debitAmount null gives a model whose debitAmount is what new
        // UserLedger() set. Other fields, like itemId, are assigned even when null.
        if ( userLedgerDTO.getLastModifiedBy() != null ) {
            userLedger.setLastModifiedBy( userLedgerDTO.getLastModifiedBy() );
        }
        if ( userLedgerDTO.getCreatedBy() != null ) {
            userLedger.setCreatedBy( userLedgerDTO.getCreatedBy() );
        }
        userLedger.setCreatedDate( userLedgerDTO.getCreatedDate() );
        if ( userLedgerDTO.getActive() != null ) {
            userLedger.setActive( userLedgerDTO.getActive() );
        }
        userLedger.setSupplierId( userLedgerDTO.getSupplierId() );
        userLedger.setUserLedgerId( userLedgerDTO.getUserLedgerId() );
        if ( userLedgerDTO.getUserId() != null ) {
            userLedger.setUserId( userLedgerDTO.getUserId() );
        }
        userLedger.setItemId( userLedgerDTO.getItemId() );
        userLedger.setMoneyTypeId( userLedgerDTO.getMoneyTypeId() );
        userLedger.setQuantity( userLedgerDTO.getQuantity() );
        userLedger.setClientId( userLedgerDTO.getClientId() );
        userLedger.setDisbursementDetailsId( userLedgerDTO.getDisbursementDetailsId() );
        userLedger.setComment( userLedgerDTO.getComment() );
        if ( userLedgerDTO.getSynced() != null ) {
            userLedger.setSynced( userLedgerDTO.getSynced() );
        }
        userLedger.setInventoryLocationId( userLedgerDTO.getInventoryLocationId() );
        if ( userLedgerDTO.getDebitAmount() != null ) {
            userLedger.setDebitAmount( userLedgerDTO.getDebitAmount() );
        }
        if ( userLedgerDTO.getCreditAmount() != null ) {
            userLedger.setCreditAmount( userLedgerDTO.getCreditAmount() );
        }
        userLedger.setLedgerHeadId( userLedgerDTO.getLedgerHeadId() );
        userLedger.setFchTransactionNumber( userLedgerDTO.getFchTransactionNumber() );

        // Called with the DTO as source and the model as target, the opposite order to mapToDTO.
        calledWithSourceAndTarget(userLedgerDTO, userLedger);

        return userLedger;
    }

    @Override
    public List<UserLedger> mapToModel(List<UserLedgerDTO> userLedgerDTOs) {
        if ( userLedgerDTOs == null ) {
            return null;
        }

        // Null input gives null; the result is presized to the input length, and an empty input
        // yields an empty list.
        List<UserLedger> list = new ArrayList<UserLedger>( userLedgerDTOs.size() );
        for ( UserLedgerDTO userLedgerDTO : userLedgerDTOs ) {
            // Null entries are not filtered out: each becomes null at the same position, so the
            // result always has the input's size.
            list.add( mapToModel( userLedgerDTO ) );
        }

        return list;
    }
}
