package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleGradeWiseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;

import java.util.List;

/**
 * Contract for grade-wise schedule mappers. It declares no hook, so elnoTorHarvestScheduleId
 * travels as a plain value in both directions.
 */
public abstract class ElnoTorHarvestScheduleGradeWiseMapper extends BaseMapper {
    public abstract ElnoTorHarvestScheduleGradeWiseDTO mapToDTO(ElnoTorHarvestScheduleGradeWise elnoTorHarvestScheduleGradeWise);

    public abstract List<ElnoTorHarvestScheduleGradeWiseDTO> mapToDTO(List<ElnoTorHarvestScheduleGradeWise> list);

    public abstract ElnoTorHarvestScheduleGradeWise mapToModel(ElnoTorHarvestScheduleGradeWiseDTO elnoTorHarvestScheduleGradeWiseDTO);

    public abstract List<ElnoTorHarvestScheduleGradeWise> mapToModel(List<ElnoTorHarvestScheduleGradeWiseDTO> list);
}
