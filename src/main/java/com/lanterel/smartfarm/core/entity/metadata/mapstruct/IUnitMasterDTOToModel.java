/*
 * Declares the mapping of unit master DTOs to models, singly or as lists, exposed through a shared
 * instance obtained from Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UnitMasterDTO;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUnitMasterDTOToModel {

    IUnitMasterDTOToModel instance = Mappers.getMapper(IUnitMasterDTOToModel.class);

    // DTO -> Models
    UnitMaster mapToModel(UnitMasterDTO unitMasterDTO);
    List<UnitMaster> mapToModel(List<UnitMasterDTO> unitMasterDTOS);
}
