/*
 * Declares the DTO-to-model conversion for active ingredient records, one at a time and as a list.
 * The shared instance comes from MapStruct's Mappers.getMapper, which loads the class named after
 * this interface with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActiveIngredientMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActiveIngredientsMasterDTOToModel {

	IActiveIngredientsMasterDTOToModel instance = Mappers.getMapper(IActiveIngredientsMasterDTOToModel.class);

	ActiveIngredientMaster mapToModel(ActiveIngredientMasterDTO activeIngredientMasterDTO);

	List<ActiveIngredientMaster> mapToModel(List<ActiveIngredientMasterDTO> activeIngredientMastersDTO);

}
