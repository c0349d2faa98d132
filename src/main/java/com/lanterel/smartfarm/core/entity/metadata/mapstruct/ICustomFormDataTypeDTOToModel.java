/*
 * Declares the conversion from CustomFormDataTypeDTO to CustomFormDataType for single objects and
 * lists. The instance constant holds the implementation that MapStruct's Mappers factory locates
 * when the interface is initialized.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormDataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormDataType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICustomFormDataTypeDTOToModel {
	
	ICustomFormDataTypeDTOToModel instance = Mappers.getMapper(ICustomFormDataTypeDTOToModel.class);
	
	CustomFormDataType mapToModel(CustomFormDataTypeDTO objproxy);
	List<CustomFormDataType> mapToModel(List<CustomFormDataTypeDTO> objproxyList);
	
}
