/*
 * Declares the quality conversions and the calledWithSourceAndTarget hook, which
 * ElnoTorHarvestsQualityMapperImpl.mapToDTO calls after copying the fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;

import java.util.List;

public abstract class ElnoTorHarvestsQualityMapper extends BaseMapper{


    public void calledWithSourceAndTarget(final ElnoTorHarvestsQuality elnoTorHarvestsQuality, final ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO) {
        // A nonzero count such as 40 replaces actualBags after the int cast, and a count of 0
        // leaves the copied actualBags unchanged. A null target with a nonzero count throws
        // NullPointerException.
        if (elnoTorHarvestsQuality != null && (elnoTorHarvestsQuality.getNoOfBagsInventoryReceived() != 0)) {

            // Bags received into inventory replace the actual bag count
            elnoTorHarvestsQualityDTO.setActualBags((int) elnoTorHarvestsQuality.getNoOfBagsInventoryReceived());

        }

    }

    public abstract ElnoTorHarvestsQualityDTO mapToDTO(ElnoTorHarvestsQuality elnoTorHarvestsQuality);

    public abstract  List<ElnoTorHarvestsQualityDTO>  mapToDTO(List<ElnoTorHarvestsQuality> elnoTorHarvestsQuality);


    public abstract ElnoTorHarvestsQuality mapToModel(ElnoTorHarvestsQualityDTO elnoTorHarvestsQuality);

    public abstract  List<ElnoTorHarvestsQuality> mapToModel(List<ElnoTorHarvestsQualityDTO> elnoTorHarvestsQualityDTO);
}
