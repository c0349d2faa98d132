/*
 * Builds Inventory models from InventoryDTO objects, singly or as a list whose method delegates
 * each element to the single-object one. Apart from lastModifiedDate and createdDate, every field
 * is written only when the DTO value is non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.InventoryDTO;
import com.lanterel.smartfarm.core.entity.models.Inventory;

import java.util.ArrayList;
import java.util.List;

public class IInventoryDTOToModelImpl implements IInventoryDTOToModel {

    /**
     * A null DTO yields null. Because each guard skips nulls, a DTO with only itemId and quantity
     * set assigns just those two plus the two dates, which receive null. Every other field keeps
     * the new Inventory's initial value.
     */
    @Override
    public Inventory mapToModel(InventoryDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Inventory inventory = new Inventory();

        inventory.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            inventory.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            inventory.setCreatedBy( dto.getCreatedBy() );
        }
        inventory.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            inventory.setActive( dto.getActive() );
        }
        if ( dto.getInventoryId() != null ) {
            inventory.setInventoryId( dto.getInventoryId() );
        }
        if ( dto.getItemId() != null ) {
            inventory.setItemId( dto.getItemId() );
        }
        if ( dto.getQuantity() != null ) {
            inventory.setQuantity( dto.getQuantity() );
        }
        if ( dto.getDateOfEntry() != null ) {
            inventory.setDateOfEntry( dto.getDateOfEntry() );
        }
        if ( dto.getLocationMaster_id() != null ) {
            inventory.setLocationMaster_id( dto.getLocationMaster_id() );
        }
        if ( dto.getsKUType_id() != null ) {
            inventory.setsKUType_id( dto.getsKUType_id() );
        }
        if ( dto.getLocationId() != null ) {
            inventory.setLocationId( dto.getLocationId() );
        }
        if ( dto.getSupplierId() != null ) {
            inventory.setSupplierId( dto.getSupplierId() );
        }
        if ( dto.getProcessId() != null ) {
            inventory.setProcessId( dto.getProcessId() );
        }
        if ( dto.getCompanyId() != null ) {
            inventory.setCompanyId( dto.getCompanyId() );
        }
        // quantityBalance is copied as given rather than derived from quantity; no arithmetic
        // happens in this mapping.
        if ( dto.getQuantityBalance() != null ) {
            inventory.setQuantityBalance( dto.getQuantityBalance() );
        }
        if ( dto.getParentInventoryId() != null ) {
            inventory.setParentInventoryId( dto.getParentInventoryId() );
        }
        if ( dto.getSynced() != null ) {
            inventory.setSynced( dto.getSynced() );
        }

        return inventory;
    }

    /**
     * A null list yields null. An empty list yields an empty ArrayList, and element order is
     * preserved.
     */
    @Override
    public List<Inventory> mapToModel(List<InventoryDTO> dtos) {
        if ( dtos == null ) {
            return null;
        }

        List<Inventory> list = new ArrayList<Inventory>( dtos.size() );
        for ( InventoryDTO inventoryDTO : dtos ) {
            list.add( mapToModel( inventoryDTO ) );
        }

        return list;
    }
}
