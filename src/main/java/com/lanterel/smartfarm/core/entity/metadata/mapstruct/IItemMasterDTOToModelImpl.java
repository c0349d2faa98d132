/*
 * Copies each ItemMasterDTO into a fresh ItemMaster, and maps lists by calling that single-object
 * method for each element in order. The ids itemId, itemTypeId, skuTypeId and companyId, plus
 * createdBy, lastModifiedBy and active, are set only when non-null, leaving the model default
 * otherwise. Names, comments, their Trn forms and the two audit dates are copied as they are, null
 * included.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ItemMaster;

import java.util.ArrayList;
import java.util.List;

public class IItemMasterDTOToModelImpl implements IItemMasterDTOToModel {

    @Override
    public ItemMaster mapToModel(ItemMasterDTO itemMasterDTO) {
        // A null DTO gives a null result, which the list method stores as a null entry.
        if ( itemMasterDTO == null ) {
            return null;
        }

        ItemMaster itemMaster = new ItemMaster();

        itemMaster.setLastModifiedDate( itemMasterDTO.getLastModifiedDate() );
        if ( itemMasterDTO.getLastModifiedBy() != null ) {
            itemMaster.setLastModifiedBy( itemMasterDTO.getLastModifiedBy() );
        }
        if ( itemMasterDTO.getCreatedBy() != null ) {
            itemMaster.setCreatedBy( itemMasterDTO.getCreatedBy() );
        }
        itemMaster.setCreatedDate( itemMasterDTO.getCreatedDate() );
        if ( itemMasterDTO.getActive() != null ) {
            itemMaster.setActive( itemMasterDTO.getActive() );
        }
        itemMaster.setCommentsTrn( itemMasterDTO.getCommentsTrn() );
        itemMaster.setNameTrn( itemMasterDTO.getNameTrn() );
        // A DTO whose itemId is null yields a model whose itemId stays at its default, so this
        // mapping cannot be used to clear an id.
        if ( itemMasterDTO.getItemId() != null ) {
            itemMaster.setItemId( itemMasterDTO.getItemId() );
        }
        // The name is copied unchecked, so unlike the ids a null name does reach the model.
        itemMaster.setName( itemMasterDTO.getName() );
        if ( itemMasterDTO.getItemTypeId() != null ) {
            itemMaster.setItemTypeId( itemMasterDTO.getItemTypeId() );
        }
        itemMaster.setComments( itemMasterDTO.getComments() );
        if ( itemMasterDTO.getSkuTypeId() != null ) {
            itemMaster.setSkuTypeId( itemMasterDTO.getSkuTypeId() );
        }
        if ( itemMasterDTO.getCompanyId() != null ) {
            itemMaster.setCompanyId( itemMasterDTO.getCompanyId() );
        }

        return itemMaster;
    }

    @Override
    public List<ItemMaster> mapToModel(List<ItemMasterDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // A null list gives null and an empty list an empty one; otherwise one entry per input
        // element, in the same order.
        List<ItemMaster> list = new ArrayList<ItemMaster>( mapCount.size() );
        for ( ItemMasterDTO itemMasterDTO : mapCount ) {
            list.add( mapToModel( itemMasterDTO ) );
        }

        return list;
    }
}
