/*
 * Builds a new MachineMaster from each MachineMasterDTO, copying audit fields, machine type and
 * hourly cost; the list overload reuses the single-object method for every element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MachineMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;

import java.util.ArrayList;
import java.util.List;

public class IMachineMasterDTOToModelImpl implements IMachineMasterDTOToModel {

    @Override
    public MachineMaster mapToModel(MachineMasterDTO dto) {
        // Null in gives null out, here and in the list overload below.
        if ( dto == null ) {
            return null;
        }

        MachineMaster machineMaster = new MachineMaster();

        machineMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            machineMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            machineMaster.setCreatedBy( dto.getCreatedBy() );
        }
        machineMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            machineMaster.setActive( dto.getActive() );
        }
        // machineTypeId and costPerHour are copied only when non-null, so a DTO with no cost
        // leaves the model's constructed cost untouched; machineTypeDesc, by contrast, is set even
        // when null.
        if ( dto.getMachineTypeId() != null ) {
            machineMaster.setMachineTypeId( dto.getMachineTypeId() );
        }
        machineMaster.setMachineTypeDesc( dto.getMachineTypeDesc() );
        if ( dto.getCostPerHour() != null ) {
            machineMaster.setCostPerHour( dto.getCostPerHour() );
        }

        return machineMaster;
    }

    @Override
    public List<MachineMaster> mapToModel(List<MachineMasterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Pre-sized to the input, and the result keeps input order with one entry per element.
        List<MachineMaster> list = new ArrayList<MachineMaster>( dtoList.size() );
        for ( MachineMasterDTO machineMasterDTO : dtoList ) {
            list.add( mapToModel( machineMasterDTO ) );
        }

        return list;
    }

}
