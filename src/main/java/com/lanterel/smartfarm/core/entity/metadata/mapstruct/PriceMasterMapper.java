/*
 * Declares DTO-to-entity mapping for PriceMaster. instance holds the implementation that
 * Mappers.getMapper finds as PriceMasterMapperImpl in this package.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.PriceMasterDTO;
import com.lanterel.smartfarm.core.entity.models.PriceMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface PriceMasterMapper {

    PriceMasterMapper instance = Mappers.getMapper(PriceMasterMapper.class);

    List<PriceMaster> mapToModel(List<PriceMasterDTO> priceMasterDtoList);
    PriceMaster mapToModel(PriceMasterDTO priceMaster);
}
