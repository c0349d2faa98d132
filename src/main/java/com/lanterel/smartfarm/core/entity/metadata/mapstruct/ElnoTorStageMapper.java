/*
 * Declares the stage mapping between ElnoTorStages models and their DTOs. It also defines a hook
 * that the implementation runs after model-to-DTO copying, which replaces the DTO's ElnoTorId with
 * the one the database helper returns for the model's farmer crop id.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;

import java.util.List;

public abstract class ElnoTorStageMapper extends BaseMapper {
    public abstract ElnoTorStagesDTO modelToDTO(ElnoTorStages cropStages);

    public abstract ElnoTorStages mapToModel(ElnoTorStagesDTO cropStagesDTO);


    public abstract List<ElnoTorStages> mapToModel(List<ElnoTorStagesDTO> cropStagesDTO);

    // Fills the DTO's farmer crop id from the locally stored farmer crop row.
    public void calledWithSourceAndTarget(ElnoTorStages cropStages, ElnoTorStagesDTO cropStagesDTO) {
        if (cropStages != null) {
            // Ids of zero or below skip the lookup, so the DTO keeps the ElnoTorId copied from the
            // model.
            if (cropStages.getFarmerCrops_id() > 0) {
                int farmer_crop_id = cropStages.getFarmerCrops_id();
                if(farmer_crop_id > 0){
                    cropStagesDTO.setElnoTorId(getmDbHelper().getElnoTor(farmer_crop_id).getElnoTorId());
                }
            }
        }
    }

}
