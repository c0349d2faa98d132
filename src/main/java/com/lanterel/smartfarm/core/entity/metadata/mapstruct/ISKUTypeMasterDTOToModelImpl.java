/*
 * Turns each SKUTypeMasterDTO into a new SKUTypeMaster with audit fields, unit, type id and name,
 * capacity and description; the list overload calls the single-object method per element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SKUTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class ISKUTypeMasterDTOToModelImpl implements ISKUTypeMasterDTOToModel {

    @Override
    public SKUTypeMaster mapToModel(SKUTypeMasterDTO dto) {
        // Null input gives null output.
        if ( dto == null ) {
            return null;
        }

        SKUTypeMaster sKUTypeMaster = new SKUTypeMaster();

        sKUTypeMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            sKUTypeMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            sKUTypeMaster.setCreatedBy( dto.getCreatedBy() );
        }
        sKUTypeMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            sKUTypeMaster.setActive( dto.getActive() );
        }
        // unitId, skuTypeId and capacity are guarded: a DTO with a null capacity leaves the
        // model's constructed capacity, whereas skuTypeName and description are set even when
        // null.
        if ( dto.getUnitId() != null ) {
            sKUTypeMaster.setUnitId( dto.getUnitId() );
        }
        if ( dto.getSkuTypeId() != null ) {
            sKUTypeMaster.setSkuTypeId( dto.getSkuTypeId() );
        }
        sKUTypeMaster.setSkuTypeName( dto.getSkuTypeName() );
        if ( dto.getCapacity() != null ) {
            sKUTypeMaster.setCapacity( dto.getCapacity() );
        }
        sKUTypeMaster.setDescription( dto.getDescription() );

        return sKUTypeMaster;
    }

    @Override
    public List<SKUTypeMaster> mapToModel(List<SKUTypeMasterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Pre-sized to the input; three DTOs give a three-entry list in the same order, and a null
        // list gives null.
        List<SKUTypeMaster> list = new ArrayList<SKUTypeMaster>( dtoList.size() );
        for ( SKUTypeMasterDTO sKUTypeMasterDTO : dtoList ) {
            list.add( mapToModel( sKUTypeMasterDTO ) );
        }

        return list;
    }

}
