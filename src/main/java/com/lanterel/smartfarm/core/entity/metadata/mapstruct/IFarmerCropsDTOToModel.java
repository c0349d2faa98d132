/*
 * Declares conversions between the FarmerCrops model and ElnoTorDTO: one object each way, plus a
 * list of DTOs to models.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFarmerCropsDTOToModel {
    /**
     * Mappers.getMapper loads the same-package class named after this interface plus Impl, created
     * once and shared.
     */
    IFarmerCropsDTOToModel instance= Mappers.getMapper(IFarmerCropsDTOToModel.class);

    ElnoTorDTO mapToDTO(FarmerCrops elnoTor);
    FarmerCrops mapToModel(ElnoTorDTO elnoTor);

    List<FarmerCrops> mapToModel(List<ElnoTorDTO> to);
}
