/*
 * Builds activity type master models from DTOs by creating a new model and copying fields one by
 * one. The list overload delegates to the single-item overload for each element. The modifier,
 * creator, active flag and type ID are written only when non-null, while the dates, type name and
 * description are copied as they are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class IActivityTypeMasterDTOToModelImpl implements IActivityTypeMasterDTOToModel {

	@Override
	public ActivityTypeMaster mapToModel(ActivityTypeMasterDTO activityTypeMasterDTO) {
		if (activityTypeMasterDTO == null) {
			return null;
		}

		ActivityTypeMaster activityTypeMaster = new ActivityTypeMaster();

		activityTypeMaster.setLastModifiedDate(activityTypeMasterDTO.getLastModifiedDate());
		if (activityTypeMasterDTO.getLastModifiedBy() != null) {
			activityTypeMaster.setLastModifiedBy(activityTypeMasterDTO.getLastModifiedBy());
		}
		if (activityTypeMasterDTO.getCreatedBy() != null) {
			activityTypeMaster.setCreatedBy(activityTypeMasterDTO.getCreatedBy());
		}
		activityTypeMaster.setCreatedDate(activityTypeMasterDTO.getCreatedDate());
		if (activityTypeMasterDTO.getActive() != null) {
			activityTypeMaster.setActive(activityTypeMasterDTO.getActive());
		}
		if (activityTypeMasterDTO.getActivityTypeID() != null) {
			activityTypeMaster.setActivityTypeID(activityTypeMasterDTO.getActivityTypeID());
		}
		activityTypeMaster.setActivityTypeName(activityTypeMasterDTO.getActivityTypeName());
		activityTypeMaster.setActivityTypeDesc(activityTypeMasterDTO.getActivityTypeDesc());

		return activityTypeMaster;
	}

	@Override
	public List<ActivityTypeMaster> mapToModel(List<ActivityTypeMasterDTO> activityTypeMastersDTO) {
		// A null list returns null, and an empty list gives a new empty list. Order is preserved,
		// and each null element becomes a null entry.
		if (activityTypeMastersDTO == null) {
			return null;
		}

		List<ActivityTypeMaster> list = new ArrayList<ActivityTypeMaster>(activityTypeMastersDTO.size());
		for (ActivityTypeMasterDTO activityTypeMasterDTO : activityTypeMastersDTO) {
			list.add(mapToModel(activityTypeMasterDTO));
		}

		return list;
	}

}
