/*
 * Declares how a QualityMasterDTO becomes a QualityMaster, singly or as a list; the Impl class
 * beside it is the one Mappers.getMapper supplies as the shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.QualityMasterDTO;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IQualityMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final IQualityMasterDTOToModel instance = Mappers.getMapper(IQualityMasterDTOToModel.class);
	
	public QualityMaster mapToModel(QualityMasterDTO qualityMasterDTO);
	
	public List<QualityMaster> mapToModel(List<QualityMasterDTO> qualityMasterDTOList);

}
