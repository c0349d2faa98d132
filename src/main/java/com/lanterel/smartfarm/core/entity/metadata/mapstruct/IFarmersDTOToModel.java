/*
 * Declares conversions between Farmers and FarmerDTO: one record in either direction, and a list
 * only toward the model. Mappers.getMapper supplies the implementation behind the instance
 * constant.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFarmersDTOToModel {
    IFarmersDTOToModel instance = Mappers.getMapper(IFarmersDTOToModel.class);

    FarmerDTO mapToDTO(Farmers farmers);

    Farmers mapToModel(FarmerDTO farmerDTO);

    List<Farmers> mapToModel(List<FarmerDTO> farmerDTO);
}
