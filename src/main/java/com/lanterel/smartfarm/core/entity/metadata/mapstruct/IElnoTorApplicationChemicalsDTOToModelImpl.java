/*
 * Copies ElnoTorApplicationChemicals properties between model and DTO by hand, one setter per
 * property. Each list method loops over its single-object method, so every per-field rule also
 * holds for list elements. The two directions differ: toward the DTO every property is copied as
 * is, while toward the model several properties are set only when the DTO value is not null. The
 * class has no fields, so calls do not affect each other.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorApplicationChemicalsDTOToModelImpl implements IElnoTorApplicationChemicalsDTOToModel {
    @Override
    public ElnoTorApplicationChemicalsDTO mapToDTO(ElnoTorApplicationChemicals model) {
        // A null model yields a null DTO, not an empty one, and the list method passes that null
        // into the matching slot.
        if ( model == null ) {
            return null;
        }

        ElnoTorApplicationChemicalsDTO elnoTorApplicationChemicalsDTO = new ElnoTorApplicationChemicalsDTO();

        // Every property is copied without a check, so any null in the model arrives as null in
        // the DTO.
        elnoTorApplicationChemicalsDTO.setLastModifiedDate( model.getLastModifiedDate() );
        elnoTorApplicationChemicalsDTO.setLastModifiedBy( model.getLastModifiedBy() );
        elnoTorApplicationChemicalsDTO.setCreatedBy( model.getCreatedBy() );
        elnoTorApplicationChemicalsDTO.setCreatedDate( model.getCreatedDate() );
        elnoTorApplicationChemicalsDTO.setActive( model.isActive() );
        elnoTorApplicationChemicalsDTO.setNotAppliedReason( model.getNotAppliedReason() );
        elnoTorApplicationChemicalsDTO.setElnoTorApplicationChemicalId( model.getElnoTorApplicationChemicalId() );
        elnoTorApplicationChemicalsDTO.setElnoTorApplicationId( model.getElnoTorApplicationId() );
        elnoTorApplicationChemicalsDTO.setAgroChemicalId( model.getAgroChemicalId() );
        elnoTorApplicationChemicalsDTO.setAppliedQuantity( model.getAppliedQuantity() );
        elnoTorApplicationChemicalsDTO.setConcentration( model.getConcentration() );
        elnoTorApplicationChemicalsDTO.setClientId( model.getClientId() );
        // ElnoTorApplications_id and AgroChemical_Id are copied as properties separate from
        // ElnoTorApplicationId and AgroChemicalId, and each one is set on its own with no check
        // that the pairs agree.
        elnoTorApplicationChemicalsDTO.setElnoTorApplications_id( model.getElnoTorApplications_id() );
        elnoTorApplicationChemicalsDTO.setAgroChemical_Id( model.getAgroChemical_Id() );
        elnoTorApplicationChemicalsDTO.setAlternative( model.isAlternative() );
        elnoTorApplicationChemicalsDTO.setSynced( model.isSynced() );
        elnoTorApplicationChemicalsDTO.setApplied( model.isApplied() );
        elnoTorApplicationChemicalsDTO.setApplicationFeedback( model.getApplicationFeedback() );

        return elnoTorApplicationChemicalsDTO;
    }

    @Override
    public ElnoTorApplicationChemicals mapToModel(ElnoTorApplicationChemicalsDTO DTO) {
        // A null DTO yields a null model.
        if ( DTO == null ) {
            return null;
        }

        ElnoTorApplicationChemicals elnoTorApplicationChemicals = new ElnoTorApplicationChemicals();

        // The two dates have no guard, so a null date in the DTO is written to the model as null.
        elnoTorApplicationChemicals.setLastModifiedDate( DTO.getLastModifiedDate() );
        // Guarded properties are set only when the DTO holds a value. Otherwise the new model
        // keeps whatever its constructor left. Example: a DTO whose getActive() is null means
        // setActive is never called.
        if ( DTO.getLastModifiedBy() != null ) {
            elnoTorApplicationChemicals.setLastModifiedBy( DTO.getLastModifiedBy() );
        }
        if ( DTO.getCreatedBy() != null ) {
            elnoTorApplicationChemicals.setCreatedBy( DTO.getCreatedBy() );
        }
        elnoTorApplicationChemicals.setCreatedDate( DTO.getCreatedDate() );
        if ( DTO.getActive() != null ) {
            elnoTorApplicationChemicals.setActive( DTO.getActive() );
        }
        if ( DTO.getNotAppliedReason() != null ) {
            elnoTorApplicationChemicals.setNotAppliedReason( DTO.getNotAppliedReason() );
        }
        elnoTorApplicationChemicals.setElnoTorApplicationChemicalId( DTO.getElnoTorApplicationChemicalId() );
        elnoTorApplicationChemicals.setElnoTorApplicationId( DTO.getElnoTorApplicationId() );
        if ( DTO.getAgroChemicalId() != null ) {
            elnoTorApplicationChemicals.setAgroChemicalId( DTO.getAgroChemicalId() );
        }
        // AppliedQuantity, concentration and clientId are unguarded, so nulls pass through as they
        // are.
        elnoTorApplicationChemicals.setAppliedQuantity( DTO.getAppliedQuantity() );
        elnoTorApplicationChemicals.setConcentration( DTO.getConcentration() );
        elnoTorApplicationChemicals.setClientId( DTO.getClientId() );
        if ( DTO.getElnoTorApplications_id() != null ) {
            elnoTorApplicationChemicals.setElnoTorApplications_id( DTO.getElnoTorApplications_id() );
        }
        if ( DTO.getAgroChemical_Id() != null ) {
            elnoTorApplicationChemicals.setAgroChemical_Id( DTO.getAgroChemical_Id() );
        }
        if ( DTO.getAlternative() != null ) {
            elnoTorApplicationChemicals.setAlternative( DTO.getAlternative() );
        }
        if ( DTO.getSynced() != null ) {
            elnoTorApplicationChemicals.setSynced( DTO.getSynced() );
        }
        if ( DTO.getApplied() != null ) {
            elnoTorApplicationChemicals.setApplied( DTO.getApplied() );
        }
        // ApplicationFeedback is unguarded, unlike notAppliedReason above.
        elnoTorApplicationChemicals.setApplicationFeedback( DTO.getApplicationFeedback() );

        return elnoTorApplicationChemicals;
    }

    @Override
    public List<ElnoTorApplicationChemicalsDTO> mapToDTO(List<ElnoTorApplicationChemicals> models) {
        // A null list maps to null, not to an empty list.
        if ( models == null ) {
            return null;
        }

        // The list is sized to the input, so the adds need no regrowth. The result keeps input
        // order and length, and a null element becomes a null entry.
        List<ElnoTorApplicationChemicalsDTO> list = new ArrayList<ElnoTorApplicationChemicalsDTO>( models.size() );
        for ( ElnoTorApplicationChemicals elnoTorApplicationChemicals : models ) {
            list.add( mapToDTO( elnoTorApplicationChemicals ) );
        }

        return list;
    }

    @Override
    public List<ElnoTorApplicationChemicals> mapToModel(List<ElnoTorApplicationChemicalsDTO> DTOs) {
        if ( DTOs == null ) {
            return null;
        }

        // Has the same shape as the DTO list method. Each entry goes through the single-object
        // mapToModel, so its null guards apply per element.
        List<ElnoTorApplicationChemicals> list = new ArrayList<ElnoTorApplicationChemicals>( DTOs.size() );
        for ( ElnoTorApplicationChemicalsDTO elnoTorApplicationChemicalsDTO : DTOs ) {
            list.add( mapToModel( elnoTorApplicationChemicalsDTO ) );
        }

        return list;
    }
}
