/*
 * Declares mapping from CropTypeChemicalMappingDTO to CropTypeChemicalMapping, singly or as a
 * list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropTypeChemicalMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropTypeChemicalMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICropTypeChemicalMappingDTOToModel {

	/**
	 * Shared mapper resolved by Mappers.getMapper, which loads the class named after this
	 * interface with an Impl suffix.
	 */
	ICropTypeChemicalMappingDTOToModel instance = Mappers.getMapper(ICropTypeChemicalMappingDTOToModel.class);

	CropTypeChemicalMapping mapToModel(CropTypeChemicalMappingDTO from);

	List<CropTypeChemicalMapping> mapToModel(List<CropTypeChemicalMappingDTO> from);

}
