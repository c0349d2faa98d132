/*
 * Builds LocationTypeMaster models from LocationTypeMasterDTO values, singly or as a list that
 * calls the single-object method for each element. Only locationTypeId, createdBy, lastModifiedBy
 * and active are null-checked; a null there leaves the model's default. The description, comments,
 * their Trn forms and the audit dates are copied even when null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LocationTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LocationTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class ILocationTypeMasterDTOToModelImpl implements ILocationTypeMasterDTOToModel {

    @Override
    public LocationTypeMaster mapToModel(LocationTypeMasterDTO locationTypeMasterDTO) {
        // A null DTO maps to null rather than to a default model.
        if ( locationTypeMasterDTO == null ) {
            return null;
        }

        LocationTypeMaster locationTypeMaster = new LocationTypeMaster();

        locationTypeMaster.setLastModifiedDate( locationTypeMasterDTO.getLastModifiedDate() );
        if ( locationTypeMasterDTO.getLastModifiedBy() != null ) {
            locationTypeMaster.setLastModifiedBy( locationTypeMasterDTO.getLastModifiedBy() );
        }
        if ( locationTypeMasterDTO.getCreatedBy() != null ) {
            locationTypeMaster.setCreatedBy( locationTypeMasterDTO.getCreatedBy() );
        }
        locationTypeMaster.setCreatedDate( locationTypeMasterDTO.getCreatedDate() );
        if ( locationTypeMasterDTO.getActive() != null ) {
            locationTypeMaster.setActive( locationTypeMasterDTO.getActive() );
        }
        // The translated texts are copied unchecked, so a DTO without translations produces a
        // model with null Trn fields.
        locationTypeMaster.setLocationTypeDescTrn( locationTypeMasterDTO.getLocationTypeDescTrn() );
        locationTypeMaster.setCommentsTrn( locationTypeMasterDTO.getCommentsTrn() );
        // A null locationTypeId is skipped, so this mapping never clears an id already set by the
        // model's constructor.
        if ( locationTypeMasterDTO.getLocationTypeId() != null ) {
            locationTypeMaster.setLocationTypeId( locationTypeMasterDTO.getLocationTypeId() );
        }
        locationTypeMaster.setLocationTypeDesc( locationTypeMasterDTO.getLocationTypeDesc() );
        locationTypeMaster.setComments( locationTypeMasterDTO.getComments() );

        return locationTypeMaster;
    }

    @Override
    public List<LocationTypeMaster> mapToModel(List<LocationTypeMasterDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The output has the input's length and order, with a null entry for each null element; an
        // empty list maps to an empty list.
        List<LocationTypeMaster> list = new ArrayList<LocationTypeMaster>( mapCount.size() );
        for ( LocationTypeMasterDTO locationTypeMasterDTO : mapCount ) {
            list.add( mapToModel( locationTypeMasterDTO ) );
        }

        return list;
    }
}
