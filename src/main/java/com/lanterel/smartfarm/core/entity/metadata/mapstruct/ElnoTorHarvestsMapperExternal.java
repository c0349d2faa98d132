package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;

import app.database.EntityQueries;

import java.util.List;

public abstract class ElnoTorHarvestsMapperExternal extends BaseMapper{

    /**
     * Sets the DTO's elnoTorId from the crop returned by EntityQueries.findCropByEntityId for
     * elnoTor_id. A null model or an id of zero or below leaves the DTO unchanged.
     */
    public void calledWithSourceAndTarget(ElnoTorHarvests elnoTorHarvests, ElnoTorHarvestDTO elnoTorHarvestDTO) {
        if (elnoTorHarvests != null && elnoTorHarvests.getElnoTor_id() > 0) {
            int key = elnoTorHarvests.getElnoTor_id();
            if (key > 0) {
                elnoTorHarvestDTO.setElnoTorId(EntityQueries.findCropByEntityId(key).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorHarvests mapToModel(ElnoTorHarvestDTO farmerHarvestDTO);

    public abstract ElnoTorHarvestDTO mapToDTO(ElnoTorHarvests farmerHarvests);

    public abstract List<ElnoTorHarvests> mapToModel(List<ElnoTorHarvestDTO> elnoTorHarvest);
}
