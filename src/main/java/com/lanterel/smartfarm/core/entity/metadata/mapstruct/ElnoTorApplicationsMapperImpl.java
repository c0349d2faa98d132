/*
 * Converts an applications model to a new DTO and converts DTOs back to new models, one object or
 * a whole list at a time. The model-to-DTO path copies all twenty fields unconditionally and then
 * passes the pair to the inherited calledWithSourceAndTarget. The DTO-to-model path never calls
 * that hook, and it keeps the model's defaults wherever a guarded DTO field is null. The list
 * method only loops over the single-object mapToModel, so both follow the same null rules.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorApplicationsMapperImpl
        extends ElnoTorApplicationsMapper {

    /**
     * Returns null for a null model. Otherwise each field is copied as is, so a null in the model
     * stays null in the DTO instead of falling back to a DTO default.
     */
    @Override
    public ElnoTorApplicationsDTO mapToDTO(ElnoTorApplications source) {
        if (source == null) {
            return null;
        }

        ElnoTorApplicationsDTO elnoTorApplicationsDTO = new ElnoTorApplicationsDTO();

        elnoTorApplicationsDTO.setLastModifiedDate(source.getLastModifiedDate());
        elnoTorApplicationsDTO.setLastModifiedBy(source.getLastModifiedBy());
        elnoTorApplicationsDTO.setCreatedBy(source.getCreatedBy());
        elnoTorApplicationsDTO.setCreatedDate(source.getCreatedDate());
        elnoTorApplicationsDTO.setActive(source.isActive());
        elnoTorApplicationsDTO.setElnoTorApplicationId(source.getElnoTorApplicationId());
        elnoTorApplicationsDTO.setElnoTorId(source.getElnoTorId());
        elnoTorApplicationsDTO.setApplicationScheduleId(source.getApplicationScheduleId());
        elnoTorApplicationsDTO.setMethodOfApplicationId(source.getMethodOfApplicationId());
        elnoTorApplicationsDTO.setSynced(source.isSynced());
        elnoTorApplicationsDTO.setStartDate(source.getStartDate());
        elnoTorApplicationsDTO.setEndDate(source.getEndDate());
        elnoTorApplicationsDTO.setAppliedDate(source.getAppliedDate());
        elnoTorApplicationsDTO.setClientId(source.getClientId());
        elnoTorApplicationsDTO.setComments(source.getComments());
        elnoTorApplicationsDTO.setElnoTor_id(source.getElnoTor_id());
        elnoTorApplicationsDTO.setApplicationSchedule_id(source.getApplicationSchedule_id());
        elnoTorApplicationsDTO.setMethodOfApplication_id(source.getMethodOfApplication_id());
        elnoTorApplicationsDTO.setApplied(source.isApplied());
        elnoTorApplicationsDTO.setChemicalsMixed(source.isChemicalsMixed());

        // The hook runs only after every copy, so any field it writes on the DTO is final. Placing
        // it earlier would let the copies overwrite its result.
        calledWithSourceAndTarget(source, elnoTorApplicationsDTO);

        return elnoTorApplicationsDTO;

    }

    /**
     * Fields behind a null check keep the new model's own default when the DTO holds null. The
     * unchecked fields are copied as they are, null included. Ids such as elnoTorId are taken
     * straight from the DTO with no lookup.
     */
    @Override
    public ElnoTorApplications mapToModel(ElnoTorApplicationsDTO source) {
        // A null DTO yields null, not an empty model, so callers must check the result.
        if (source == null) {
            return null;
        }

        ElnoTorApplications elnoTorApplications = new ElnoTorApplications();

        elnoTorApplications.setLastModifiedDate(source.getLastModifiedDate());
        if (source.getLastModifiedBy() != null) {
            elnoTorApplications.setLastModifiedBy(source.getLastModifiedBy());
        }
        if (source.getCreatedBy() != null) {
            elnoTorApplications.setCreatedBy(source.getCreatedBy());
        }
        elnoTorApplications.setCreatedDate(source.getCreatedDate());
        // Example: a DTO with active null and applied true gives a model that holds the
        // constructor's active value and applied true.
        if (source.getActive() != null) {
            elnoTorApplications.setActive(source.getActive());
        }
        elnoTorApplications.setElnoTorApplicationId(source.getElnoTorApplicationId());
        // elnoTorId and applicationScheduleId are copied unguarded, while methodOfApplicationId
        // and the underscore local ids below are set only when non-null. So a null elnoTorId
        // clears the model's value, but a null elnoTor_id leaves its default.
        elnoTorApplications.setElnoTorId(source.getElnoTorId());
        elnoTorApplications.setApplicationScheduleId(source.getApplicationScheduleId());
        if (source.getMethodOfApplicationId() != null) {
            elnoTorApplications.setMethodOfApplicationId(source.getMethodOfApplicationId());
        }
        elnoTorApplications.setStartDate(source.getStartDate());
        elnoTorApplications.setEndDate(source.getEndDate());
        elnoTorApplications.setAppliedDate(source.getAppliedDate());
        elnoTorApplications.setClientId(source.getClientId());
        elnoTorApplications.setComments(source.getComments());
        if (source.getElnoTor_id() != null) {
            elnoTorApplications.setElnoTor_id(source.getElnoTor_id());
        }
        if (source.getApplicationSchedule_id() != null) {
            elnoTorApplications.setApplicationSchedule_id(source.getApplicationSchedule_id());
        }
        if (source.getMethodOfApplication_id() != null) {
            elnoTorApplications.setMethodOfApplication_id(source.getMethodOfApplication_id());
        }
        if (source.getApplied() != null) {
            elnoTorApplications.setApplied(source.getApplied());
        }
        if (source.getSynced() != null) {
            elnoTorApplications.setSynced(source.getSynced());
        }
        if (source.getChemicalsMixed() != null) {
            elnoTorApplications.setChemicalsMixed(source.getChemicalsMixed());
        }

        return elnoTorApplications;

    }

    /**
     * Null gives null, and an empty list gives an empty ArrayList. Elements are mapped in order,
     * and a null element becomes a null entry because the single-object mapToModel returns null
     * for it. Example: [dtoA, null] maps to [modelA, null], size 2.
     */
    @Override
    public List<ElnoTorApplications> mapToModel(List<ElnoTorApplicationsDTO> elnoTorApplicationsDTO) {
        if (elnoTorApplicationsDTO == null) {
            return null;
        }

        // Presizing to the input size avoids growing the list while it is filled.
        List<ElnoTorApplications> list = new ArrayList<ElnoTorApplications>(elnoTorApplicationsDTO.size());

        for (ElnoTorApplicationsDTO elnoTorApplicationsDTO1 : elnoTorApplicationsDTO) {
            list.add(mapToModel(elnoTorApplicationsDTO1));
        }

        return list;

    }


}
