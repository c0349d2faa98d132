/*
 * Builds a new unit master model from a DTO, and maps lists by applying that to each element in
 * order; null in gives null out. The unit id, audit users and active flag are set only when the
 * DTO holds a value. The name, description, type and their Trn counterparts are copied even when
 * null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UnitMasterDTO;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;

import java.util.ArrayList;
import java.util.List;

public class IUnitMasterDTOToModelImpl implements IUnitMasterDTOToModel {

    @Override
    public UnitMaster mapToModel(UnitMasterDTO unitMasterDTO) {
        if ( unitMasterDTO == null ) {
            return null;
        }

        UnitMaster unitMaster = new UnitMaster();

        unitMaster.setLastModifiedDate( unitMasterDTO.getLastModifiedDate() );
        if ( unitMasterDTO.getLastModifiedBy() != null ) {
            unitMaster.setLastModifiedBy( unitMasterDTO.getLastModifiedBy() );
        }
        if ( unitMasterDTO.getCreatedBy() != null ) {
            unitMaster.setCreatedBy( unitMasterDTO.getCreatedBy() );
        }
        unitMaster.setCreatedDate( unitMasterDTO.getCreatedDate() );
        if ( unitMasterDTO.getActive() != null ) {
            unitMaster.setActive( unitMasterDTO.getActive() );
        }
        if ( unitMasterDTO.getUnitId() != null ) {
            unitMaster.setUnitId( unitMasterDTO.getUnitId() );
        }
        // Unlike the guarded fields, these six text fields are always set, so a null in the DTO
        // becomes null on the model even if the model's constructor gave a default.
        unitMaster.setUnitName( unitMasterDTO.getUnitName() );
        unitMaster.setUnitDescription( unitMasterDTO.getUnitDescription() );
        unitMaster.setUnitType( unitMasterDTO.getUnitType() );
        unitMaster.setUnitNameTrn( unitMasterDTO.getUnitNameTrn() );
        unitMaster.setUnitDescriptionTrn( unitMasterDTO.getUnitDescriptionTrn() );
        unitMaster.setUnitTypeTrn( unitMasterDTO.getUnitTypeTrn() );

        return unitMaster;
    }

    @Override
    public List<UnitMaster> mapToModel(List<UnitMasterDTO> unitMasterDTOS) {
        if ( unitMasterDTOS == null ) {
            return null;
        }
        // An empty input list yields an empty result list, not null, and a null element maps to a
        // null entry.
        List<UnitMaster> list = new ArrayList<UnitMaster>( unitMasterDTOS.size() );
        for ( UnitMasterDTO unitMasterDTO : unitMasterDTOS ) {
            list.add( mapToModel( unitMasterDTO ) );
        }

        return list;
    }
}
