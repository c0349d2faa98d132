/*
 * Declares the MaterialMasterDTO-to-MaterialMaster conversion for one object or a list; the shared
 * instance is resolved while the interface initialises, so a missing implementation class fails
 * the first use of this interface.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MaterialMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MaterialMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IMaterialMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final IMaterialMasterDTOToModel instance = Mappers.getMapper(IMaterialMasterDTOToModel.class);
	
	public MaterialMaster mapToModel(MaterialMasterDTO materialMasterDTO);
	
	public List<MaterialMaster> mapToModel(List<MaterialMasterDTO> materialMasterDTOList);

}
