/*
 * Converts ElnoTorApplications models to ElnoTorApplicationsDTO objects and back, as the concrete
 * subclass of ElnoTorApplicationsMapperExternal. mapToModel builds a fresh model and skips null
 * values in guarded fields so the model keeps its defaults there. mapToDTO copies every model
 * value and then calls the inherited calledWithSourceAndTarget, which replaces elnoTorId through
 * the static EntityQueries lookup when elnoTor_id is positive. The list overload runs each DTO
 * through the single-object mapToModel.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps ElnoTorApplications to and from its DTO. A new object is built on every call.
 */
public class ElnoTorApplicationsMapperExternalImpl extends ElnoTorApplicationsMapperExternal {

    /**
     * Dates, clientId, comments and the application, elnoTor and schedule ids are copied even when
     * null. methodOfApplicationId, the local *_id references, the user fields and the flags are
     * copied only when non-null.
     */
    @Override
    public ElnoTorApplications mapToModel(ElnoTorApplicationsDTO elnoTorApplicationsDTO) {
        // A null DTO returns null, with no model built.
        if ( elnoTorApplicationsDTO == null ) {
            return null;
        }

        // Each guarded setter below that is skipped leaves this new model's default in its field.
        ElnoTorApplications elnoTorApplications = new ElnoTorApplications();

        elnoTorApplications.setLastModifiedDate( elnoTorApplicationsDTO.getLastModifiedDate() );
        if ( elnoTorApplicationsDTO.getLastModifiedBy() != null ) {
            elnoTorApplications.setLastModifiedBy( elnoTorApplicationsDTO.getLastModifiedBy() );
        }
        if ( elnoTorApplicationsDTO.getCreatedBy() != null ) {
            elnoTorApplications.setCreatedBy( elnoTorApplicationsDTO.getCreatedBy() );
        }
        elnoTorApplications.setCreatedDate( elnoTorApplicationsDTO.getCreatedDate() );
        if ( elnoTorApplicationsDTO.getActive() != null ) {
            elnoTorApplications.setActive( elnoTorApplicationsDTO.getActive() );
        }
        elnoTorApplications.setElnoTorApplicationId( elnoTorApplicationsDTO.getElnoTorApplicationId() );
        // elnoTorId is copied as given. The elnoTor_id lookup is done only in mapToDTO.
        elnoTorApplications.setElnoTorId( elnoTorApplicationsDTO.getElnoTorId() );
        // applicationScheduleId is copied without a check, but methodOfApplicationId on the next
        // line is guarded, so a null schedule id reaches the model as null while a null method id
        // keeps the default.
        elnoTorApplications.setApplicationScheduleId( elnoTorApplicationsDTO.getApplicationScheduleId() );
        if ( elnoTorApplicationsDTO.getMethodOfApplicationId() != null ) {
            elnoTorApplications.setMethodOfApplicationId( elnoTorApplicationsDTO.getMethodOfApplicationId() );
        }
        elnoTorApplications.setStartDate( elnoTorApplicationsDTO.getStartDate() );
        elnoTorApplications.setEndDate( elnoTorApplicationsDTO.getEndDate() );
        elnoTorApplications.setAppliedDate( elnoTorApplicationsDTO.getAppliedDate() );
        elnoTorApplications.setClientId( elnoTorApplicationsDTO.getClientId() );
        elnoTorApplications.setComments( elnoTorApplicationsDTO.getComments() );
        // elnoTor_id is the local reference that mapToDTO resolves into elnoTorId. A null
        // keeps the default.
        if ( elnoTorApplicationsDTO.getElnoTor_id() != null ) {
            elnoTorApplications.setElnoTor_id( elnoTorApplicationsDTO.getElnoTor_id() );
        }
        // The schedule and method local references follow the same null rule as elnoTor_id, but
        // mapToDTO uses neither of them for a lookup.
        if ( elnoTorApplicationsDTO.getApplicationSchedule_id() != null ) {
            elnoTorApplications.setApplicationSchedule_id( elnoTorApplicationsDTO.getApplicationSchedule_id() );
        }
        if ( elnoTorApplicationsDTO.getMethodOfApplication_id() != null ) {
            elnoTorApplications.setMethodOfApplication_id( elnoTorApplicationsDTO.getMethodOfApplication_id() );
        }
        if ( elnoTorApplicationsDTO.getApplied() != null ) {
            elnoTorApplications.setApplied( elnoTorApplicationsDTO.getApplied() );
        }
        if ( elnoTorApplicationsDTO.getSynced() != null ) {
            elnoTorApplications.setSynced( elnoTorApplicationsDTO.getSynced() );
        }
        if ( elnoTorApplicationsDTO.getChemicalsMixed() != null ) {
            elnoTorApplications.setChemicalsMixed( elnoTorApplicationsDTO.getChemicalsMixed() );
        }

        return elnoTorApplications;
    }

    /**
     * Builds a DTO from one model, copying every value without a null check and reading the flags
     * through is-getters.
     */
    @Override
    public ElnoTorApplicationsDTO mapToDTO(ElnoTorApplications elnoTorApplications) {
        // A null model returns here, so calledWithSourceAndTarget never sees a null source from
        // this method.
        if ( elnoTorApplications == null ) {
            return null;
        }

        ElnoTorApplicationsDTO elnoTorApplicationsDTO = new ElnoTorApplicationsDTO();

        elnoTorApplicationsDTO.setLastModifiedDate( elnoTorApplications.getLastModifiedDate() );
        elnoTorApplicationsDTO.setLastModifiedBy( elnoTorApplications.getLastModifiedBy() );
        elnoTorApplicationsDTO.setCreatedBy( elnoTorApplications.getCreatedBy() );
        elnoTorApplicationsDTO.setCreatedDate( elnoTorApplications.getCreatedDate() );
        elnoTorApplicationsDTO.setActive( elnoTorApplications.isActive() );
        elnoTorApplicationsDTO.setElnoTorApplicationId( elnoTorApplications.getElnoTorApplicationId() );
        // This is a provisional copy, replaced by the final call when elnoTor_id is positive.
        elnoTorApplicationsDTO.setElnoTorId( elnoTorApplications.getElnoTorId() );
        elnoTorApplicationsDTO.setApplicationScheduleId( elnoTorApplications.getApplicationScheduleId() );
        elnoTorApplicationsDTO.setMethodOfApplicationId( elnoTorApplications.getMethodOfApplicationId() );
        elnoTorApplicationsDTO.setSynced( elnoTorApplications.isSynced() );
        elnoTorApplicationsDTO.setStartDate( elnoTorApplications.getStartDate() );
        elnoTorApplicationsDTO.setEndDate( elnoTorApplications.getEndDate() );
        elnoTorApplicationsDTO.setAppliedDate( elnoTorApplications.getAppliedDate() );
        elnoTorApplicationsDTO.setClientId( elnoTorApplications.getClientId() );
        elnoTorApplicationsDTO.setComments( elnoTorApplications.getComments() );
        // elnoTor_id is copied onto the DTO so that mapToModel can restore the same local
        // reference later.
        elnoTorApplicationsDTO.setElnoTor_id( elnoTorApplications.getElnoTor_id() );
        elnoTorApplicationsDTO.setApplicationSchedule_id( elnoTorApplications.getApplicationSchedule_id() );
        elnoTorApplicationsDTO.setMethodOfApplication_id( elnoTorApplications.getMethodOfApplication_id() );
        elnoTorApplicationsDTO.setApplied( elnoTorApplications.isApplied() );
        elnoTorApplicationsDTO.setChemicalsMixed( elnoTorApplications.isChemicalsMixed() );
        // This must come after the plain elnoTorId copy, or that copy would overwrite the
        // resolved id. A elnoTor_id of 0 or below keeps the copied value.
        calledWithSourceAndTarget(elnoTorApplications,elnoTorApplicationsDTO);
        // Worked case: a model with elnoTor_id 4 and elnoTorId 0 first gives the DTO elnoTorId 0,
        // then the lookup for 4 replaces it. With elnoTor_id 0, the DTO is returned with elnoTorId
        // 0.
        return elnoTorApplicationsDTO;
    }

    /**
     * Converts a list of DTOs by passing each one to the single-object mapToModel, so each element
     * follows the null rules above.
     */
    @Override
    public List<ElnoTorApplications> mapToModel(List<ElnoTorApplicationsDTO> elnoTorApplicationss) {
        // A null list gives null, and an empty list gives a new empty list.
        if ( elnoTorApplicationss == null ) {
            return null;
        }

        // The result is sized to the input, and a null element is mapped to a null entry, so input
        // and output have the same length and order.
        List<ElnoTorApplications> list = new ArrayList<ElnoTorApplications>( elnoTorApplicationss.size() );
        for ( ElnoTorApplicationsDTO elnoTorApplicationsDTO : elnoTorApplicationss ) {
            list.add( mapToModel( elnoTorApplicationsDTO ) );
        }

        return list;
    }
}
