/*
 * Declares the conversion from MachineMasterDTO to MachineMaster, for one object or a list;
 * Mappers.getMapper finds the implementation by appending Impl to this interface's name, so both
 * names must stay in step.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MachineMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MachineMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IMachineMasterDTOToModel {
	/**
	 * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
	 */
	public static final IMachineMasterDTOToModel instance = Mappers.getMapper(IMachineMasterDTOToModel.class);
	
	public MachineMaster mapToModel(MachineMasterDTO machineMasterDTO);
	
	public List<MachineMaster> mapToModel(List<MachineMasterDTO> machineMasterDTOList);

}
