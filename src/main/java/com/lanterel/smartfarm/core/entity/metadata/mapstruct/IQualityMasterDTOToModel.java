package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.QualityMasterDTO;
import com.lanterel.smartfarm.core.entity.models.QualityMaster;

import java.util.List;

import p.a.a.a;

public interface IQualityMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from a.a when the interface initialises.
	 */
	public static final IQualityMasterDTOToModel instance = a.a(IQualityMasterDTOToModel.class);
	
	public QualityMaster mapToModel(QualityMasterDTO qualityMasterDTO);
	
	public List<QualityMaster> mapToModel(List<QualityMasterDTO> qualityMasterDTOList);

}
