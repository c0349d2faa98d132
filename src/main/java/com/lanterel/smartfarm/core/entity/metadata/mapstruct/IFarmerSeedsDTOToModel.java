/*
 * Declares single and list conversions between FarmerSeeds and FarmerSeedsDTO in both directions.
 * The instance constant comes from MapStruct's Mappers.getMapper, which loads the class named
 * after this interface with an Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSeedsDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSeeds;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFarmerSeedsDTOToModel {
    IFarmerSeedsDTOToModel instance = Mappers.getMapper(IFarmerSeedsDTOToModel.class);

    FarmerSeedsDTO mapToDTO(FarmerSeeds farmerSeeds);

    List<FarmerSeedsDTO> mapToDTO(List<FarmerSeeds> farmerSeeds);

    FarmerSeeds mapToModel(FarmerSeedsDTO farmerSeedsDTO);

    List<FarmerSeeds> mapToModel(List<FarmerSeedsDTO> farmerSeedsDTO);
}
