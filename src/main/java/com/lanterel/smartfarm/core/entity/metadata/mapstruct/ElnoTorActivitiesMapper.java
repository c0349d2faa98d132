package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

import java.util.List;

public abstract class ElnoTorActivitiesMapper extends BaseMapper {

    public abstract ElnoTorActivities mapToModel(ElnoTorActivitiesDTO elnoTorActivitiesDTO);


    public abstract ElnoTorActivitiesDTO mapToDTO(ElnoTorActivities elnoTorActivities);

    /**
     * Runs after model-to-DTO copying. ElnoTorId is filled from the farmer crop row that
     * ElnoTor_id points at. A row id of zero or below counts as no crop and leaves the DTO
     * unchanged.
     */
    public void calledWithSourceAndTarget(ElnoTorActivities elnoTorActivities,
                                          ElnoTorActivitiesDTO elnoTorActivitiesDTO) {
        if (elnoTorActivities != null && elnoTorActivities.getElnoTor_id() > 0) {
            int crop_id = elnoTorActivities.getElnoTor_id();
            if (crop_id > 0) {
                elnoTorActivitiesDTO.setElnoTorId(getmDbHelper().getElnoTorByRowId(crop_id).getElnoTorId());
            }
        }
    }

    public abstract List<ElnoTorActivities> mapToModel(List<ElnoTorActivitiesDTO> elnoTorActivitiesList);

}
