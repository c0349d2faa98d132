/*
 * Declares conversion of vehicle DTOs, with driver, owner, supplier and capacity details, into
 * vehicle models, for one record or a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.VehicleMasterDTO;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IVehicleMasterDTOToModel {

    IVehicleMasterDTOToModel instance = Mappers.getMapper(IVehicleMasterDTOToModel.class);

    VehicleMaster mapToModel(VehicleMasterDTO source);

    List<VehicleMaster> mapToModel(List<VehicleMasterDTO> source);
}
