/*
 * Converts user inventory records between model and DTO. The model-to-DTO direction copies every
 * field without null checks. The DTO-to-model direction skips several fields when the DTO holds
 * null, so the new model keeps its initial value there. The list method maps each DTO through the
 * single-item method in input order, and every method returns null for null input.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserInventoryDTO;
import com.lanterel.smartfarm.core.entity.models.UserInventory;

import java.util.ArrayList;
import java.util.List;

public class IUserInventoryDTOToModelImpl implements IUserInventoryDTOToModel {

    @Override
    public UserInventoryDTO mapToDTO(UserInventory userInventory) {
        if ( userInventory == null ) {
            return null;
        }

        UserInventoryDTO userInventoryDTO = new UserInventoryDTO();

        // Each value is copied straight across with no checks, so any null on the model arrives as
        // null in the DTO.
        userInventoryDTO.setLastModifiedDate( userInventory.getLastModifiedDate() );
        userInventoryDTO.setLastModifiedBy( userInventory.getLastModifiedBy() );
        userInventoryDTO.setCreatedBy( userInventory.getCreatedBy() );
        userInventoryDTO.setCreatedDate( userInventory.getCreatedDate() );
        // Active and synced are read through the model's is-style getters here. The reverse
        // direction reads getActive and getSynced on the DTO and skips them when null.
        userInventoryDTO.setActive( userInventory.isActive() );
        userInventoryDTO.setComments( userInventory.getComments() );
        userInventoryDTO.setTransactionId( userInventory.getTransactionId() );
        userInventoryDTO.setTransactionDate( userInventory.getTransactionDate() );
        userInventoryDTO.setTransactionTypeId( userInventory.getTransactionTypeId() );
        userInventoryDTO.setTransactionType( userInventory.getTransactionType() );
        userInventoryDTO.setItemId( userInventory.getItemId() );
        userInventoryDTO.setItemName( userInventory.getItemName() );
        userInventoryDTO.setCompanyId( userInventory.getCompanyId() );
        userInventoryDTO.setUserId( userInventory.getUserId() );
        userInventoryDTO.setSupplierId( userInventory.getSupplierId() );
        userInventoryDTO.setSupplierName( userInventory.getSupplierName() );
        userInventoryDTO.setQuantity( userInventory.getQuantity() );
        userInventoryDTO.setClientId( userInventory.getClientId() );
        userInventoryDTO.setSynced( userInventory.isSynced() );
        userInventoryDTO.setFarmerId( userInventory.getFarmerId() );
        userInventoryDTO.setItemNameTrn( userInventory.getItemNameTrn() );
        userInventoryDTO.setInventoryId( userInventory.getInventoryId() );

        return userInventoryDTO;
    }

    @Override
    public UserInventory mapToModel(UserInventoryDTO userInventoryDTO) {
        if ( userInventoryDTO == null ) {
            return null;
        }

        UserInventory userInventory = new UserInventory();

        // Dates, comments, the transaction and supplier details, the item name texts, and the
        // farmer, client and inventory ids pass through even when null. Transaction type id, item
        // id, company id, user id, quantity, synced, the audit users and the active flag are set
        // only when present.
        userInventory.setLastModifiedDate( userInventoryDTO.getLastModifiedDate() );
        if ( userInventoryDTO.getLastModifiedBy() != null ) {
            userInventory.setLastModifiedBy( userInventoryDTO.getLastModifiedBy() );
        }
        if ( userInventoryDTO.getCreatedBy() != null ) {
            userInventory.setCreatedBy( userInventoryDTO.getCreatedBy() );
        }
        userInventory.setCreatedDate( userInventoryDTO.getCreatedDate() );
        if ( userInventoryDTO.getActive() != null ) {
            userInventory.setActive( userInventoryDTO.getActive() );
        }
        userInventory.setComments( userInventoryDTO.getComments() );
        userInventory.setItemNameTrn( userInventoryDTO.getItemNameTrn() );
        userInventory.setTransactionId( userInventoryDTO.getTransactionId() );
        userInventory.setSupplierId( userInventoryDTO.getSupplierId() );
        userInventory.setFarmerId( userInventoryDTO.getFarmerId() );
        userInventory.setTransactionDate( userInventoryDTO.getTransactionDate() );
        if ( userInventoryDTO.getTransactionTypeId() != null ) {
            userInventory.setTransactionTypeId( userInventoryDTO.getTransactionTypeId() );
        }
        userInventory.setTransactionType( userInventoryDTO.getTransactionType() );
        if ( userInventoryDTO.getItemId() != null ) {
            userInventory.setItemId( userInventoryDTO.getItemId() );
        }
        userInventory.setItemName( userInventoryDTO.getItemName() );
        if ( userInventoryDTO.getCompanyId() != null ) {
            userInventory.setCompanyId( userInventoryDTO.getCompanyId() );
        }
        if ( userInventoryDTO.getUserId() != null ) {
            userInventory.setUserId( userInventoryDTO.getUserId() );
        }
        userInventory.setSupplierName( userInventoryDTO.getSupplierName() );
        // When the DTO's quantity is null, the model keeps the quantity it was constructed with
        // instead of copying null. After mapping, a missing quantity cannot be told apart from
        // that initial value.
        if ( userInventoryDTO.getQuantity() != null ) {
            userInventory.setQuantity( userInventoryDTO.getQuantity() );
        }
        userInventory.setClientId( userInventoryDTO.getClientId() );
        if ( userInventoryDTO.getSynced() != null ) {
            userInventory.setSynced( userInventoryDTO.getSynced() );
        }
        // The inventory id is copied even when null, so a DTO without one yields a model without
        // one.
        userInventory.setInventoryId( userInventoryDTO.getInventoryId() );

        return userInventory;
    }

    @Override
    public List<UserInventory> mapToModel(List<UserInventoryDTO> userInventoryDTOS) {
        if ( userInventoryDTOS == null ) {
            return null;
        }

        // Presized to the input length. A null element maps to a null entry at the same position,
        // and an empty list maps to an empty list.
        List<UserInventory> list = new ArrayList<UserInventory>( userInventoryDTOS.size() );
        for ( UserInventoryDTO userInventoryDTO : userInventoryDTOS ) {
            list.add( mapToModel( userInventoryDTO ) );
        }

        return list;
    }
}
