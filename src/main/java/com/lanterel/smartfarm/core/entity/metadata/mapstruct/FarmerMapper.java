/*
 * Declares a list-only mapping from FarmerDTO objects to Farmers models, which a concrete subclass
 * must implement.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.List;

public abstract class FarmerMapper extends BaseMapper {

    public abstract List<Farmers> mapToModel(List<FarmerDTO> farmerDTO);
}
