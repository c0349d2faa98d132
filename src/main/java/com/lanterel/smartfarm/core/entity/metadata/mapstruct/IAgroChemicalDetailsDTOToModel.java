/*
 * Declares single-item and list conversions from AgroChemicalDetailsDTO to AgroChemicalDetails.
 * The shared instance comes from MapStruct's Mappers, which loads the implementing class named
 * after this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AgroChemicalDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.AgroChemicalDetails;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IAgroChemicalDetailsDTOToModel {

    IAgroChemicalDetailsDTOToModel instance = Mappers.getMapper(IAgroChemicalDetailsDTOToModel.class);
    AgroChemicalDetails mapToModel(AgroChemicalDetailsDTO dto);

    List<AgroChemicalDetails> mapToModel(List<AgroChemicalDetailsDTO> listDTO);

}
