/*
 * Declares single and list Seeds mappings, with instance resolved by MapStruct's Mappers.getMapper
 * to the ISeedsDTOToModelImpl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SeedsDTO;
import com.lanterel.smartfarm.core.entity.models.Seeds;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISeedsDTOToModel {

    ISeedsDTOToModel instance = Mappers.getMapper(ISeedsDTOToModel.class);

    Seeds mapToModel(SeedsDTO seedsDTO);

    List<Seeds> mapToModel(List<SeedsDTO> seedsDTO);
}
