/*
 * Declares conversion of ElnoTorHarvestScheduleGradeWise DTOs into models, singly or in lists,
 * through a shared instance mapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleGradeWiseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IElnoTorHarvestScheduleGradeWiseDTOToModel {
    /**
     * Mappers.getMapper loads the class named after this interface plus Impl, once, at interface
     * initialization.
     */
    IElnoTorHarvestScheduleGradeWiseDTOToModel instance = Mappers.getMapper(IElnoTorHarvestScheduleGradeWiseDTOToModel.class);
    ElnoTorHarvestScheduleGradeWise mapToModel(ElnoTorHarvestScheduleGradeWiseDTO DTO);
    List<ElnoTorHarvestScheduleGradeWise> mapToModel(List<ElnoTorHarvestScheduleGradeWiseDTO> DTOs);
}
