/*
 * Declares conversion of CustomFormTypeReferenceDTO into CustomFormTypeReference, singly or as
 * lists. The instance field holds the implementation that MapStruct's Mappers factory loads by
 * adding Impl to this interface's name.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormTypeReferenceDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormTypeReference;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICustomFormTypeReferenceeDTOToModel {
	
	ICustomFormTypeReferenceeDTOToModel instance = Mappers.getMapper(ICustomFormTypeReferenceeDTOToModel.class);
	
	CustomFormTypeReference mapToModel(CustomFormTypeReferenceDTO objproxy);
	List<CustomFormTypeReference> mapToModel(List<CustomFormTypeReferenceDTO> objproxyList);
	
}
