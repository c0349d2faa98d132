/*
 * Builds active ingredient models from DTOs by creating a new model and copying fields one by one.
 * The list overload delegates to the single-item overload for each element. Some fields are set
 * only when the DTO value is non-null, so the model's constructor defaults survive for those
 * fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActiveIngredientMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActiveIngredientMaster;

import java.util.ArrayList;
import java.util.List;

public class IActiveIngredientsMasterDTOToModelImpl implements IActiveIngredientsMasterDTOToModel {

	@Override
	public ActiveIngredientMaster mapToModel(ActiveIngredientMasterDTO activeIngredientMasterDTO) {
		if (activeIngredientMasterDTO == null) {
			return null;
		}

		ActiveIngredientMaster activeIngredientMaster = new ActiveIngredientMaster();

		activeIngredientMaster.setLastModifiedDate(activeIngredientMasterDTO.getLastModifiedDate());
		// The modifier, creator, active flag and ingredient ID are guarded against null, so a
		// missing value leaves the model's default in place. The two dates and the ingredient name
		// are copied even when null.
		if (activeIngredientMasterDTO.getLastModifiedBy() != null) {
			activeIngredientMaster.setLastModifiedBy(activeIngredientMasterDTO.getLastModifiedBy());
		}
		if (activeIngredientMasterDTO.getCreatedBy() != null) {
			activeIngredientMaster.setCreatedBy(activeIngredientMasterDTO.getCreatedBy());
		}
		activeIngredientMaster.setCreatedDate(activeIngredientMasterDTO.getCreatedDate());
		if (activeIngredientMasterDTO.getActive() != null) {
			activeIngredientMaster.setActive(activeIngredientMasterDTO.getActive());
		}
		if (activeIngredientMasterDTO.getActiveIngredientId() != null) {
			activeIngredientMaster.setActiveIngredientId(activeIngredientMasterDTO.getActiveIngredientId());
		}
		activeIngredientMaster.setActiveIngredientName(activeIngredientMasterDTO.getActiveIngredientName());

		return activeIngredientMaster;
	}

	@Override
	public List<ActiveIngredientMaster> mapToModel(List<ActiveIngredientMasterDTO> activeIngredientMastersDTO) {
		// A null list returns null, and an empty list gives a new empty list. Elements are mapped
		// in order, and a null element becomes a null entry because the single-item overload
		// returns null for it.
		if (activeIngredientMastersDTO == null) {
			return null;
		}

		List<ActiveIngredientMaster> list = new ArrayList<ActiveIngredientMaster>(activeIngredientMastersDTO.size());
		for (ActiveIngredientMasterDTO activeIngredientMasterDTO : activeIngredientMastersDTO) {
			list.add(mapToModel(activeIngredientMasterDTO));
		}

		return list;
	}

}
