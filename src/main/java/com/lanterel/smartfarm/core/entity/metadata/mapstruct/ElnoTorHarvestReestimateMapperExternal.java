/*
 * Provides reestimate mappers with a hook that overwrites the DTO's elnoTorId with the id of the
 * crop EntityQueries finds for the local elnoTor_id. The conversion methods are left abstract.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;

import app.database.EntityQueries;

import java.util.List;

/**
 * This matches ElnoTorHarvestReestimateMapper, but the crop is resolved through EntityQueries.
 */
public abstract class ElnoTorHarvestReestimateMapperExternal extends BaseMapper {

    // Fills the server-side crop id from the local row id.
    public void calledWithSourceAndTarget(ElnoTorHarvestReestimate sour, ElnoTorHarvestReestimateDTO dist) {
        // A null source or a non-positive elnoTor_id leaves the DTO untouched. There is no try
        // block, so a failed lookup propagates to the caller, including when a null crop makes the
        // chained getter throw.
        if (sour != null && sour.getElnoTor_id() > 0) {
            int elnoTor_id = sour.getElnoTor_id();
            if (elnoTor_id > 0) {
                dist.setElnoTorId(EntityQueries.findCropByEntityId(elnoTor_id).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorHarvestReestimateDTO mapToDTO(ElnoTorHarvestReestimate harvestReestimate);

    public abstract List<ElnoTorHarvestReestimate> mapToModel
            (List<ElnoTorHarvestReestimateDTO> harvestReestimateList);

    public abstract ElnoTorHarvestReestimate mapToModel(ElnoTorHarvestReestimateDTO harvestReestimate);


}
