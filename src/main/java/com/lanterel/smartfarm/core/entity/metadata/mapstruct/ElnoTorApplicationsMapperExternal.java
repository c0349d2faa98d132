package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;

import app.database.EntityQueries;

import java.util.List;

/**
 * This variant resolves through the static EntityQueries lookup instead of the instance helper
 * used by ElnoTorApplicationsMapper.
 */
public abstract class ElnoTorApplicationsMapperExternal extends BaseMapper{

    public abstract ElnoTorApplications mapToModel(ElnoTorApplicationsDTO elnoTorApplicationsDTO);

    // Fills the DTO's farmer crop id from the farmer crop referenced by the local elnoTor_id.
    public void calledWithSourceAndTarget(ElnoTorApplications source, ElnoTorApplicationsDTO target) {
        // The lookup runs only for a positive elnoTor_id. Otherwise the target keeps its
        // current elnoTorId.
        if(source != null && source.getElnoTor_id() > 0) {
            int elnoTorId = source.getElnoTor_id();
            if (elnoTorId > 0) {
                target.setElnoTorId(EntityQueries.findCropByEntityId(elnoTorId).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorApplicationsDTO mapToDTO(ElnoTorApplications elnoTorApplications);

    public abstract List<ElnoTorApplications> mapToModel(List<ElnoTorApplicationsDTO> elnoTorApplicationss);

}
