/*
 * Copies each screen-functionality mapping DTO into a newly built ScreenFunctionalityMapping, one
 * setter per field, and maps lists by looping over the single-object method. The audit dates are
 * always copied. The other fields are copied only when the DTO value is non-null, so a null leaves
 * whatever the new model holds after construction.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScreenFunctionalityMappingDTO;
import com.lanterel.smartfarm.core.entity.models.ScreenFunctionalityMapping;

import java.util.ArrayList;
import java.util.List;

public class IScreenFunctionalityMappingDTOToModelImpl implements IScreenFunctionalityMappingDTOToModel{

    @Override
    public ScreenFunctionalityMapping mapToModel(ScreenFunctionalityMappingDTO dto) {
        // A null DTO yields a null model rather than an empty one, so callers must null-check the
        // result.
        if ( dto == null ) {
            return null;
        }

        ScreenFunctionalityMapping screenFunctionalityMapping = new ScreenFunctionalityMapping();

        screenFunctionalityMapping.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            screenFunctionalityMapping.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            screenFunctionalityMapping.setCreatedBy( dto.getCreatedBy() );
        }
        screenFunctionalityMapping.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            screenFunctionalityMapping.setActive( dto.getActive() );
        }
        if ( dto.getScreenFunctionalityMappingId() != null ) {
            screenFunctionalityMapping.setScreenFunctionalityMappingId( dto.getScreenFunctionalityMappingId() );
        }
        if ( dto.getFunctionalityId() != null ) {
            screenFunctionalityMapping.setFunctionalityId( dto.getFunctionalityId() );
        }
        if ( dto.getScreenId() != null ) {
            screenFunctionalityMapping.setScreenId( dto.getScreenId() );
        }

        return screenFunctionalityMapping;
    }

    @Override
    public List<ScreenFunctionalityMapping> mapToModel(List<ScreenFunctionalityMappingDTO> list) {
        // A null list gives null. Otherwise the result keeps the input's order and size, and a
        // null element becomes a null entry, e.g. [a, null, b] maps to [A, null, B].
        if ( list == null ) {
            return null;
        }

        List<ScreenFunctionalityMapping> list1 = new ArrayList<ScreenFunctionalityMapping>( list.size() );
        for ( ScreenFunctionalityMappingDTO screenFunctionalityMappingDTO : list ) {
            list1.add( mapToModel( screenFunctionalityMappingDTO ) );
        }

        return list1;
    }
}
