/*
 * Declares conversion of ScreenFunctionalityMappingDTO into ScreenFunctionalityMapping for one
 * object or a list; its methods are public as interface members, and Mappers.getMapper supplies
 * the shared instance from a class named this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScreenFunctionalityMappingDTO;
import com.lanterel.smartfarm.core.entity.models.ScreenFunctionalityMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IScreenFunctionalityMappingDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final IScreenFunctionalityMappingDTOToModel instance = Mappers
			.getMapper(IScreenFunctionalityMappingDTOToModel.class);

	ScreenFunctionalityMapping mapToModel(ScreenFunctionalityMappingDTO screenFunctionalityMappingDTO);

	List<ScreenFunctionalityMapping> mapToModel(List<ScreenFunctionalityMappingDTO> screenFunctionalityMappingDTOList);

}
