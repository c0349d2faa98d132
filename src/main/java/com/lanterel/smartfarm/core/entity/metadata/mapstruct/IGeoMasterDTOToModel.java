/*
 * Declares DTO-to-model conversion only, for one GeoMasterDTO or a list. instance comes from
 * Mappers.getMapper, which loads IGeoMasterDTOToModelImpl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.GeoMasterDTO;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IGeoMasterDTOToModel {

    IGeoMasterDTOToModel instance = Mappers.getMapper(IGeoMasterDTOToModel.class);

    GeoMaster mapToModel(GeoMasterDTO geoMastersDTO);
    List<GeoMaster> mapToModel(List<GeoMasterDTO> geoMastersDTO);

}
