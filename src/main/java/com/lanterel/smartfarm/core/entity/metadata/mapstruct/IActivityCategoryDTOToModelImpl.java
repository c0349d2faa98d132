/*
 * Builds activity category models from DTOs field by field, with the list overload delegating to
 * the single-item overload for each element. The modifier, creator, active flag and category ID
 * are set only when non-null, while the dates and both name fields are copied as they are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityCategoryDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityCategory;

import java.util.ArrayList;
import java.util.List;

public class IActivityCategoryDTOToModelImpl implements IActivityCategoryDTOToModel {

	@Override
	public ActivityCategory mapToModel(ActivityCategoryDTO dto) {
		if (dto == null) {
			return null;
		}

		ActivityCategory activityCategory = new ActivityCategory();

		activityCategory.setLastModifiedDate(dto.getLastModifiedDate());
		if (dto.getLastModifiedBy() != null) {
			activityCategory.setLastModifiedBy(dto.getLastModifiedBy());
		}
		if (dto.getCreatedBy() != null) {
			activityCategory.setCreatedBy(dto.getCreatedBy());
		}
		activityCategory.setCreatedDate(dto.getCreatedDate());
		if (dto.getActive() != null) {
			activityCategory.setActive(dto.getActive());
		}
		if (dto.getActivityCategoryId() != null) {
			activityCategory.setActivityCategoryId(dto.getActivityCategoryId());
		}
		activityCategory.setCategoryName(dto.getCategoryName());
		activityCategory.setCategoryNameTrn(dto.getCategoryNameTrn());

		return activityCategory;
	}

	@Override
	public List<ActivityCategory> mapToModel(List<ActivityCategoryDTO> dtos) {
		// A null list returns null. Otherwise the result is a new list in the same order, with
		// null entries for null elements.
		if (dtos == null) {
			return null;
		}

		List<ActivityCategory> list = new ArrayList<ActivityCategory>(dtos.size());
		for (ActivityCategoryDTO activityCategory : dtos) {
			list.add(mapToModel(activityCategory));
		}

		return list;
	}

}
