/*
 * Declares how CustomFormMappingDTO objects become CustomFormMapping models, singly or as lists. A
 * shared instance is resolved through MapStruct's Mappers factory when the interface is
 * initialized.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICustomFormMappingDTOToModel {
	
	ICustomFormMappingDTOToModel instance = Mappers.getMapper(ICustomFormMappingDTOToModel.class);
	
	CustomFormMapping mapToModel(CustomFormMappingDTO objproxy);
	
	List<CustomFormMapping> mapToModel(List<CustomFormMappingDTO> objproxyList);
	
}
