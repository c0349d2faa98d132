/*
 * Converts quality sample values between model and DTO, singly and as lists in each direction.
 * Each list method loops over its input and calls the matching single-object method, so a null
 * list gives null and a null element gives a null entry. Toward the DTO every field is copied
 * as-is. Toward the model the two dates, the two sample ids and clientId are always copied, and
 * the rest only when non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorQualitySampleValuesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorQualitySampleValues;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorQualitySampleValuesDTOToModelImpl implements IElnoTorQualitySampleValuesDTOToModel {

    /**
     * Delegates to the single-object mapToDTO, so two models and a null give two DTOs and a null,
     * in the same order.
     */
    @Override
    public List<ElnoTorQualitySampleValuesDTO> mapToDTO(List<ElnoTorQualitySampleValues> from) {
        if ( from == null ) {
            return null;
        }

        List<ElnoTorQualitySampleValuesDTO> list = new ArrayList<ElnoTorQualitySampleValuesDTO>( from.size() );
        for ( ElnoTorQualitySampleValues elnoTorQualitySampleValues : from ) {
            list.add( mapToDTO( elnoTorQualitySampleValues ) );
        }

        return list;
    }

    /**
     * Builds a new model. Guarded fields whose DTO getter returns null are skipped, so the model
     * keeps its constructor value for them.
     */
    @Override
    public ElnoTorQualitySampleValues mapToModel(ElnoTorQualitySampleValuesDTO to) {
        if ( to == null ) {
            return null;
        }

        ElnoTorQualitySampleValues elnoTorQualitySampleValues = new ElnoTorQualitySampleValues();

        elnoTorQualitySampleValues.setLastModifiedDate( to.getLastModifiedDate() );
        if ( to.getLastModifiedBy() != null ) {
            elnoTorQualitySampleValues.setLastModifiedBy( to.getLastModifiedBy() );
        }
        if ( to.getCreatedBy() != null ) {
            elnoTorQualitySampleValues.setCreatedBy( to.getCreatedBy() );
        }
        elnoTorQualitySampleValues.setCreatedDate( to.getCreatedDate() );
        if ( to.getActive() != null ) {
            elnoTorQualitySampleValues.setActive( to.getActive() );
        }
        // Both sample ids are copied without a check, so a null id in the DTO sets null on the
        // model.
        elnoTorQualitySampleValues.setElnoTorQualitySampleValuesId( to.getElnoTorQualitySampleValuesId() );
        elnoTorQualitySampleValues.setElnoTorQualitySampleId( to.getElnoTorQualitySampleId() );
        if ( to.getCropTypeQualityParameterId() != null ) {
            elnoTorQualitySampleValues.setCropTypeQualityParameterId( to.getCropTypeQualityParameterId() );
        }
        if ( to.getQualityParameterValue() != null ) {
            elnoTorQualitySampleValues.setQualityParameterValue( to.getQualityParameterValue() );
        }
        if ( to.getQualityParameterOptionsId() != null ) {
            elnoTorQualitySampleValues.setQualityParameterOptionsId( to.getQualityParameterOptionsId() );
        }
        // The underscored sample field is guarded, unlike the plain ElnoTorQualitySampleId copied
        // above.
        if ( to.getElnoTorQualitySample_id() != null ) {
            elnoTorQualitySampleValues.setElnoTorQualitySample_id( to.getElnoTorQualitySample_id() );
        }
        // Synced is read with getSynced and checked for null here, whereas mapToDTO reads the
        // model side with isSynced.
        if ( to.getSynced() != null ) {
            elnoTorQualitySampleValues.setSynced( to.getSynced() );
        }
        elnoTorQualitySampleValues.setClientId( to.getClientId() );

        return elnoTorQualitySampleValues;
    }

    /**
     * A null model gives null. Otherwise all thirteen fields are copied without null checks.
     */
    @Override
    public ElnoTorQualitySampleValuesDTO mapToDTO(ElnoTorQualitySampleValues from) {
        if ( from == null ) {
            return null;
        }

        ElnoTorQualitySampleValuesDTO elnoTorQualitySampleValuesDTO = new ElnoTorQualitySampleValuesDTO();

        elnoTorQualitySampleValuesDTO.setLastModifiedDate( from.getLastModifiedDate() );
        elnoTorQualitySampleValuesDTO.setLastModifiedBy( from.getLastModifiedBy() );
        elnoTorQualitySampleValuesDTO.setCreatedBy( from.getCreatedBy() );
        elnoTorQualitySampleValuesDTO.setCreatedDate( from.getCreatedDate() );
        elnoTorQualitySampleValuesDTO.setActive( from.isActive() );
        elnoTorQualitySampleValuesDTO.setElnoTorQualitySampleValuesId( from.getElnoTorQualitySampleValuesId() );
        elnoTorQualitySampleValuesDTO.setElnoTorQualitySampleId( from.getElnoTorQualitySampleId() );
        elnoTorQualitySampleValuesDTO.setCropTypeQualityParameterId( from.getCropTypeQualityParameterId() );
        elnoTorQualitySampleValuesDTO.setQualityParameterValue( from.getQualityParameterValue() );
        elnoTorQualitySampleValuesDTO.setQualityParameterOptionsId( from.getQualityParameterOptionsId() );
        elnoTorQualitySampleValuesDTO.setElnoTorQualitySample_id( from.getElnoTorQualitySample_id() );
        elnoTorQualitySampleValuesDTO.setSynced( from.isSynced() );
        elnoTorQualitySampleValuesDTO.setClientId( from.getClientId() );

        return elnoTorQualitySampleValuesDTO;
    }

    @Override
    public List<ElnoTorQualitySampleValues> mapToModel(List<ElnoTorQualitySampleValuesDTO> to) {
        if ( to == null ) {
            return null;
        }

        // Presized to the input. [dto, null] becomes [model, null].
        List<ElnoTorQualitySampleValues> list = new ArrayList<ElnoTorQualitySampleValues>( to.size() );
        for ( ElnoTorQualitySampleValuesDTO elnoTorQualitySampleValuesDTO : to ) {
            list.add( mapToModel( elnoTorQualitySampleValuesDTO ) );
        }

        return list;
    }
}
