/*
 * Builds activity master models from DTOs by creating a new model and copying fields one by one.
 * The list overload maps each element through the single-item overload. Most fields are guarded,
 * so a null DTO value leaves the model's constructor default. Only the two dates, both activity
 * name fields and the signature statement are copied even when null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;

import java.util.ArrayList;
import java.util.List;

public class IActivityMasterDTOToModelImpl implements IActivityMasterDTOToModel {

	@Override
	public ActivityMaster mapToModel(ActivityMasterDTO activityMasterDTO) {
		if (activityMasterDTO == null) {
			return null;
		}

		ActivityMaster activityMaster = new ActivityMaster();

		activityMaster.setLastModifiedDate(activityMasterDTO.getLastModifiedDate());
		if (activityMasterDTO.getLastModifiedBy() != null) {
			activityMaster.setLastModifiedBy(activityMasterDTO.getLastModifiedBy());
		}
		if (activityMasterDTO.getCreatedBy() != null) {
			activityMaster.setCreatedBy(activityMasterDTO.getCreatedBy());
		}
		activityMaster.setCreatedDate(activityMasterDTO.getCreatedDate());
		if (activityMasterDTO.getActive() != null) {
			activityMaster.setActive(activityMasterDTO.getActive());
		}
		// Every guarded field in this method, from the form type ID through the user consent flag,
		// skips its setter on null. For example, a DTO with only activityName set yields a model
		// with that name and null dates, name translation and signature statement. All of its
		// guarded flags and IDs stay at whatever new ActivityMaster() sets.
		if (activityMasterDTO.getFormTypeId() != null) {
			activityMaster.setFormTypeId(activityMasterDTO.getFormTypeId());
		}
		if (activityMasterDTO.getGeoCoordinatesCapture() != null) {
			activityMaster.setGeoCoordinatesCapture(activityMasterDTO.getGeoCoordinatesCapture());
		}
		if (activityMasterDTO.getActivityRelatedForm() != null) {
			activityMaster.setActivityRelatedForm(activityMasterDTO.getActivityRelatedForm());
		}
		activityMaster.setActivityNameTrn(activityMasterDTO.getActivityNameTrn());
		if (activityMasterDTO.getApprovalRequired() != null) {
			activityMaster.setApprovalRequired(activityMasterDTO.getApprovalRequired());
		}
		if (activityMasterDTO.getImageCapture() != null) {
			activityMaster.setImageCapture(activityMasterDTO.getImageCapture());
		}
		if (activityMasterDTO.getIncludedInFR() != null) {
			activityMaster.setIncludedInFR(activityMasterDTO.getIncludedInFR());
		}
		if (activityMasterDTO.getActivityId() != null) {
			activityMaster.setActivityId(activityMasterDTO.getActivityId());
		}
		activityMaster.setActivityName(activityMasterDTO.getActivityName());
		if (activityMasterDTO.getFormSequence() != null) {
			activityMaster.setFormSequence(activityMasterDTO.getFormSequence());
		}
		if (activityMasterDTO.getActivityTypeID() != null) {
			activityMaster.setActivityTypeID(activityMasterDTO.getActivityTypeID());
		}
		if (activityMasterDTO.getCustomForm() != null) {
			activityMaster.setCustomForm(activityMasterDTO.getCustomForm());
		}
		if (activityMasterDTO.getSignatureRequired() != null) {
			activityMaster.setSignatureRequired(activityMasterDTO.getSignatureRequired());
		}
		// The signature statement is copied unguarded, so it can be null even when
		// signatureRequired was set from the DTO.
		activityMaster.setSignatureStatement(activityMasterDTO.getSignatureStatement());
		if (activityMasterDTO.getUserConsent() != null) {
			activityMaster.setUserConsent(activityMasterDTO.getUserConsent());
		}

		return activityMaster;
	}

	@Override
	public List<ActivityMaster> mapToModel(List<ActivityMasterDTO> activityMastersDTO) {
		// A null list returns null, and an empty list gives a new empty list. Elements map in
		// order, and a null element becomes a null entry.
		if (activityMastersDTO == null) {
			return null;
		}

		List<ActivityMaster> list = new ArrayList<ActivityMaster>(activityMastersDTO.size());
		for (ActivityMasterDTO activityMasterDTO : activityMastersDTO) {
			list.add(mapToModel(activityMasterDTO));
		}

		return list;
	}

}
