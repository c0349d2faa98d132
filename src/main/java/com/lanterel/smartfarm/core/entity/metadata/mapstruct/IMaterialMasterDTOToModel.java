package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MaterialMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;

import java.util.List;

import p.a.a.a;

public interface IMaterialMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from a.a when the interface initialises.
	 */
	public static final IMaterialMasterDTOToModel instance = a.a(IMaterialMasterDTOToModel.class);
	
	public MaterialMaster mapToModel(MaterialMasterDTO materialMasterDTO);
	
	public List<MaterialMaster> mapToModel(List<MaterialMasterDTO> materialMasterDTOList);

}
