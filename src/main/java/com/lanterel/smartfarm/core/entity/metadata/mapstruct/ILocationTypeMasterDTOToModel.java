/*
 * Declares the LocationTypeMasterDTO to LocationTypeMaster conversions, with a shared instance
 * that Mappers.getMapper loads from the class named after this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LocationTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LocationTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ILocationTypeMasterDTOToModel {
    ILocationTypeMasterDTOToModel instance = Mappers.getMapper(ILocationTypeMasterDTOToModel.class);

    LocationTypeMaster mapToModel(LocationTypeMasterDTO mapCount);

    List<LocationTypeMaster> mapToModel(List<LocationTypeMasterDTO> mapCount);
}
