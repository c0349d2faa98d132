/*
 * Implements the survey mapper contract by copying fields one by one between
 * ElnoTorHarvestReestimateSurvey and its DTO. mapToModel null-checks only lastModifiedBy,
 * createdBy and active; every other field, including the attribute value and both reestimate ids,
 * is copied as is. The two list methods loop over their input and delegate each element to the
 * matching single-object method, so they share its rules.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElnoTorHarvestReestimateSurveyMapperImpl extends ElnoTorHarvestReestimateSurveyMapper {

    public ElnoTorHarvestReestimateSurveyMapperImpl() {
    }

    /**
     * Pure field copy with no hook. elnoTorHarvestReestimateId and
     * elnoTorHarvestReestimate_Id are carried over independently, and neither is derived from
     * the other.
     */
    public ElnoTorHarvestReestimateSurveyDTO mapToDTO(ElnoTorHarvestReestimateSurvey elnoTorHarvestReestimateSurvey) {
        // A null survey maps to null. Otherwise a new DTO is created on every call.
        if (elnoTorHarvestReestimateSurvey == null) {
            return null;
        } else {
            ElnoTorHarvestReestimateSurveyDTO elnoTorHarvestReestimateSurveyDTO = new ElnoTorHarvestReestimateSurveyDTO();
            // There are no checks in this direction: each getter result goes to the DTO setter,
            // null included.
            elnoTorHarvestReestimateSurveyDTO.setLastModifiedDate(elnoTorHarvestReestimateSurvey.getLastModifiedDate());
            elnoTorHarvestReestimateSurveyDTO.setLastModifiedBy(elnoTorHarvestReestimateSurvey.getLastModifiedBy());
            elnoTorHarvestReestimateSurveyDTO.setCreatedBy(elnoTorHarvestReestimateSurvey.getCreatedBy());
            elnoTorHarvestReestimateSurveyDTO.setCreatedDate(elnoTorHarvestReestimateSurvey.getCreatedDate());
            elnoTorHarvestReestimateSurveyDTO.setActive(elnoTorHarvestReestimateSurvey.isActive());
            elnoTorHarvestReestimateSurveyDTO.setAttributeDataTypeId(elnoTorHarvestReestimateSurvey.getAttributeDataTypeId());
            elnoTorHarvestReestimateSurveyDTO.setAttributeValue(elnoTorHarvestReestimateSurvey.getAttributeValue());
            elnoTorHarvestReestimateSurveyDTO.setClientId(elnoTorHarvestReestimateSurvey.getClientId());
            elnoTorHarvestReestimateSurveyDTO.setElnoTorHarvestReestimateSurveyId(elnoTorHarvestReestimateSurvey.getElnoTorHarvestReestimateSurveyId());
            elnoTorHarvestReestimateSurveyDTO.setActivityId(elnoTorHarvestReestimateSurvey.getActivityId());
            elnoTorHarvestReestimateSurveyDTO.setElnoTorHarvestReestimateId(elnoTorHarvestReestimateSurvey.getElnoTorHarvestReestimateId());
            elnoTorHarvestReestimateSurveyDTO.setElnoTorHarvestReestimate_Id(elnoTorHarvestReestimateSurvey.getElnoTorHarvestReestimate_Id());
            return elnoTorHarvestReestimateSurveyDTO;
        }
    }

    /**
     * Builds a new survey model from a DTO. A null DTO gives null.
     */
    public ElnoTorHarvestReestimateSurvey mapToModel(ElnoTorHarvestReestimateSurveyDTO elnoTorHarvestReestimateSurveyDTO) {
        if (elnoTorHarvestReestimateSurveyDTO == null) {
            return null;
        } else {
            // A fresh model is made per call, and the DTO is only read.
            ElnoTorHarvestReestimateSurvey elnoTorHarvestReestimateSurvey = new ElnoTorHarvestReestimateSurvey();
            elnoTorHarvestReestimateSurvey.setLastModifiedDate(elnoTorHarvestReestimateSurveyDTO.getLastModifiedDate());
            // Only this field, createdBy and active are guarded. A null in the DTO leaves the new
            // model's own starting value in place.
            if (elnoTorHarvestReestimateSurveyDTO.getLastModifiedBy() != null) {
                elnoTorHarvestReestimateSurvey.setLastModifiedBy(elnoTorHarvestReestimateSurveyDTO.getLastModifiedBy());
            }

            if (elnoTorHarvestReestimateSurveyDTO.getCreatedBy() != null) {
                elnoTorHarvestReestimateSurvey.setCreatedBy(elnoTorHarvestReestimateSurveyDTO.getCreatedBy());
            }

            elnoTorHarvestReestimateSurvey.setCreatedDate(elnoTorHarvestReestimateSurveyDTO.getCreatedDate());
            if (elnoTorHarvestReestimateSurveyDTO.getActive() != null) {
                elnoTorHarvestReestimateSurvey.setActive(elnoTorHarvestReestimateSurveyDTO.getActive());
            }

            // From here on every field is copied unguarded, so nulls for clientId,
            // attributeDataTypeId, attributeValue, activityId or the ids reach the model setters.
            elnoTorHarvestReestimateSurvey.setClientId(elnoTorHarvestReestimateSurveyDTO.getClientId());
            elnoTorHarvestReestimateSurvey.setAttributeDataTypeId(elnoTorHarvestReestimateSurveyDTO.getAttributeDataTypeId());
            elnoTorHarvestReestimateSurvey.setAttributeValue(elnoTorHarvestReestimateSurveyDTO.getAttributeValue());
            elnoTorHarvestReestimateSurvey.setActivityId(elnoTorHarvestReestimateSurveyDTO.getActivityId());
            // The survey's own id comes straight from the DTO, so a DTO with a null survey id
            // gives a model whose setter received null.
            elnoTorHarvestReestimateSurvey.setElnoTorHarvestReestimateSurveyId(elnoTorHarvestReestimateSurveyDTO.getElnoTorHarvestReestimateSurveyId());
            elnoTorHarvestReestimateSurvey.setElnoTorHarvestReestimateId(elnoTorHarvestReestimateSurveyDTO.getElnoTorHarvestReestimateId());
            // Taken from the DTO as is. Nothing here checks that it agrees with
            // elnoTorHarvestReestimateId set just above.
            elnoTorHarvestReestimateSurvey.setElnoTorHarvestReestimate_Id(elnoTorHarvestReestimateSurveyDTO.getElnoTorHarvestReestimate_Id());
            return elnoTorHarvestReestimateSurvey;
        }
    }

    public List<ElnoTorHarvestReestimateSurveyDTO> mapToDTO(List<ElnoTorHarvestReestimateSurvey> list) {
        // A null list gives null, and an empty list gives a new empty ArrayList.
        if (list == null) {
            return null;
        } else {
            // Sized to the input up front. Elements are appended in iteration order.
            List<ElnoTorHarvestReestimateSurveyDTO> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestReestimateSurvey elnoTorHarvestReestimateSurvey = (ElnoTorHarvestReestimateSurvey)iterator.next();
                // A null survey in the list becomes a null DTO at the same index, because mapToDTO
                // returns null for it: [s1, null] gives [d1, null].
                list1.add(this.mapToDTO(elnoTorHarvestReestimateSurvey));
            }

            return list1;
        }
    }

    /**
     * Mirrors the list mapToDTO: a null list gives null, an empty list gives an empty list, and
     * each DTO goes through the single-object mapToModel.
     */
    public List<ElnoTorHarvestReestimateSurvey> mapToModel(List<ElnoTorHarvestReestimateSurveyDTO> list) {
        if (list == null) {
            return null;
        } else {
            List<ElnoTorHarvestReestimateSurvey> list1 = new ArrayList(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ElnoTorHarvestReestimateSurveyDTO elnoTorHarvestReestimateSurveyDTO = (ElnoTorHarvestReestimateSurveyDTO)iterator.next();
                // Null entries pass through as null, so the output has the same size and order as
                // the input.
                list1.add(this.mapToModel(elnoTorHarvestReestimateSurveyDTO));
            }

            return list1;
        }
    }
}
