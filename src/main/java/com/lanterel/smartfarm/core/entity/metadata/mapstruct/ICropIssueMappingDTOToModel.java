/*
 * Declares CropIssueMappingDTO to CropIssueMapping conversion for one object or a list, with a
 * shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropIssueMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ICropIssueMappingDTOToModel {

	/**
	 * Loaded by Mappers.getMapper from the Impl-suffixed class in this package.
	 */
	ICropIssueMappingDTOToModel instance = Mappers.getMapper(ICropIssueMappingDTOToModel.class);

	CropIssueMapping mapToModel(CropIssueMappingDTO from);

	List<CropIssueMapping> mapToModel(List<CropIssueMappingDTO> from);

}
