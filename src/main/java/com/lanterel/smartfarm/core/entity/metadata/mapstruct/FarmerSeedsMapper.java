/*
 * Base for seed-record mapping. It declares the four conversions and supplies a hook that replaces
 * local row ids with the ids held on the linked crop and farmer records.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.List;

public abstract class FarmerSeedsMapper extends BaseMapper {

    /**
     * Acts only when both farmerCrops_id and farmer_id are above zero, so a zero in either skips
     * both lookups.
     */
    public void calledWithSourceAndTarget(FarmerSeeds farmerSeeds, FarmerSeedsDTO farmerSeedsDTO) {
        if (farmerSeeds != null && farmerSeeds.getFarmerCrops_id() > 0 && farmerSeeds.getFarmer_id() > 0) {
            int elnoTorIdInt = farmerSeeds.getFarmerCrops_id();
            int farmerIdInt = farmerSeeds.getFarmer_id();
            try {
                FarmerCrops elnoTor = getmDbHelper().findElnoTor(elnoTorIdInt);
                Farmers farmer = getmDbHelper().findFarmer(farmerIdInt);
                farmerSeedsDTO.setElnoTorId(elnoTor.getElnoTorId());
                farmerSeedsDTO.setFarmerId(farmer.getFarmerId());
            } catch (Exception e) {
                String errorMsg = "" + e;
            }
        }
    }

    public abstract FarmerSeedsDTO mapToDTO(FarmerSeeds farmerSeeds);

    public abstract FarmerSeeds mapToModel(FarmerSeedsDTO farmerSeedsDTO);

    public abstract List<FarmerSeedsDTO> mapToDTO(List<FarmerSeeds> farmerSeedsList);

    public abstract List<FarmerSeeds> mapToModel(List<FarmerSeedsDTO> farmerSeedsDTOList);
}
