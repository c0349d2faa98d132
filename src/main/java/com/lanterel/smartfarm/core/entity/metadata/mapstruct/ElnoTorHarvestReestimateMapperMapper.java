package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;

import app.database.EntityQueries;

import java.util.List;

public abstract class ElnoTorHarvestReestimateMapperMapper extends BaseMapper {
    public abstract ElnoTorHarvestReestimateDTO mapToDTO(ElnoTorHarvestReestimate elnoTorHarvestReestimate);

    public abstract List<ElnoTorHarvestReestimate> mapToModel(List<ElnoTorHarvestReestimateDTO> list);

    public abstract ElnoTorHarvestReestimate mapToModel(ElnoTorHarvestReestimateDTO elnoTorHarvestReestimateDTO);

    // Looks up the farmer crop by its local id and copies its farmer crop id onto the DTO.
    public void calledWithSourceAndTarget(final ElnoTorHarvestReestimate entity, final ElnoTorHarvestReestimateDTO dto) {
        // Only a positive elnoTor_id triggers the lookup. Zero or less leaves elnoTorId as
        // already copied. dto is used without a check, so callers must pass a non-null one.
        if (entity != null && entity.getElnoTor_id() > 0) {
            int entityElnoTor_id = entity.getElnoTor_id();
            if (entityElnoTor_id > 0) {
                dto.setElnoTorId(EntityQueries.findCropByEntityId(entityElnoTor_id).getElnoTorId());
            }
        }
    }
}
