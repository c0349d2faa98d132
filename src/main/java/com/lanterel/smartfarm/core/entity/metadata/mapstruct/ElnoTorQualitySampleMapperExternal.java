package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import app.database.EntityQueries;

import java.util.List;

/**
 * Same hook as ElnoTorQualitySampleMapper, but the crop is found through EntityQueries rather
 * than the BaseMapper helper.
 */
public abstract class ElnoTorQualitySampleMapperExternal extends BaseMapper {
    public ElnoTorQualitySampleMapperExternal() {
    }

    /**
     * Runs only for a non-null source whose ElnoTor_id is above zero. The looked-up crop's
     * elnoTorId then replaces the value copied from the model.
     */
    public void calledWithSourceAndTarget(ElnoTorQualitySample source, ElnoTorQualitySampleDTO target) {
        if (source != null && source.getElnoTor_id() > 0) {
            int cropId = source.getElnoTor_id();
            if (cropId > 0) {
                FarmerCrops farmerCrops = EntityQueries.findCropByEntityId(cropId);
                target.setElnoTorId(farmerCrops.getElnoTorId());
            }
        }
    }

    public abstract ElnoTorQualitySampleDTO mapToDTO(ElnoTorQualitySample model);

    public abstract ElnoTorQualitySample mapToModel(ElnoTorQualitySampleDTO model);

    public abstract List<ElnoTorQualitySample> mapToModel(List<ElnoTorQualitySampleDTO> model);
}
