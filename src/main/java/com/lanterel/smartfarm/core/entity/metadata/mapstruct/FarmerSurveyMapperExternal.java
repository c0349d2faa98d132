/*
 * Follows the same survey mapping contract as the helper-based survey mapper. Its hook resolves
 * farmers_id through the static EntityQueries.findFarmerRecord instead of calling getmDbHelper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import app.database.EntityQueries;

import java.util.List;

public abstract class FarmerSurveyMapperExternal extends BaseMapper {

    public void calledWithSourceAndTarget(FarmerSurvey farmerSurvey, FarmerSurveyDTO farmerSurveyDTO) {
        if (farmerSurvey != null && farmerSurvey.getFarmers_id() > 0) {
            int farmerIdInt = farmerSurvey.getFarmers_id();
            if (farmerIdInt > 0) {
                // Called at most once per mapped survey. Nothing is caught, so a failing lookup,
                // or a null record failing on the next line, ends the mapToDTO call with an
                // exception.
                Farmers farmer = EntityQueries.findFarmerRecord(farmerIdInt);
                farmerSurveyDTO.setFarmerId(farmer.getFarmerId());
            }
        }
    }

    public abstract FarmerSurveyDTO mapToDTO(FarmerSurvey farmerSurvey);

    public abstract FarmerSurvey mapToModel(FarmerSurveyDTO farmerSurveyDTO);

    public abstract List<FarmerSurvey> mapToModel(List<FarmerSurveyDTO> farmerSurveyDTOList);
}
