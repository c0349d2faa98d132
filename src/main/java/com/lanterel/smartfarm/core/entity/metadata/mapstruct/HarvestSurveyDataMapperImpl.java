/*
 * Converts harvest survey records between the persistence model and its DTO in both directions,
 * one at a time or as lists. The list overloads call the single-item overloads once per element,
 * so each per-field rule applies to every list element as well. The two directions differ. Toward
 * the DTO, every field is copied as is. Toward the model, the modifier, creator and active flag
 * are set only when the DTO holds a non-null value, so a null there leaves whatever the newly
 * constructed model starts with.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;

import java.util.ArrayList;
import java.util.List;

public class HarvestSurveyDataMapperImpl extends HarvestSurveyDataMapper {

	/**
	 * A null record maps to null, not to an empty DTO. Every field, nulls included, is copied onto
	 * a new DTO, and the source record is only read.
	 */
	@Override
	public ElnoTorHarvestSurveyDataDTO mapToDTO(ElnoTorHarvestSurveyData elnoTorHarvestSurveyData) {
		if (elnoTorHarvestSurveyData == null) {
			return null;
		}

		ElnoTorHarvestSurveyDataDTO elnoTorHarvestSurveyDataDTO = new ElnoTorHarvestSurveyDataDTO();

		elnoTorHarvestSurveyDataDTO.setLastModifiedDate(elnoTorHarvestSurveyData.getLastModifiedDate());
		elnoTorHarvestSurveyDataDTO.setLastModifiedBy(elnoTorHarvestSurveyData.getLastModifiedBy());
		elnoTorHarvestSurveyDataDTO.setCreatedBy(elnoTorHarvestSurveyData.getCreatedBy());
		elnoTorHarvestSurveyDataDTO.setCreatedDate(elnoTorHarvestSurveyData.getCreatedDate());
		elnoTorHarvestSurveyDataDTO.setActive(elnoTorHarvestSurveyData.isActive());
		elnoTorHarvestSurveyDataDTO.setActivityId(elnoTorHarvestSurveyData.getActivityId());
		elnoTorHarvestSurveyDataDTO
				.setElnoTorHarvestSurveyDataId(elnoTorHarvestSurveyData.getElnoTorHarvestSurveyDataId());
		elnoTorHarvestSurveyDataDTO.setElnoTorHarvestId(elnoTorHarvestSurveyData.getElnoTorHarvestId());
		elnoTorHarvestSurveyDataDTO.setAttributeDataTypeId(elnoTorHarvestSurveyData.getAttributeDataTypeId());
		elnoTorHarvestSurveyDataDTO.setAttributeValue(elnoTorHarvestSurveyData.getAttributeValue());
		// ElnoTorHarvestId and ElnoTorHarvest_Id are two separate properties, and both are
		// copied. Dropping either one loses it on a round trip.
		elnoTorHarvestSurveyDataDTO.setElnoTorHarvest_Id(elnoTorHarvestSurveyData.getElnoTorHarvest_Id());
		elnoTorHarvestSurveyDataDTO.setClientId(elnoTorHarvestSurveyData.getClientId());

		return elnoTorHarvestSurveyDataDTO;
	}

	/**
	 * Builds a new model from a DTO, and a null DTO yields null. The list overload below relies on
	 * this for null elements.
	 */
	@Override
	public ElnoTorHarvestSurveyData mapToModel(ElnoTorHarvestSurveyDataDTO elnoTorHarvestSurveyDataDTO) {
		if (elnoTorHarvestSurveyDataDTO == null) {
			return null;
		}

		ElnoTorHarvestSurveyData elnoTorHarvestSurveyData = new ElnoTorHarvestSurveyData();

		elnoTorHarvestSurveyData.setLastModifiedDate(elnoTorHarvestSurveyDataDTO.getLastModifiedDate());
		// The modifier, creator and active values are skipped when null rather than copied. For
		// example, a DTO whose getActive() is null yields a model whose active flag is whatever
		// new ElnoTorHarvestSurveyData() sets. The dates, IDs and attribute value are written even
		// when null.
		if (elnoTorHarvestSurveyDataDTO.getLastModifiedBy() != null) {
			elnoTorHarvestSurveyData.setLastModifiedBy(elnoTorHarvestSurveyDataDTO.getLastModifiedBy());
		}
		if (elnoTorHarvestSurveyDataDTO.getCreatedBy() != null) {
			elnoTorHarvestSurveyData.setCreatedBy(elnoTorHarvestSurveyDataDTO.getCreatedBy());
		}
		elnoTorHarvestSurveyData.setCreatedDate(elnoTorHarvestSurveyDataDTO.getCreatedDate());
		if (elnoTorHarvestSurveyDataDTO.getActive() != null) {
			elnoTorHarvestSurveyData.setActive(elnoTorHarvestSurveyDataDTO.getActive());
		}
		elnoTorHarvestSurveyData.setClientId(elnoTorHarvestSurveyDataDTO.getClientId());
		elnoTorHarvestSurveyData.setElnoTorHarvest_Id(elnoTorHarvestSurveyDataDTO.getElnoTorHarvest_Id());
		elnoTorHarvestSurveyData
				.setElnoTorHarvestSurveyDataId(elnoTorHarvestSurveyDataDTO.getElnoTorHarvestSurveyDataId());
		elnoTorHarvestSurveyData.setElnoTorHarvestId(elnoTorHarvestSurveyDataDTO.getElnoTorHarvestId());
		elnoTorHarvestSurveyData.setAttributeDataTypeId(elnoTorHarvestSurveyDataDTO.getAttributeDataTypeId());
		elnoTorHarvestSurveyData.setAttributeValue(elnoTorHarvestSurveyDataDTO.getAttributeValue());
		elnoTorHarvestSurveyData.setActivityId(elnoTorHarvestSurveyDataDTO.getActivityId());

		return elnoTorHarvestSurveyData;
	}

	/**
	 * A null list returns null. Otherwise the result is a new list of the same size and order, and
	 * an empty input gives an empty list. A null element becomes a null entry, because
	 * mapToDTO(null) returns null.
	 */
	@Override
	public List<ElnoTorHarvestSurveyDataDTO> mapToDTO(List<ElnoTorHarvestSurveyData> list) {
		if (list == null) {
			return null;
		}

		// Presizing to list.size() only avoids regrowing the backing array. The list still starts
		// empty and is filled with add.
		List<ElnoTorHarvestSurveyDataDTO> list_ = new ArrayList<ElnoTorHarvestSurveyDataDTO>(list.size());
		for (ElnoTorHarvestSurveyData elnoTorHarvestSurveyData : list) {
			list_.add(mapToDTO(elnoTorHarvestSurveyData));
		}

		return list_;
	}

	/**
	 * Follows the same null, empty and order rules as the list mapToDTO, with each element going
	 * through mapToModel's null-skipping rules.
	 */
	@Override
	public List<ElnoTorHarvestSurveyData> mapToModel(List<ElnoTorHarvestSurveyDataDTO> list) {
		if (list == null) {
			return null;
		}

		List<ElnoTorHarvestSurveyData> list_ = new ArrayList<ElnoTorHarvestSurveyData>(list.size());
		for (ElnoTorHarvestSurveyDataDTO elnoTorHarvestSurveyDataDTO : list) {
			list_.add(mapToModel(elnoTorHarvestSurveyDataDTO));
		}

		return list_;
	}
}
