/*
 * Declares the DTO-to-model conversion for activity type master records, one at a time and as a
 * list. The shared instance comes from MapStruct's Mappers.getMapper, which loads this interface's
 * Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityTypeMasterDTOToModel {

	IActivityTypeMasterDTOToModel instance = Mappers.getMapper(IActivityTypeMasterDTOToModel.class);

	ActivityTypeMaster mapToModel(ActivityTypeMasterDTO activityTypeMasterDTO);

	List<ActivityTypeMaster> mapToModel(List<ActivityTypeMasterDTO> activityTypeMastersDTO);

}
