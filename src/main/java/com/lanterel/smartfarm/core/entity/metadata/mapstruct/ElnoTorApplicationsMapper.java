package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;

import java.util.List;

/**
 * This mapper resolves the farmer crop through the helper from getmDbHelper(), which must return a
 * usable helper whenever elnoTor_id is positive.
 */
public abstract class ElnoTorApplicationsMapper extends BaseMapper {

    // Fills the DTO's farmer crop id from the farmer crop referenced by the local elnoTor_id.
    public void calledWithSourceAndTarget(ElnoTorApplications source, ElnoTorApplicationsDTO target) {
        // A null source or a elnoTor_id of 0 or below skips the lookup and leaves the target
        // untouched.
        if(source != null && source.getElnoTor_id() > 0) {
            int elnoTorId = source.getElnoTor_id();
            if (elnoTorId > 0) {
                target.setElnoTorId(this.getmDbHelper().findElnoTorById(elnoTorId).getElnoTorId());
            }
        }
    }

    public abstract ElnoTorApplicationsDTO mapToDTO(ElnoTorApplications elnoTorApplications);

    public abstract ElnoTorApplications mapToModel(ElnoTorApplicationsDTO elnoTorApplicationsDTO);

    public abstract List<ElnoTorApplications> mapToModel(List<ElnoTorApplicationsDTO> elnoTorApplicationss);
}
