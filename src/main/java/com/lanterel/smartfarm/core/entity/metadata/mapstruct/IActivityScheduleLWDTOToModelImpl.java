/*
 * Builds ActivitySchedule models from activity schedule DTOs with the LW suffix by creating a new
 * model and setting only the fields this DTO carries. Any other ActivitySchedule property keeps
 * its constructor default. The list overload delegates to the single-item overload for each
 * element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityScheduleLWDTO;
import com.lanterel.smartfarm.core.entity.models.ActivitySchedule;

import java.util.ArrayList;
import java.util.List;

public class IActivityScheduleLWDTOToModelImpl implements IActivityScheduleLWDTOToModel {

	@Override
	public ActivitySchedule mapToModel(ActivityScheduleLWDTO activityScheduleLWDTO) {
		if (activityScheduleLWDTO == null) {
			return null;
		}

		ActivitySchedule activitySchedule = new ActivitySchedule();

		activitySchedule.setLastModifiedDate(activityScheduleLWDTO.getLastModifiedDate());
		if (activityScheduleLWDTO.getLastModifiedBy() != null) {
			activitySchedule.setLastModifiedBy(activityScheduleLWDTO.getLastModifiedBy());
		}
		if (activityScheduleLWDTO.getCreatedBy() != null) {
			activitySchedule.setCreatedBy(activityScheduleLWDTO.getCreatedBy());
		}
		activitySchedule.setCreatedDate(activityScheduleLWDTO.getCreatedDate());
		if (activityScheduleLWDTO.getActive() != null) {
			activitySchedule.setActive(activityScheduleLWDTO.getActive());
		}
		// The schedule ID, both suggestion fields and the language ID are copied without a null
		// check. In contrast, the modifier, creator, active, mandatory and form-editable values
		// are skipped when null.
		activitySchedule.setActivityScheduleId(activityScheduleLWDTO.getActivityScheduleId());
		activitySchedule.setSuggestions(activityScheduleLWDTO.getSuggestions());
		activitySchedule.setSuggestionsTrn(activityScheduleLWDTO.getSuggestionsTrn());
		activitySchedule.setLanguageId(activityScheduleLWDTO.getLanguageId());
		if (activityScheduleLWDTO.getMandatory() != null) {
			activitySchedule.setMandatory(activityScheduleLWDTO.getMandatory());
		}
		if (activityScheduleLWDTO.getFormEditable() != null) {
			activitySchedule.setFormEditable(activityScheduleLWDTO.getFormEditable());
		}

		return activitySchedule;
	}

	@Override
	public List<ActivitySchedule> mapToModel(List<ActivityScheduleLWDTO> activityScheduleLWsDTO) {
		// A null list returns null. Otherwise each DTO maps in order into a new list of the same
		// size, and null elements become null entries.
		if (activityScheduleLWsDTO == null) {
			return null;
		}

		List<ActivitySchedule> list = new ArrayList<ActivitySchedule>(activityScheduleLWsDTO.size());
		for (ActivityScheduleLWDTO activityScheduleLWDTO : activityScheduleLWsDTO) {
			list.add(mapToModel(activityScheduleLWDTO));
		}

		return list;
	}

}
