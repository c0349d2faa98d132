package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;

import java.util.List;

/**
 * Entity/DTO converter for Harvest Entity
 */
public abstract class ElnoTorHarvestsMapper extends BaseMapper {

    /**
     * Sets the DTO's elnoTorId from the crop found through the database helper by
     * elnoTor_id. A null model or an id of zero or below leaves the DTO unchanged.
     */
    public void calledWithSourceAndTarget(ElnoTorHarvests elnoTorHarvests, ElnoTorHarvestDTO elnoTorHarvestDTO) {
        if (elnoTorHarvests != null && elnoTorHarvests.getElnoTor_id() > 0) {
            int key = elnoTorHarvests.getElnoTor_id();
            if (key > 0) {
                elnoTorHarvestDTO.setElnoTorId(getmDbHelper().getElnoTorById(key).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorHarvests mapToModel(ElnoTorHarvestDTO farmerHarvestDTO);

    public abstract ElnoTorHarvestDTO mapToDTO(ElnoTorHarvests farmerHarvests);

    public abstract List<ElnoTorHarvests> mapToModel(List<ElnoTorHarvestDTO> elnoTorHarvest);

}
