/*
 * Declares land mappings like LandMapper, but its hook resolves the farmer through the static
 * EntityQueries.findFarmerRecord instead of getmDbHelper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.models.Lands;

import app.database.EntityQueries;

import java.util.List;

public abstract class LandMapperExternal extends BaseMapper{

    public abstract LandsDTO mapToDTO(Lands source);

    public abstract Lands mapToModel(LandsDTO source);

    public abstract List<Lands> mapToModel(List<LandsDTO> source);

    // Resolves the farmer's id from the local farmer row id
    public void calledWithSourceAndTarget(Lands lands, LandsDTO landsDTO) {
        // A null land or a farmer_id of zero or less leaves the DTO's farmerId unchanged.
        if(lands!=null && lands.getFarmer_id()>0){
            landsDTO.setFarmerId(EntityQueries.findFarmerRecord(lands.getFarmer_id()).getFarmerId());
        }
    }

}
