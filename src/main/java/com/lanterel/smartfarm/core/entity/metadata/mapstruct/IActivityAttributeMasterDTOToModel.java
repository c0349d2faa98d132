/*
 * Declares the DTO-to-model conversion for activity attribute master records, one at a time and as
 * a list. The shared instance comes from MapStruct's Mappers.getMapper, which loads the class
 * named after this interface with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityAttributesMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityAttributeMasterDTOToModel {

	IActivityAttributeMasterDTOToModel instance = Mappers
			.getMapper(IActivityAttributeMasterDTOToModel.class);

	ActivityAttributesMaster mapToModel(ActivityAttributesMasterDTO dto);

	List<ActivityAttributesMaster> mapToModel(List<ActivityAttributesMasterDTO> activityAttributeMasterDTOs);

}
