/*
 * Declares the additional-charge conversion contract in both directions, for single objects and
 * for lists. Unlike the expense and reestimate mappers, it defines no id-lookup hook.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestAdditionalChargeDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;

import java.util.List;

public abstract class ElnoTorHarvestAdditionalChargeMapper extends BaseMapper {

    public abstract ElnoTorHarvestAdditionalChargeDTO mapToDTO(ElnoTorHarvestAdditionalCharge source);

    public abstract List<ElnoTorHarvestAdditionalCharge> mapToModel
            (List<ElnoTorHarvestAdditionalChargeDTO> additionalChargeList);

    public abstract List<ElnoTorHarvestAdditionalChargeDTO> mapToDTO
            (List<ElnoTorHarvestAdditionalCharge> harvestReestimateList);

    public abstract ElnoTorHarvestAdditionalCharge mapToModel(ElnoTorHarvestAdditionalChargeDTO source);


}
