/*
 * Converts lab sample results between model and DTO, with a list form that only runs DTO to model.
 * The two single-object directions treat nulls differently. Toward the DTO every field is copied
 * as-is, while toward the model most fields are copied only when set, so nulls do not travel the
 * same way in both directions. The list method calls the single-object mapToModel for each
 * element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorLabSampleResultsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorLabSampleResults;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorLabSampleResultsDTOToModelImpl implements IElnoTorLabSampleResultsDTOToModel {

    /**
     * A null model gives null. Otherwise each of the fourteen fields is copied with no null check,
     * so a null in the model is a null in the DTO.
     */
    @Override
    public ElnoTorLabSampleResultsDTO mapToDTO(ElnoTorLabSampleResults from) {
        if ( from == null ) {
            return null;
        }

        ElnoTorLabSampleResultsDTO elnoTorLabSampleResultsDTO = new ElnoTorLabSampleResultsDTO();

        elnoTorLabSampleResultsDTO.setLastModifiedDate( from.getLastModifiedDate() );
        elnoTorLabSampleResultsDTO.setLastModifiedBy( from.getLastModifiedBy() );
        elnoTorLabSampleResultsDTO.setCreatedBy( from.getCreatedBy() );
        elnoTorLabSampleResultsDTO.setCreatedDate( from.getCreatedDate() );
        // The model's flag is read through isActive, while mapToModel reads the DTO side through
        // getActive and checks it for null.
        elnoTorLabSampleResultsDTO.setActive( from.isActive() );
        elnoTorLabSampleResultsDTO.setElnoTorLabSampleResultId( from.getElnoTorLabSampleResultId() );
        // Both the underscored and the plain lab-sample fields are carried, each to its own
        // namesake on the DTO.
        elnoTorLabSampleResultsDTO.setElnoTorLabSample_id( from.getElnoTorLabSample_id() );
        elnoTorLabSampleResultsDTO.setElnoTorLabSampleId( from.getElnoTorLabSampleId() );
        elnoTorLabSampleResultsDTO.setActiveIngredientId( from.getActiveIngredientId() );
        elnoTorLabSampleResultsDTO.setResidueAmount( from.getResidueAmount() );
        elnoTorLabSampleResultsDTO.setAmountUnitId( from.getAmountUnitId() );
        elnoTorLabSampleResultsDTO.setClientId( from.getClientId() );
        elnoTorLabSampleResultsDTO.setLoq( from.getLoq() );
        elnoTorLabSampleResultsDTO.setLoqUnitId( from.getLoqUnitId() );

        return elnoTorLabSampleResultsDTO;
    }

    /**
     * Only the two dates and clientId are copied unconditionally. The other eleven fields are set
     * only when non-null, so a partial DTO leaves the new model's constructor values untouched.
     */
    @Override
    public ElnoTorLabSampleResults mapToModel(ElnoTorLabSampleResultsDTO to) {
        if ( to == null ) {
            return null;
        }

        ElnoTorLabSampleResults elnoTorQualitySampleValues = new ElnoTorLabSampleResults();

        elnoTorQualitySampleValues.setLastModifiedDate( to.getLastModifiedDate() );
        if ( to.getLastModifiedBy() != null ) {
            elnoTorQualitySampleValues.setLastModifiedBy( to.getLastModifiedBy());
        }
        if ( to.getCreatedBy() != null ) {
            elnoTorQualitySampleValues.setCreatedBy( to.getCreatedBy() );
        }
        elnoTorQualitySampleValues.setCreatedDate( to.getCreatedDate() );
        if ( to.getActive() != null ) {
            elnoTorQualitySampleValues.setActive( to.getActive() );
        }
        // Even the result's own id is guarded: a DTO without one leaves the id at the fresh
        // model's default.
        if ( to.getElnoTorLabSampleResultId() != null ) {
            elnoTorQualitySampleValues.setElnoTorLabSampleResultId( to.getElnoTorLabSampleResultId() );
        }
        if ( to.getElnoTorLabSample_id() != null ) {
            elnoTorQualitySampleValues.setElnoTorLabSample_id( to.getElnoTorLabSample_id() );
        }
        if ( to.getElnoTorLabSampleId() != null ) {
            elnoTorQualitySampleValues.setElnoTorLabSampleId( to.getElnoTorLabSampleId() );
        }
        if ( to.getActiveIngredientId() != null ) {
            elnoTorQualitySampleValues.setActiveIngredientId( to.getActiveIngredientId() );
        }
        if ( to.getResidueAmount() != null ) {
            elnoTorQualitySampleValues.setResidueAmount( to.getResidueAmount() );
        }
        if ( to.getAmountUnitId() != null ) {
            elnoTorQualitySampleValues.setAmountUnitId( to.getAmountUnitId() );
        }
        if ( to.getLoq() != null ) {
            elnoTorQualitySampleValues.setLoq(to.getLoq() );
        }
        if ( to.getLoqUnitId() != null ) {
            elnoTorQualitySampleValues.setLoqUnitId(to.getLoqUnitId() );
        }
        elnoTorQualitySampleValues.setClientId( to.getClientId() );

        return elnoTorQualitySampleValues;
    }

    @Override
    public List<ElnoTorLabSampleResults> mapToModel(List<ElnoTorLabSampleResultsDTO> to) {
        if ( to == null ) {
            return null;
        }

        // The output keeps the input's order and size, and a null element becomes a null entry
        // because mapToModel returns null for it.
        List<ElnoTorLabSampleResults> list = new ArrayList<ElnoTorLabSampleResults>( to.size() );
        for ( ElnoTorLabSampleResultsDTO elnoTorLabSampleResultsDTO : to ) {
            list.add( mapToModel( elnoTorLabSampleResultsDTO ) );
        }

        return list;
    }
}
