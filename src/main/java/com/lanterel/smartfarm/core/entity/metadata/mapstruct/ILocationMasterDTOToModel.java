/*
 * Declares mappings between LocationMaster and LocationMasterDTO in both directions: model to DTO
 * for one object, and DTO to model for one object or a list. The instance is obtained from
 * MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ILocationMasterDTOToModel {
    ILocationMasterDTOToModel instance = Mappers.getMapper(ILocationMasterDTOToModel.class);

    LocationMasterDTO mapToDTO (LocationMaster locationMaster);

    LocationMaster mapToModel(LocationMasterDTO dto);

    List<LocationMaster> mapToModel(List<LocationMasterDTO> mapCount);
}
