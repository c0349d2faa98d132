/*
 * Declares DTO-to-model conversion of HarvestScheduleDTO, singly or as a list. instance comes from
 * Mappers.getMapper, which loads IHarvestScheduleDTOToModelImpl from this package.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.HarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IHarvestScheduleDTOToModel {

    IHarvestScheduleDTOToModel instance = Mappers.getMapper(IHarvestScheduleDTOToModel.class);

    HarvestSchedule mapToModel(HarvestScheduleDTO roles);
    List<HarvestSchedule> mapToModel(List<HarvestScheduleDTO> listOfRoles);
}
