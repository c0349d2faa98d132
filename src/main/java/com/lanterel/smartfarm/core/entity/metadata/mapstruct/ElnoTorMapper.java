/*
 * Declares the single list conversion from ElnoTorDTO objects to FarmerCrops models, which
 * ElnoTorMapperImpl supplies.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import java.util.List;

public abstract class ElnoTorMapper extends BaseMapper {
    public ElnoTorMapper() {
    }

    public abstract List<FarmerCrops> mapToModel(List<ElnoTorDTO> elnoTorDTO);
}
