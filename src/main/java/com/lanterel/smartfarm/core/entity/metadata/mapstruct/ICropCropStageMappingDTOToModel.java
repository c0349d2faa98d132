/*
 * Declares mapping from CropCropStageMappingDTO to CropCropStageMapping; the list method is named
 * mapToModelList rather than overloading mapToModel.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropCropStageMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropCropStageMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICropCropStageMappingDTOToModel {

	/**
	 * Shared mapper obtained through Mappers.getMapper, which loads the Impl class in this
	 * package.
	 */
	ICropCropStageMappingDTOToModel instance = Mappers.getMapper(ICropCropStageMappingDTOToModel.class);

	CropCropStageMapping mapToModel(CropCropStageMappingDTO from);

	List<CropCropStageMapping> mapToModelList(List<CropCropStageMappingDTO> from);

}
