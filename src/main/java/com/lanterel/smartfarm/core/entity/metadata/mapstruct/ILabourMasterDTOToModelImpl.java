/*
 * Creates LabourMaster models from LabourMasterDTO values, one at a time or as a list built by
 * calling the single-object method for each element. labourTypeId, gender, costPerHour, createdBy,
 * lastModifiedBy and active are set only when non-null. The labour type description, its
 * translation and the audit dates are copied as they are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LabourMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;

import java.util.ArrayList;
import java.util.List;

public class ILabourMasterDTOToModelImpl implements ILabourMasterDTOToModel {

    @Override
    public LabourMaster mapToModel(LabourMasterDTO labourMasterDTO) {
        // A null DTO returns null, and the list method passes that through as a null entry.
        if ( labourMasterDTO == null ) {
            return null;
        }

        LabourMaster labourMaster = new LabourMaster();

        labourMaster.setLastModifiedDate( labourMasterDTO.getLastModifiedDate() );
        if ( labourMasterDTO.getLastModifiedBy() != null ) {
            labourMaster.setLastModifiedBy( labourMasterDTO.getLastModifiedBy() );
        }
        if ( labourMasterDTO.getCreatedBy() != null ) {
            labourMaster.setCreatedBy( labourMasterDTO.getCreatedBy() );
        }
        labourMaster.setCreatedDate( labourMasterDTO.getCreatedDate() );
        if ( labourMasterDTO.getActive() != null ) {
            labourMaster.setActive( labourMasterDTO.getActive() );
        }
        if ( labourMasterDTO.getLabourTypeId() != null ) {
            labourMaster.setLabourTypeId( labourMasterDTO.getLabourTypeId() );
        }
        labourMaster.setLabourTypeDesc( labourMasterDTO.getLabourTypeDesc() );
        if ( labourMasterDTO.getGender() != null ) {
            labourMaster.setGender( labourMasterDTO.getGender() );
        }
        // A null hourly cost is not written, so the model keeps its default cost rather than
        // receiving null.
        if ( labourMasterDTO.getCostPerHour() != null ) {
            labourMaster.setCostPerHour( labourMasterDTO.getCostPerHour() );
        }
        // The translated description is copied unchecked, so a missing translation gives null on
        // the model.
        labourMaster.setLabourTypeDescTrn( labourMasterDTO.getLabourTypeDescTrn() );

        return labourMaster;
    }

    @Override
    public List<LabourMaster> mapToModel(List<LabourMasterDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The output keeps the input's length and order; an empty input list gives an empty list.
        List<LabourMaster> list = new ArrayList<LabourMaster>( mapCount.size() );
        for ( LabourMasterDTO labourMasterDTO : mapCount ) {
            list.add( mapToModel( labourMasterDTO ) );
        }

        return list;
    }
}
