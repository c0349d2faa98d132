/*
 * Declares mapping of SKUTypeMasterDTO to SKUTypeMaster for one object or a list; its shared
 * instance is created while the interface initialises, so a missing Impl class surfaces on first
 * access.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SKUTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISKUTypeMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final ISKUTypeMasterDTOToModel instance = Mappers.getMapper(ISKUTypeMasterDTOToModel.class);
	
	public SKUTypeMaster mapToModel(SKUTypeMasterDTO skuTypeMasterDTO);
	
	public List<SKUTypeMaster> mapToModel(List<SKUTypeMasterDTO> skuTypeMasterDTOList);

}
