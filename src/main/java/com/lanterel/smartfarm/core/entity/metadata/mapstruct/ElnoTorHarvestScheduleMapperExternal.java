/*
 * Declares the four harvest schedule conversions, single and list in each direction, and supplies
 * the calledWithSourceAndTarget hook. Its lookup goes through the static
 * EntityQueries.findCropByEntityId, where ElnoTorHarvestScheduleMapper's hook calls
 * getmDbHelper().getElnoTorById instead.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;

import app.database.EntityQueries;

import java.util.List;

public abstract class ElnoTorHarvestScheduleMapperExternal extends BaseMapper {
    public abstract ElnoTorHarvestScheduleDTO mapToDTO(ElnoTorHarvestSchedule elnoTorHarvestSchedule);

    public abstract List<ElnoTorHarvestScheduleDTO> mapToDTO(List<ElnoTorHarvestSchedule> list);

    public abstract ElnoTorHarvestSchedule mapToModel(ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO);

    public abstract List<ElnoTorHarvestSchedule> mapToModel(List<ElnoTorHarvestScheduleDTO> list);

    // Looks up the farmer crop by its local id and copies its farmer crop id onto the DTO.
    public void calledWithSourceAndTarget(final ElnoTorHarvestSchedule entity, final ElnoTorHarvestScheduleDTO dto) {
        // A zero or negative elnoTor_id skips the lookup. dto is used without a null check, so it
        // must be non-null.
        if (entity != null && entity.getElnoTor_id() > 0) {
            int entityElnoTor_id = entity.getElnoTor_id();
            if (entityElnoTor_id > 0) {
                dto.setElnoTorId(EntityQueries.findCropByEntityId(entityElnoTor_id).getElnoTorId());
            }
        }
    }
}
