/*
 * Copies each MaterialMasterDTO into a new MaterialMaster, including material type, cost and unit;
 * the list overload delegates element by element to the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MaterialMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;

import java.util.ArrayList;
import java.util.List;

public class IMaterialMasterDTOToModelImpl implements IMaterialMasterDTOToModel {

    @Override
    public MaterialMaster mapToModel(MaterialMasterDTO dto) {
        // A null DTO returns null immediately, before any model is built.
        if ( dto == null ) {
            return null;
        }

        MaterialMaster materialMaster = new MaterialMaster();

        materialMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            materialMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            materialMaster.setCreatedBy( dto.getCreatedBy() );
        }
        materialMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            materialMaster.setActive( dto.getActive() );
        }
        // materialTypeId and unitID only overwrite when non-null, leaving the constructed value
        // otherwise; materialTypeDesc and cost are always assigned, so setCost is called even when
        // the DTO's cost is null.
        if ( dto.getMaterialTypeId() != null ) {
            materialMaster.setMaterialTypeId( dto.getMaterialTypeId() );
        }
        materialMaster.setMaterialTypeDesc( dto.getMaterialTypeDesc() );
        materialMaster.setCost( dto.getCost() );
        if ( dto.getUnitID() != null ) {
            materialMaster.setUnitID( dto.getUnitID() );
        }

        return materialMaster;
    }

    @Override
    public List<MaterialMaster> mapToModel(List<MaterialMasterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Two DTOs give a two-entry list in the same order, a null element gives a null entry, and
        // a null list gives null.
        List<MaterialMaster> list = new ArrayList<MaterialMaster>( dtoList.size() );
        for ( MaterialMasterDTO materialMasterDTO : dtoList ) {
            list.add( mapToModel( materialMasterDTO ) );
        }

        return list;
    }

}
