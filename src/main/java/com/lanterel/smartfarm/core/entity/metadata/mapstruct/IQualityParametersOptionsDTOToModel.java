package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.QualityParametersOptionsDTO;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IQualityParametersOptionsDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises. The list
	 * overload maps each element in turn.
	 */
	public static final IQualityParametersOptionsDTOToModel instance = Mappers.getMapper(IQualityParametersOptionsDTOToModel.class);
	
	public QualityParametersOptions mapToModel(QualityParametersOptionsDTO qualityParametersOptionsDTO);
	
	public List<QualityParametersOptions> mapToModel(List<QualityParametersOptionsDTO> qualityParametersOptionsDTOList);

}
