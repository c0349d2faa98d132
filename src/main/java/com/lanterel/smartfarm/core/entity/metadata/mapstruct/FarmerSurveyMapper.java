/*
 * Base for farmer-survey mapping. It declares single conversions both ways but a list conversion
 * only toward the model. Its hook swaps the local farmers_id for the linked farmer's farmerId
 * through the helper's lookup.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.List;

public abstract class FarmerSurveyMapper extends BaseMapper {

    public void calledWithSourceAndTarget(FarmerSurvey farmerSurvey, FarmerSurveyDTO farmerSurveyDTO) {
        if (farmerSurvey != null && farmerSurvey.getFarmers_id() > 0) {
            int farmerIdInt = farmerSurvey.getFarmers_id();
            if (farmerIdInt > 0) {
                // There is no try block, so an exception from findFarmer, or a null result failing
                // on the next line, reaches the caller of mapToDTO.
                Farmers farmer = getmDbHelper().findFarmer(farmerIdInt);
                farmerSurveyDTO.setFarmerId(farmer.getFarmerId());
            }
        }
    }

    public abstract FarmerSurveyDTO mapToDTO(FarmerSurvey farmerSurvey);

    public abstract FarmerSurvey mapToModel(FarmerSurveyDTO farmerSurveyDTO);

    public abstract List<FarmerSurvey> mapToModel(List<FarmerSurveyDTO> farmerSurveyDTOList);
}
