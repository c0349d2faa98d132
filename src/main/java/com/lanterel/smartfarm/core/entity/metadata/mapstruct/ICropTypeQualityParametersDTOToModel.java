/*
 * Declares the contract for mapping CropTypeQualityParametersDTO to CropTypeQualityParameters, for
 * one object or a whole list, and exposes a shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropTypeQualityParametersDTO;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICropTypeQualityParametersDTOToModel {

	/**
	 * Mappers.getMapper loads the implementation named after this interface with an Impl suffix
	 * when the interface is initialized.
	 */
	ICropTypeQualityParametersDTOToModel instance = Mappers.getMapper(ICropTypeQualityParametersDTOToModel.class);

	CropTypeQualityParameters mapToModel(CropTypeQualityParametersDTO from);

	List<CropTypeQualityParameters> mapToModel(List<CropTypeQualityParametersDTO> from);

}
