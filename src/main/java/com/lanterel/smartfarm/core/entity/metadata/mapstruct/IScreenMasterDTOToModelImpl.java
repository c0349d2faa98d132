/*
 * Builds a ScreenMaster from a ScreenMasterDTO field by field, and maps lists by calling the
 * single-object overload for each element in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScreenMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ScreenMaster;

import java.util.ArrayList;
import java.util.List;

public class IScreenMasterDTOToModelImpl implements IScreenMasterDTOToModel{

    @Override
    public ScreenMaster mapToModel(ScreenMasterDTO screenMasterDTO) {
        if ( screenMasterDTO == null ) {
            return null;
        }

        ScreenMaster screenMaster = new ScreenMaster();

        // Audit dates, screen id and screen name are copied unconditionally, so nulls in those
        // carry through. The audit users and active flag are copied only when non-null.
        screenMaster.setLastModifiedDate( screenMasterDTO.getLastModifiedDate() );
        if ( screenMasterDTO.getLastModifiedBy() != null ) {
            screenMaster.setLastModifiedBy( screenMasterDTO.getLastModifiedBy() );
        }
        if ( screenMasterDTO.getCreatedBy() != null ) {
            screenMaster.setCreatedBy( screenMasterDTO.getCreatedBy() );
        }
        screenMaster.setCreatedDate( screenMasterDTO.getCreatedDate() );
        if ( screenMasterDTO.getActive() != null ) {
            screenMaster.setActive( screenMasterDTO.getActive() );
        }
        screenMaster.setScreenId( screenMasterDTO.getScreenId() );
        screenMaster.setScreenName( screenMasterDTO.getScreenName() );

        return screenMaster;
    }

    @Override
    public List<ScreenMaster> mapToModel(List<ScreenMasterDTO> screenMasterDTO) {
        // A null list returns null and an empty list returns a new empty list. Null elements map
        // to null entries at the same positions.
        if ( screenMasterDTO == null ) {
            return null;
        }

        List<ScreenMaster> list = new ArrayList<ScreenMaster>( screenMasterDTO.size() );
        for ( ScreenMasterDTO screenMasterDTO1 : screenMasterDTO ) {
            list.add( mapToModel( screenMasterDTO1 ) );
        }

        return list;
    }
}
