/*
 * Declares conversion of AgroChemicalTypesDTO objects, singly or as a list, into AgroChemicalTypes
 * models. The shared instance is resolved by MapStruct's Mappers from the class named with the
 * Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AgroChemicalTypesDTO;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalTypes;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IAgroChemicalTypesDTOToModel {

    IAgroChemicalTypesDTOToModel instance = Mappers.getMapper(IAgroChemicalTypesDTOToModel.class);

    AgroChemicalTypes mapToModel(AgroChemicalTypesDTO dto);

    List<AgroChemicalTypes> mapToModel(List<AgroChemicalTypesDTO> listDTO);

}
