package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

import app.database.EntityQueries;

import java.util.List;

/**
 * Abstract mapper that resolves the farmer crop id through the static EntityQueries lookup, so it
 * needs no database helper instance.
 */
public abstract class ElnoTorActivitiesMapperExternal extends BaseMapper{

    public abstract ElnoTorActivities mapToModel(ElnoTorActivitiesDTO elnoTorActivitiesDTO);

    // Fills the DTO's farmer crop id from the farmer crop referenced by the local elnoTor_id.
    public void calledWithSourceAndTarget(ElnoTorActivities source, ElnoTorActivitiesDTO target) {
        // The lookup runs only for a non-null source with a positive elnoTor_id. Otherwise the
        // target keeps whatever elnoTorId it already holds.
        if(source != null && source.getElnoTor_id() > 0) {
            int elnoTorId = source.getElnoTor_id();
            if (elnoTorId > 0) {
                target.setElnoTorId(EntityQueries.findCropByEntityId(elnoTorId).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorActivitiesDTO mapToDTO(ElnoTorActivities elnoTorActivities);

    public abstract List<ElnoTorActivities> mapToModel(List<ElnoTorActivitiesDTO> elnoTorActivitiess);
    
}
