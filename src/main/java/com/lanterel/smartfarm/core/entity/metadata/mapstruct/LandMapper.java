/*
 * Declares land mappings on top of BaseMapper, plus a hook that sets a land DTO's farmerId from
 * the farmer row found through getmDbHelper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.models.Lands;

import java.util.List;

public abstract class LandMapper extends BaseMapper{

    public abstract LandsDTO mapToDTO(Lands source);

    public abstract Lands mapToModel(LandsDTO source);

    public abstract List<Lands> mapToModel(List<LandsDTO> source);

    // Resolves the farmer's id from the local farmer row id
    public void calledWithSourceAndTarget(Lands lands, LandsDTO landsDTO) {
        // Skipped for a null land or a farmer_id of zero or less; a null landsDTO with a positive
        // farmer_id would throw here.
        if(lands!=null && lands.getFarmer_id()>0){
            landsDTO.setFarmerId(getmDbHelper().getFarmerByRowId(lands.getFarmer_id()).getFarmerId());
        }
    }

}
