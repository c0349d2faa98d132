/*
 * Declares conversion of ApplicationScheduleDTO objects, singly or as a list, into
 * ApplicationSchedule models. The shared instance is resolved by MapStruct's Mappers from the Impl
 * class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IApplicationScheduleDTOToModel {

    IApplicationScheduleDTOToModel instance = Mappers.getMapper(IApplicationScheduleDTOToModel.class);

    ApplicationSchedule mapToModel(ApplicationScheduleDTO dto);

    List<ApplicationSchedule> mapToModel(List<ApplicationScheduleDTO> listDTO);

}
