/*
 * Declares the DTO-to-model conversion for activity attribute data type records, one at a time and
 * as a list. The shared instance is resolved by MapStruct's Mappers.getMapper, which loads the
 * class named after this interface with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityAttributeDataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityAttributeDataTypeDTOToModel {

	IActivityAttributeDataTypeDTOToModel instance = Mappers
			.getMapper(IActivityAttributeDataTypeDTOToModel.class);

	ActivityAttributeDataType mapToModel(ActivityAttributeDataTypeDTO dto);

	List<ActivityAttributeDataType> mapToModel(List<ActivityAttributeDataTypeDTO> activityAttributeDataTypeDTOs);

}
