/*
 * Declares conversion of harvest plan DTOs into models, singly or in a list, plus one conversion
 * of a harvest schedule model into its DTO, through the shared instance mapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestPlanDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestPlan;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorHarvestPlanDTOToModel {
    /**
     * Mappers.getMapper loads the class named after this interface plus Impl when the interface is
     * initialized.
     */
    IElnoTorHarvestPlanDTOToModel instance = Mappers.getMapper(IElnoTorHarvestPlanDTOToModel.class);
    ElnoTorHarvestPlan mapToModel(ElnoTorHarvestPlanDTO DTO);
    List<ElnoTorHarvestPlan> mapToModel(List<ElnoTorHarvestPlanDTO> DTOs);

    ElnoTorHarvestScheduleDTO mapToDTO(ElnoTorHarvestSchedule model);
}
