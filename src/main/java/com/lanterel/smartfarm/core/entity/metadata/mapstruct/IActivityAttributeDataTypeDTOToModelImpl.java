/*
 * Builds activity attribute data type models from DTOs by creating a new model and copying fields
 * one by one. The list overload maps each element through the single-item overload. Flags,
 * sequence number and IDs are written only when non-null, while the dates, bounds and descriptive
 * fields are copied unconditionally.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityAttributeDataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;

import java.util.ArrayList;
import java.util.List;

public class IActivityAttributeDataTypeDTOToModelImpl implements IActivityAttributeDataTypeDTOToModel {

	@Override
	public ActivityAttributeDataType mapToModel(ActivityAttributeDataTypeDTO dto) {
		if (dto == null) {
			return null;
		}

		ActivityAttributeDataType activityAttributeDataType = new ActivityAttributeDataType();

		activityAttributeDataType.setLastModifiedDate(dto.getLastModifiedDate());
		if (dto.getLastModifiedBy() != null) {
			activityAttributeDataType.setLastModifiedBy(dto.getLastModifiedBy());
		}
		if (dto.getCreatedBy() != null) {
			activityAttributeDataType.setCreatedBy(dto.getCreatedBy());
		}
		activityAttributeDataType.setCreatedDate(dto.getCreatedDate());
		if (dto.getActive() != null) {
			activityAttributeDataType.setActive(dto.getActive());
		}
		// The mandatory flag, sequence number, and group, attribute data type, attribute, activity
		// and data type IDs all follow this pattern. A null DTO value is skipped, so the model
		// keeps its constructor default for that field.
		if (dto.getMandatory() != null) {
			activityAttributeDataType.setMandatory(dto.getMandatory());
		}
		if (dto.getSequenceNo() != null) {
			activityAttributeDataType.setSequenceNo(dto.getSequenceNo());
		}
		// Min and max are passed through without a null check, unlike the guarded IDs around them.
		activityAttributeDataType.setMin(dto.getMin());
		activityAttributeDataType.setMax(dto.getMax());
		if (dto.getGroupId() != null) {
			activityAttributeDataType.setGroupId(dto.getGroupId());
		}
		if (dto.getAttributeDataTypeId() != null) {
			activityAttributeDataType.setAttributeDataTypeId(dto.getAttributeDataTypeId());
		}
		if (dto.getAttributeId() != null) {
			activityAttributeDataType.setAttributeId(dto.getAttributeId());
		}
		if (dto.getActivityId() != null) {
			activityAttributeDataType.setActivityId(dto.getActivityId());
		}
		if (dto.getDataTypeId() != null) {
			activityAttributeDataType.setDataTypeId(dto.getDataTypeId());
		}
		// These five fields are copied without a null check, so a null in the DTO is handed
		// straight to the model's setter.
		activityAttributeDataType.setSystemAttributeName(dto.getSystemAttributeName());
		activityAttributeDataType.setDefaultValue(dto.getDefaultValue());
		activityAttributeDataType.setCalculatorFormula(dto.getCalculatorFormula());
		activityAttributeDataType.setOverrideFiledId(dto.getOverrideFiledId());
		activityAttributeDataType.setAdditionalAttributes(dto.getAdditionalAttributes());

		return activityAttributeDataType;
	}

	@Override
	public List<ActivityAttributeDataType> mapToModel(List<ActivityAttributeDataTypeDTO> dtos) {
		// A null list returns null. Otherwise each DTO maps in order into a new list of the same
		// size, and null elements become null entries.
		if (dtos == null) {
			return null;
		}

		List<ActivityAttributeDataType> list = new ArrayList<ActivityAttributeDataType>(dtos.size());
		for (ActivityAttributeDataTypeDTO activityAttributeDataTypeDTO : dtos) {
			list.add(mapToModel(activityAttributeDataTypeDTO));
		}

		return list;
	}

}
