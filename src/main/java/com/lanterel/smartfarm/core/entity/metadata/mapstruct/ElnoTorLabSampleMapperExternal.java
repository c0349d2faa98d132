package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSample;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import app.database.EntityQueries;

import java.util.List;

/**
 * Lab sample mapping whose crop lookup goes through EntityQueries.
 */
public abstract class ElnoTorLabSampleMapperExternal extends BaseMapper {
    public ElnoTorLabSampleMapperExternal() {
    }

    /**
     * Replaces target's elnoTorId with the one from the crop whose local id is source's
     * ElnoTor_id. It is skipped for a null source or an id of zero or below, so the copied
     * value stays.
     */
    public void calledWithSourceAndTarget(ElnoTorLabSample source, ElnoTorLabSampleDTO target) {
        if (source != null && source.getElnoTor_id() > 0) {
            int cropId = source.getElnoTor_id();
            if (cropId > 0) {
                FarmerCrops farmerCrops = EntityQueries.findCropByEntityId(cropId);
                target.setElnoTorId(farmerCrops.getElnoTorId());
            }
        }
    }

    public abstract ElnoTorLabSampleDTO mapModelDToTO(ElnoTorLabSample model);

    public abstract ElnoTorLabSample mapToModel(ElnoTorLabSampleDTO model);

    public abstract List<ElnoTorLabSample> mapToModel(List<ElnoTorLabSampleDTO> model);

}
