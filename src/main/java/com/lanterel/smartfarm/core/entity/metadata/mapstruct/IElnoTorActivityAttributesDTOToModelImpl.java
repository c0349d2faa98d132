/*
 * Converts ElnoTorActivityAttributes to and from its DTO, building a new target object on every
 * call. The model-to-DTO direction copies every field with no checks. The DTO-to-model direction
 * skips several fields when the DTO holds null, so the new model keeps its constructed value for
 * them. Neither direction reads or changes any state of this class, and the methods need no call
 * order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorActivityAttributesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivityAttributes;

import java.util.ArrayList;
import java.util.List;

/**
 * Field-by-field copy between ElnoTorActivityAttributes and its DTO. The list methods delegate
 * to the single-object ones, so the null rules are shared.
 */
public class IElnoTorActivityAttributesDTOToModelImpl implements IElnoTorActivityAttributesDTOToModel {

    /**
     * Each model field is read once and written to a newly built DTO, so the DTO shares no setter
     * calls with the source beyond those reads.
     */
    @Override
    public ElnoTorActivityAttributesDTO mapToDTO(ElnoTorActivityAttributes elnoTorActivityAttributes) {
        // A null model gives a null DTO. The list overload relies on this, so a null element
        // becomes a null entry rather than an exception.
        if ( elnoTorActivityAttributes == null ) {
            return null;
        }

        ElnoTorActivityAttributesDTO elnoTorActivityAttributesDTO = new ElnoTorActivityAttributesDTO();

        // None of these copies has a null check, so the DTO mirrors whatever the model returns
        // from each getter.
        elnoTorActivityAttributesDTO.setLastModifiedDate( elnoTorActivityAttributes.getLastModifiedDate() );
        elnoTorActivityAttributesDTO.setLastModifiedBy( elnoTorActivityAttributes.getLastModifiedBy() );
        elnoTorActivityAttributesDTO.setCreatedBy( elnoTorActivityAttributes.getCreatedBy() );
        elnoTorActivityAttributesDTO.setCreatedDate( elnoTorActivityAttributes.getCreatedDate() );
        // The model's active value is read through isActive, while mapToModel reads the DTO's
        // value through getActive and tests it against null.
        elnoTorActivityAttributesDTO.setActive( elnoTorActivityAttributes.isActive() );
        elnoTorActivityAttributesDTO.setElnoTorActivity_id( elnoTorActivityAttributes.getElnoTorActivity_id() );
        elnoTorActivityAttributesDTO.setElnoTorActivityId( elnoTorActivityAttributes.getElnoTorActivityId() );
        elnoTorActivityAttributesDTO.setAttributeDataTypeId( elnoTorActivityAttributes.getAttributeDataTypeId() );
        elnoTorActivityAttributesDTO.setReading( elnoTorActivityAttributes.getReading() );
        elnoTorActivityAttributesDTO.setElnoTorActivityAttributeId( elnoTorActivityAttributes.getElnoTorActivityAttributeId() );
        elnoTorActivityAttributesDTO.setClientId( elnoTorActivityAttributes.getClientId() );

        return elnoTorActivityAttributesDTO;
    }

    /**
     * The result is always a newly constructed model. No existing model is updated, so values not
     * set below stay at whatever the constructor gives.
     */
    @Override
    public ElnoTorActivityAttributes mapToModel(ElnoTorActivityAttributesDTO elnoTorActivityAttributesDTO) {
        if ( elnoTorActivityAttributesDTO == null ) {
            return null;
        }

        ElnoTorActivityAttributes elnoTorActivityAttributes = new ElnoTorActivityAttributes();

        // The two date fields are set from the DTO whatever it holds, replacing the constructor's
        // values. createdBy and lastModifiedBy are set only when the DTO has a value.
        elnoTorActivityAttributes.setLastModifiedDate( elnoTorActivityAttributesDTO.getLastModifiedDate() );
        if ( elnoTorActivityAttributesDTO.getLastModifiedBy() != null ) {
            elnoTorActivityAttributes.setLastModifiedBy( elnoTorActivityAttributesDTO.getLastModifiedBy() );
        }
        if ( elnoTorActivityAttributesDTO.getCreatedBy() != null ) {
            elnoTorActivityAttributes.setCreatedBy( elnoTorActivityAttributesDTO.getCreatedBy() );
        }
        elnoTorActivityAttributes.setCreatedDate( elnoTorActivityAttributesDTO.getCreatedDate() );
        // Example: a DTO with active null leaves the new model's active at its constructed value.
        // Mapping that model back with mapToDTO then yields that value, not null, so a null active
        // does not survive a round trip.
        if ( elnoTorActivityAttributesDTO.getActive() != null ) {
            elnoTorActivityAttributes.setActive( elnoTorActivityAttributesDTO.getActive() );
        }
        // ElnoTorActivity_id and ElnoTorActivityId are separate fields. Only the first is
        // null-guarded, and the second is copied as given.
        if ( elnoTorActivityAttributesDTO.getElnoTorActivity_id() != null ) {
            elnoTorActivityAttributes.setElnoTorActivity_id( elnoTorActivityAttributesDTO.getElnoTorActivity_id() );
        }
        elnoTorActivityAttributes.setElnoTorActivityId( elnoTorActivityAttributesDTO.getElnoTorActivityId() );
        if ( elnoTorActivityAttributesDTO.getAttributeDataTypeId() != null ) {
            elnoTorActivityAttributes.setAttributeDataTypeId( elnoTorActivityAttributesDTO.getAttributeDataTypeId() );
        }
        // reading, elnoTorActivityAttributeId and clientId are copied unguarded.
        elnoTorActivityAttributes.setReading( elnoTorActivityAttributesDTO.getReading() );
        elnoTorActivityAttributes.setElnoTorActivityAttributeId( elnoTorActivityAttributesDTO.getElnoTorActivityAttributeId() );
        elnoTorActivityAttributes.setClientId( elnoTorActivityAttributesDTO.getClientId() );

        return elnoTorActivityAttributes;
    }

    /**
     * Output has the same length and order as the input. An empty input gives a new empty list,
     * not the same instance.
     */
    @Override
    public List<ElnoTorActivityAttributesDTO> mapToDTO(List<ElnoTorActivityAttributes> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input so the list does not need to grow while it is filled.
        List<ElnoTorActivityAttributesDTO> list1 = new ArrayList<ElnoTorActivityAttributesDTO>( list.size() );
        for ( ElnoTorActivityAttributes elnoTorActivityAttributes : list ) {
            // The element type picks the single-object overload, so this uses the same null and
            // field rules as a direct call.
            list1.add( mapToDTO( elnoTorActivityAttributes ) );
        }

        return list1;
    }

    /**
     * Like the model-to-DTO list overload: null in gives null out, and each element maps one to
     * one, in order.
     */
    @Override
    public List<ElnoTorActivityAttributes> mapToModel(List<ElnoTorActivityAttributesDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<ElnoTorActivityAttributes> list1 = new ArrayList<ElnoTorActivityAttributes>( list.size() );
        for ( ElnoTorActivityAttributesDTO elnoTorActivityAttributesDTO : list ) {
            // A null DTO element comes back as a null model entry, so indexes line up with the
            // input.
            list1.add( mapToModel( elnoTorActivityAttributesDTO ) );
        }

        return list1;
    }
}
