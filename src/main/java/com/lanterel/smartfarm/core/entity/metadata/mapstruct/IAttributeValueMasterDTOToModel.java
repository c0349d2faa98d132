package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AttributeValueMasterDTO;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;

import java.util.List;

import p.a.a.a;

/**
 * Converts AttributeValueMasterDTO objects to AttributeValueMaster models, one at a time or as a
 * list.
 */
public interface IAttributeValueMasterDTOToModel {

	/**
	 * Held as an interface field, so it is implicitly public, static and final.
	 */
	IAttributeValueMasterDTOToModel instance = a.a(IAttributeValueMasterDTOToModel.class);

	AttributeValueMaster mapToModel(AttributeValueMasterDTO from);

	List<AttributeValueMaster> mapToModel(List<AttributeValueMasterDTO> from);

}
