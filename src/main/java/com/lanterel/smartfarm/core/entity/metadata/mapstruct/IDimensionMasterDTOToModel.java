/*
 * Declares the conversion of DimensionMasterDTO into DimensionMaster for single objects and lists,
 * with an instance constant supplied by MapStruct's Mappers factory.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DimensionMasterDTO;
import com.lanterel.smartfarm.core.entity.models.DimensionMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IDimensionMasterDTOToModel {
	
	IDimensionMasterDTOToModel instance = Mappers.getMapper(IDimensionMasterDTOToModel.class);
	
	DimensionMaster mapToModel(DimensionMasterDTO objproxy);
	List<DimensionMaster> mapToModel(List<DimensionMasterDTO> objproxyList);
	
}
