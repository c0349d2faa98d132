/*
 * Declares the DTO-to-model conversion for activity master records, one at a time and as a list.
 * The shared instance comes from MapStruct's Mappers.getMapper, which loads this interface's Impl
 * class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityMasterDTOToModel {

	IActivityMasterDTOToModel instance = Mappers.getMapper(IActivityMasterDTOToModel.class);

	ActivityMaster mapToModel(ActivityMasterDTO activityMasterDTO);

	List<ActivityMaster> mapToModel(List<ActivityMasterDTO> activityMasters);

}
