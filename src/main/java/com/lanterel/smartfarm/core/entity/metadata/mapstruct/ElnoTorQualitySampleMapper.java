package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySample;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import java.util.List;

/**
 * Quality sample mapping whose crop lookup uses the database helper inherited from BaseMapper.
 */
public abstract class ElnoTorQualitySampleMapper extends BaseMapper {
    public ElnoTorQualitySampleMapper() {
    }

    /**
     * Overwrites target's elnoTorId with the id of the crop found by source's ElnoTor_id
     * when that id is above zero. Otherwise the copied value stays.
     */
    public void calledWithSourceAndTarget(ElnoTorQualitySample source, ElnoTorQualitySampleDTO target) {
        if (source != null && source.getElnoTor_id() > 0) {
            int cropId = source.getElnoTor_id();
            if (cropId > 0) {
                FarmerCrops farmerCrops = this.getmDbHelper().findElnoTor(cropId);
                target.setElnoTorId(farmerCrops.getElnoTorId());
            }
        }
    }

    public abstract ElnoTorQualitySampleDTO mapToDTO(ElnoTorQualitySample model);

    public abstract ElnoTorQualitySample mapToModel(ElnoTorQualitySampleDTO model);

    public abstract List<ElnoTorQualitySample> mapToModel(List<ElnoTorQualitySampleDTO> model);
}
