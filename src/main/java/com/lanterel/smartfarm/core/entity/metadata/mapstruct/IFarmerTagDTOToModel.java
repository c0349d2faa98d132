/*
 * Declares a list conversion from FarmerTag to FarmerTagDTO, plus single and list conversions back
 * to FarmerTag. No single-record model-to-DTO method is declared. The instance constant is
 * obtained from MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerTagDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerTag;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFarmerTagDTOToModel {
    IFarmerTagDTOToModel instance = Mappers.getMapper(IFarmerTagDTOToModel.class);

    List<FarmerTagDTO> mapToDTO(List<FarmerTag> farmerTags);

    FarmerTag mapToModel(FarmerTagDTO farmerTagDTOS);

    List<FarmerTag> mapToModel(List<FarmerTagDTO> farmerTagDTOS);
}
