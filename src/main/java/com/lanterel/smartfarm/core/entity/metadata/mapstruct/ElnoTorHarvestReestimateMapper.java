package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimate;

import java.util.List;

public abstract class ElnoTorHarvestReestimateMapper extends BaseMapper {

    // Fills the server-side crop id from the local row id.
    public void calledWithSourceAndTarget(ElnoTorHarvestReestimate sour, ElnoTorHarvestReestimateDTO dist) {
        // When a local crop is linked, this replaces the DTO's elnoTorId with that crop's
        // server id. Nothing is caught, so a failed lookup propagates out of mapToDTO.
        if (sour != null && sour.getElnoTor_id() > 0) {
            int elnoTor_id = sour.getElnoTor_id();
            if (elnoTor_id > 0) {
                dist.setElnoTorId(getmDbHelper().getElnoTorById(elnoTor_id).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorHarvestReestimateDTO mapToDTO(ElnoTorHarvestReestimate source);

    public abstract List<ElnoTorHarvestReestimate> mapToModel
            (List<ElnoTorHarvestReestimateDTO> harvestReestimateList);

    public abstract ElnoTorHarvestReestimate mapToModel(ElnoTorHarvestReestimateDTO source);


}
