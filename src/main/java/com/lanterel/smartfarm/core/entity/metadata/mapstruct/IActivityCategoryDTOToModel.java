/*
 * Declares the DTO-to-model conversion for activity categories, one at a time and as a list. The
 * shared instance comes from MapStruct's Mappers.getMapper, which loads this interface's Impl
 * class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityCategoryDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityCategory;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityCategoryDTOToModel {

	IActivityCategoryDTOToModel instance = Mappers.getMapper(IActivityCategoryDTOToModel.class);

	ActivityCategory mapToModel(ActivityCategoryDTO activityCategoryDTO);

	List<ActivityCategory> mapToModel(List<ActivityCategoryDTO> activityCategoryDTOs);

}
