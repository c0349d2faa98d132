/*
 * Maps DimensionMasterDTO objects to new DimensionMaster models, one at a time or as a list, with
 * the list method handing each element to the single-object method. The unit id, dimension id and
 * number of units are copied only when non-null, while the dimension name always is.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DimensionMasterDTO;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;

import java.util.ArrayList;
import java.util.List;

public class IDimensionMasterDTOToModelImpl implements IDimensionMasterDTOToModel {

    @Override
    public DimensionMaster mapToModel(DimensionMasterDTO objproxy) {
        // A null DTO maps to null.
        if ( objproxy == null ) {
            return null;
        }

        DimensionMaster dimensionMaster = new DimensionMaster();

        dimensionMaster.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            dimensionMaster.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            dimensionMaster.setCreatedBy( objproxy.getCreatedBy() );
        }
        dimensionMaster.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            dimensionMaster.setActive( objproxy.getActive() );
        }
        dimensionMaster.setDimensionName( objproxy.getDimensionName() );
        // Skipping the setter on null keeps the model's constructed value, so a DTO without a unit
        // id cannot clear it.
        if ( objproxy.getUnitId() != null ) {
            dimensionMaster.setUnitId( objproxy.getUnitId() );
        }
        if ( objproxy.getDimensionId() != null ) {
            dimensionMaster.setDimensionId( objproxy.getDimensionId() );
        }
        if ( objproxy.getNoOfUnits() != null ) {
            dimensionMaster.setNoOfUnits( objproxy.getNoOfUnits() );
        }

        return dimensionMaster;
    }

    @Override
    public List<DimensionMaster> mapToModel(List<DimensionMasterDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The list is presized to the input. Null elements become null entries, and a null list
        // returns null.
        List<DimensionMaster> list = new ArrayList<DimensionMaster>( objproxyList.size() );
        for ( DimensionMasterDTO dimensionMasterDTO : objproxyList ) {
            list.add( mapToModel( dimensionMasterDTO ) );
        }

        return list;
    }
}
