/*
 * Declares the conversion from the activity schedule DTO with the LW suffix to the
 * ActivitySchedule model, one at a time and as a list. The shared instance comes from MapStruct's
 * Mappers.getMapper, which loads this interface's Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityScheduleLWDTO;
import com.lanterel.smartfarm.core.entity.models.ActivitySchedule;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IActivityScheduleLWDTOToModel {

	IActivityScheduleLWDTOToModel instance = Mappers.getMapper(IActivityScheduleLWDTOToModel.class);

	ActivitySchedule mapToModel(ActivityScheduleLWDTO activityScheduleLWDTO);

	List<ActivitySchedule> mapToModel(List<ActivityScheduleLWDTO> activityScheduleLWsDTO);

}
