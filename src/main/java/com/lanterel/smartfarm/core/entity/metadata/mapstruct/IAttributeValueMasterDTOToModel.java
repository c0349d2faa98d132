/*
 * Declares conversion of AttributeValueMasterDTO objects into AttributeValueMaster models, one at
 * a time or as a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AttributeValueMasterDTO;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IAttributeValueMasterDTOToModel {

	/**
	 * Mappers.getMapper loads the class named after this interface plus the Impl suffix, in the
	 * same package, and this field shares it.
	 */
	IAttributeValueMasterDTOToModel instance = Mappers.getMapper(IAttributeValueMasterDTOToModel.class);

	AttributeValueMaster mapToModel(AttributeValueMasterDTO from);

	List<AttributeValueMaster> mapToModel(List<AttributeValueMasterDTO> from);

}
