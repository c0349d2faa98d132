/*
 * Turns ItemTypeMasterDTO objects into new ItemTypeMaster models, singly or as a list that
 * delegates to the single-object method for each element. The descriptions, remarks and their Trn
 * forms, and the audit dates, are copied even when null. The ids, createdBy, lastModifiedBy and
 * active are written only when the DTO value is non-null; otherwise the model keeps its default.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ItemTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class IItemTypeMasterDTOToModelImpl implements IItemTypeMasterDTOToModel {

    @Override
    public ItemTypeMaster mapToModel(ItemTypeMasterDTO itemTypeMasterDTO) {
        // A null DTO maps to null, not to a model with defaults.
        if ( itemTypeMasterDTO == null ) {
            return null;
        }

        ItemTypeMaster itemTypeMaster = new ItemTypeMaster();

        itemTypeMaster.setLastModifiedDate( itemTypeMasterDTO.getLastModifiedDate() );
        if ( itemTypeMasterDTO.getLastModifiedBy() != null ) {
            itemTypeMaster.setLastModifiedBy( itemTypeMasterDTO.getLastModifiedBy() );
        }
        if ( itemTypeMasterDTO.getCreatedBy() != null ) {
            itemTypeMaster.setCreatedBy( itemTypeMasterDTO.getCreatedBy() );
        }
        itemTypeMaster.setCreatedDate( itemTypeMasterDTO.getCreatedDate() );
        if ( itemTypeMasterDTO.getActive() != null ) {
            itemTypeMaster.setActive( itemTypeMasterDTO.getActive() );
        }
        // Both translated texts are copied unchecked, so a DTO without translations produces a
        // model whose Trn fields are null.
        itemTypeMaster.setItemTypeDescTrn( itemTypeMasterDTO.getItemTypeDescTrn() );
        itemTypeMaster.setRemarksTrn( itemTypeMasterDTO.getRemarksTrn() );
        // A null itemTypeId is skipped, leaving the model's own starting value in place.
        if ( itemTypeMasterDTO.getItemTypeId() != null ) {
            itemTypeMaster.setItemTypeId( itemTypeMasterDTO.getItemTypeId() );
        }
        itemTypeMaster.setItemTypeDesc( itemTypeMasterDTO.getItemTypeDesc() );
        if ( itemTypeMasterDTO.getReferenceTableTypeId() != null ) {
            itemTypeMaster.setReferenceTableTypeId( itemTypeMasterDTO.getReferenceTableTypeId() );
        }
        // referenceTableTypeId and referenceId are checked independently. A DTO with a table type
        // but no reference id gives a model with the first copied and the second left at its
        // default.
        if ( itemTypeMasterDTO.getReferenceId() != null ) {
            itemTypeMaster.setReferenceId( itemTypeMasterDTO.getReferenceId() );
        }

        return itemTypeMaster;
    }

    @Override
    public List<ItemTypeMaster> mapToModel(List<ItemTypeMasterDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The list is presized to the input and keeps its order; a null input list returns null
        // and a null element becomes a null entry.
        List<ItemTypeMaster> list = new ArrayList<ItemTypeMaster>( mapCount.size() );
        for ( ItemTypeMasterDTO itemTypeMasterDTO : mapCount ) {
            list.add( mapToModel( itemTypeMasterDTO ) );
        }

        return list;
    }
}
