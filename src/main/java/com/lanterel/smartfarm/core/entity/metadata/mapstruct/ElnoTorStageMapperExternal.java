package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;

import app.database.EntityQueries;

import java.util.List;

/**
 * Same mapping as ElnoTorStageMapper, except that the farmer crop row is resolved through
 * EntityQueries instead of the database helper.
 */
public abstract class ElnoTorStageMapperExternal extends BaseMapper {
    public abstract ElnoTorStagesDTO modelToDTO(ElnoTorStages cropStages);

    public abstract ElnoTorStages mapToModel(ElnoTorStagesDTO cropStagesDTO);


    public abstract List<ElnoTorStages> mapToModel(List<ElnoTorStagesDTO> cropStagesDTO);

    // Fills the DTO's farmer crop id from the locally stored farmer crop row.
    public void calledWithSourceAndTarget(ElnoTorStages cropStages, ElnoTorStagesDTO cropStagesDTO) {
        if (cropStages != null) {
            // Only a positive local id triggers the lookup. Otherwise the DTO keeps the farmer
            // crop id copied from the model.
            if (cropStages.getFarmerCrops_id() > 0) {
                int farmer_crop_id = cropStages.getFarmerCrops_id();
                if(farmer_crop_id > 0){
                    cropStagesDTO.setElnoTorId(EntityQueries.findCropByEntityId(farmer_crop_id).getElnoTorId());
                }
            }
        }
    }

}
