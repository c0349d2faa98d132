/*
 * Converts ElnoTorActivities models to ElnoTorActivitiesDTO objects and back, as the concrete
 * subclass of ElnoTorActivitiesMapperExternal. mapToModel builds a fresh model and skips DTO
 * values that are null in guarded fields, so the model's own defaults stay in those fields.
 * mapToDTO copies every model value onto a fresh DTO, then ends with the inherited
 * calledWithSourceAndTarget, which can replace elnoTorId through the static EntityQueries lookup.
 * The list overload of mapToModel runs each element through the single-object overload. The class
 * declares no fields of its own.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivitiesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps ElnoTorActivities to and from its DTO. Each call builds a new object and copies the
 * values field by field.
 */
public class ElnoTorActivitiesMapperExternalImpl extends ElnoTorActivitiesMapperExternal {

    /**
     * Builds a new model from one DTO. Values such as lastModifiedBy, active, closed or the local
     * *_id references are copied only when non-null. Dates, texts, clientId, the activity ids and
     * the coordinates are copied without a check, so a null there reaches the model as null.
     */
    @Override
    public ElnoTorActivities mapToModel(ElnoTorActivitiesDTO elnoTorActivitiesDTO) {
        // A null DTO gives a null model, not an empty one, and no setter runs.
        if ( elnoTorActivitiesDTO == null ) {
            return null;
        }

        // The new model starts with its own field defaults, and each guarded setter that is
        // skipped below leaves one of those defaults in place.
        ElnoTorActivities elnoTorActivities = new ElnoTorActivities();

        elnoTorActivities.setLastModifiedDate( elnoTorActivitiesDTO.getLastModifiedDate() );
        // Example: a DTO with a null lastModifiedBy leaves the model's lastModifiedBy at its
        // default. A null lastModifiedDate on the line above is still passed to the model as null.
        if ( elnoTorActivitiesDTO.getLastModifiedBy() != null ) {
            elnoTorActivities.setLastModifiedBy( elnoTorActivitiesDTO.getLastModifiedBy() );
        }
        if ( elnoTorActivitiesDTO.getCreatedBy() != null ) {
            elnoTorActivities.setCreatedBy( elnoTorActivitiesDTO.getCreatedBy() );
        }
        elnoTorActivities.setCreatedDate( elnoTorActivitiesDTO.getCreatedDate() );
        if ( elnoTorActivitiesDTO.getActive() != null ) {
            elnoTorActivities.setActive( elnoTorActivitiesDTO.getActive() );
        }
        elnoTorActivities.setComment( elnoTorActivitiesDTO.getComment() );
        if ( elnoTorActivitiesDTO.getApprovalStatusId() != null ) {
            elnoTorActivities.setApprovalStatusId( elnoTorActivitiesDTO.getApprovalStatusId() );
        }
        elnoTorActivities.setClientId( elnoTorActivitiesDTO.getClientId() );
        elnoTorActivities.setElnoTorActivityId( elnoTorActivitiesDTO.getElnoTorActivityId() );
        // elnoTorId is taken from the DTO as given. Unlike mapToDTO, this direction does no
        // lookup through elnoTor_id.
        elnoTorActivities.setElnoTorId( elnoTorActivitiesDTO.getElnoTorId() );
        // elnoTor_id is the local reference that mapToDTO later uses to resolve elnoTorId. A
        // null keeps the model's default.
        if ( elnoTorActivitiesDTO.getElnoTor_id() != null ) {
            elnoTorActivities.setElnoTor_id( elnoTorActivitiesDTO.getElnoTor_id() );
        }
        if ( elnoTorActivitiesDTO.getActivityScheduleId() != null ) {
            elnoTorActivities.setActivityScheduleId( elnoTorActivitiesDTO.getActivityScheduleId() );
        }
        elnoTorActivities.setActivityName( elnoTorActivitiesDTO.getActivityName() );
        elnoTorActivities.setSuggestions( elnoTorActivitiesDTO.getSuggestions() );
        elnoTorActivities.setComments( elnoTorActivitiesDTO.getComments() );
        if ( elnoTorActivitiesDTO.getClosed() != null ) {
            elnoTorActivities.setClosed( elnoTorActivitiesDTO.getClosed() );
        }
        if ( elnoTorActivitiesDTO.getSynced() != null ) {
            elnoTorActivities.setSynced( elnoTorActivitiesDTO.getSynced() );
        }
        if ( elnoTorActivitiesDTO.getModified() != null ) {
            elnoTorActivities.setModified( elnoTorActivitiesDTO.getModified() );
        }
        if ( elnoTorActivitiesDTO.getGracePeriod() != null ) {
            elnoTorActivities.setGracePeriod( elnoTorActivitiesDTO.getGracePeriod() );
        }
        // sowingDate and completionDate are copied without a null check, so a DTO with no date set
        // gives the model a null date rather than a default.
        elnoTorActivities.setSowingDate( elnoTorActivitiesDTO.getSowingDate() );
        if ( elnoTorActivitiesDTO.getDays() != null ) {
            elnoTorActivities.setDays( elnoTorActivitiesDTO.getDays() );
        }
        elnoTorActivities.setCompletionDate( elnoTorActivitiesDTO.getCompletionDate() );
        if ( elnoTorActivitiesDTO.getActivityIntervalDays() != null ) {
            elnoTorActivities.setActivityIntervalDays( elnoTorActivitiesDTO.getActivityIntervalDays() );
        }
        elnoTorActivities.setActivityReading( elnoTorActivitiesDTO.getActivityReading() );
        elnoTorActivities.setDescription( elnoTorActivitiesDTO.getDescription() );
        // activityId and activity_id are both guarded, so a DTO carrying only one of them leaves
        // the other at the model's default.
        if ( elnoTorActivitiesDTO.getActivityId() != null ) {
            elnoTorActivities.setActivityId( elnoTorActivitiesDTO.getActivityId() );
        }
        if ( elnoTorActivitiesDTO.getActivity_id() != null ) {
            elnoTorActivities.setActivity_id( elnoTorActivitiesDTO.getActivity_id() );
        }
        if ( elnoTorActivitiesDTO.getPartiallyClosed() != null ) {
            elnoTorActivities.setPartiallyClosed( elnoTorActivitiesDTO.getPartiallyClosed() );
        }
        elnoTorActivities.setCategoryName( elnoTorActivitiesDTO.getCategoryName() );
        if ( elnoTorActivitiesDTO.getActivityMapped() != null ) {
            elnoTorActivities.setActivityMapped( elnoTorActivitiesDTO.getActivityMapped() );
        }
        if ( elnoTorActivitiesDTO.getMandatory() != null ) {
            elnoTorActivities.setMandatory( elnoTorActivitiesDTO.getMandatory() );
        }
        elnoTorActivities.setExpectedStartDate( elnoTorActivitiesDTO.getExpectedStartDate() );
        elnoTorActivities.setExpectedClosureDate( elnoTorActivitiesDTO.getExpectedClosureDate() );
        elnoTorActivities.setImageName( elnoTorActivitiesDTO.getImageName() );
        if ( elnoTorActivitiesDTO.getSignatureCaptured() != null ) {
            elnoTorActivities.setSignatureCaptured( elnoTorActivitiesDTO.getSignatureCaptured() );
        }
        if ( elnoTorActivitiesDTO.getGdprConsent() != null ) {
            elnoTorActivities.setGdprConsent( elnoTorActivitiesDTO.getGdprConsent() );
        }
        elnoTorActivities.setLatitude( elnoTorActivitiesDTO.getLatitude() );
        elnoTorActivities.setLongitude( elnoTorActivitiesDTO.getLongitude() );

        return elnoTorActivities;
    }

    /**
     * Builds a new DTO from one model. Every value is copied without a null check, with the flags
     * read through is-getters. elnoTor_id is carried over too, so the DTO holds both the local
     * reference and the elnoTorId resolved from it.
     */
    @Override
    public ElnoTorActivitiesDTO mapToDTO(ElnoTorActivities elnoTorActivities) {
        // A null model returns here, before calledWithSourceAndTarget, so no lookup runs for it.
        if ( elnoTorActivities == null ) {
            return null;
        }

        ElnoTorActivitiesDTO elnoTorActivitiesDTO = new ElnoTorActivitiesDTO();

        // Plain copies come first. The elnoTorId copied among them is only provisional.
        elnoTorActivitiesDTO.setLastModifiedDate( elnoTorActivities.getLastModifiedDate() );
        elnoTorActivitiesDTO.setLastModifiedBy( elnoTorActivities.getLastModifiedBy() );
        elnoTorActivitiesDTO.setCreatedBy( elnoTorActivities.getCreatedBy() );
        elnoTorActivitiesDTO.setCreatedDate( elnoTorActivities.getCreatedDate() );
        elnoTorActivitiesDTO.setActive( elnoTorActivities.isActive() );
        elnoTorActivitiesDTO.setLatitude( elnoTorActivities.getLatitude() );
        elnoTorActivitiesDTO.setLongitude( elnoTorActivities.getLongitude() );
        elnoTorActivitiesDTO.setComment( elnoTorActivities.getComment() );
        elnoTorActivitiesDTO.setApprovalStatusId( elnoTorActivities.getApprovalStatusId() );
        elnoTorActivitiesDTO.setClientId( elnoTorActivities.getClientId() );
        elnoTorActivitiesDTO.setElnoTorActivityId( elnoTorActivities.getElnoTorActivityId() );
        // This value is replaced below whenever elnoTor_id is positive.
        elnoTorActivitiesDTO.setElnoTorId( elnoTorActivities.getElnoTorId() );
        // Keeping elnoTor_id on the DTO means that passing the DTO back through mapToModel
        // restores the same local reference whenever the value is non-null.
        elnoTorActivitiesDTO.setElnoTor_id( elnoTorActivities.getElnoTor_id() );
        elnoTorActivitiesDTO.setActivityScheduleId( elnoTorActivities.getActivityScheduleId() );
        elnoTorActivitiesDTO.setActivityName( elnoTorActivities.getActivityName() );
        elnoTorActivitiesDTO.setSuggestions( elnoTorActivities.getSuggestions() );
        elnoTorActivitiesDTO.setComments( elnoTorActivities.getComments() );
        elnoTorActivitiesDTO.setClosed( elnoTorActivities.isClosed() );
        elnoTorActivitiesDTO.setSynced( elnoTorActivities.isSynced() );
        elnoTorActivitiesDTO.setModified( elnoTorActivities.isModified() );
        elnoTorActivitiesDTO.setGracePeriod( elnoTorActivities.getGracePeriod() );
        elnoTorActivitiesDTO.setSowingDate( elnoTorActivities.getSowingDate() );
        elnoTorActivitiesDTO.setDays( elnoTorActivities.getDays() );
        elnoTorActivitiesDTO.setCompletionDate( elnoTorActivities.getCompletionDate() );
        elnoTorActivitiesDTO.setActivityIntervalDays( elnoTorActivities.getActivityIntervalDays() );
        elnoTorActivitiesDTO.setActivityReading( elnoTorActivities.getActivityReading() );
        elnoTorActivitiesDTO.setDescription( elnoTorActivities.getDescription() );
        elnoTorActivitiesDTO.setActivityId( elnoTorActivities.getActivityId() );
        elnoTorActivitiesDTO.setActivity_id( elnoTorActivities.getActivity_id() );
        elnoTorActivitiesDTO.setPartiallyClosed( elnoTorActivities.isPartiallyClosed() );
        elnoTorActivitiesDTO.setCategoryName( elnoTorActivities.getCategoryName() );
        elnoTorActivitiesDTO.setActivityMapped( elnoTorActivities.isActivityMapped() );
        elnoTorActivitiesDTO.setMandatory( elnoTorActivities.isMandatory() );
        elnoTorActivitiesDTO.setExpectedStartDate( elnoTorActivities.getExpectedStartDate() );
        elnoTorActivitiesDTO.setExpectedClosureDate( elnoTorActivities.getExpectedClosureDate() );
        elnoTorActivitiesDTO.setImageName( elnoTorActivities.getImageName() );
        elnoTorActivitiesDTO.setSignatureCaptured( elnoTorActivities.isSignatureCaptured() );
        elnoTorActivitiesDTO.setGdprConsent( elnoTorActivities.isGdprConsent() );
        // This must stay after the plain elnoTorId copy. It overwrites that value with the id
        // of the referenced farmer crop, and running it earlier would let the copy undo it. With a
        // elnoTor_id of 0 or below, the copied value stands.
        calledWithSourceAndTarget(elnoTorActivities, elnoTorActivitiesDTO);
        // Worked case: a model with elnoTor_id 7 and elnoTorId 0 first gives the DTO elnoTorId 0,
        // then the lookup for 7 replaces it with the elnoTorId of the returned record. With
        // elnoTor_id 0, no lookup runs and the DTO is returned with elnoTorId 0.
        return elnoTorActivitiesDTO;
    }

    /**
     * Converts a list of DTOs by handing each element to the single-object mapToModel, so the
     * null-check rules above apply to each element. Only the DTO-to-model direction has a list
     * form in this class.
     */
    @Override
    public List<ElnoTorActivities> mapToModel(List<ElnoTorActivitiesDTO> elnoTorActivitiess) {
        // A null list returns null, but an empty list returns a new empty list.
        if ( elnoTorActivitiess == null ) {
            return null;
        }

        // The result list is sized to the input from the start and fills in input order, one model
        // per DTO.
        List<ElnoTorActivities> list = new ArrayList<ElnoTorActivities>( elnoTorActivitiess.size() );
        for ( ElnoTorActivitiesDTO elnoTorActivitiesDTO : elnoTorActivitiess ) {
            // A null element becomes a null entry rather than being dropped, so the result has the
            // same length as the input.
            list.add( mapToModel( elnoTorActivitiesDTO ) );
        }

        return list;
    }
}
