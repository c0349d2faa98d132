package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;

import java.util.List;

public abstract class ElnoTorHarvestScheduleMapper extends BaseMapper {
    public abstract ElnoTorHarvestScheduleDTO mapToDTO(ElnoTorHarvestSchedule elnoTorHarvestSchedule);

    public abstract List<ElnoTorHarvestScheduleDTO> mapToDTO(List<ElnoTorHarvestSchedule> list);

    public abstract ElnoTorHarvestSchedule mapToModel(ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO);

    public abstract List<ElnoTorHarvestSchedule> mapToModel(List<ElnoTorHarvestScheduleDTO> list);

    // Looks up the farmer crop by its local id and copies its farmer crop id onto the DTO.
    public void calledWithSourceAndTarget(final ElnoTorHarvestSchedule entity, final ElnoTorHarvestScheduleDTO dto) {
        // The lookup runs only for a positive elnoTor_id. Zero or less leaves elnoTorId
        // untouched. It goes through getmDbHelper(), whose result is dereferenced, so that helper
        // must be available before mapping.
        if (entity != null && entity.getElnoTor_id() > 0) {
            int entityElnoTor_id = entity.getElnoTor_id();
            if (entityElnoTor_id > 0) {
                dto.setElnoTorId(this.getmDbHelper().getElnoTorById(entityElnoTor_id).getElnoTorId());
            }
        }
    }
}
