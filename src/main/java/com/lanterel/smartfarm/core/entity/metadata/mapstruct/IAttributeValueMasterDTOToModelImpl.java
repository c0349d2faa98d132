/*
 * Copies an AttributeValueMasterDTO field by field into a new AttributeValueMaster, and the list
 * method applies that single-object mapping to each element in input order. Some fields are copied
 * only when the DTO value is non-null; the rest are copied as they are, null included.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AttributeValueMasterDTO;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;

import java.util.ArrayList;
import java.util.List;

public class IAttributeValueMasterDTOToModelImpl implements IAttributeValueMasterDTOToModel {

    @Override
    public AttributeValueMaster mapToModel(AttributeValueMasterDTO from) {
        if ( from == null ) {
            return null;
        }

        AttributeValueMaster attributeValueMaster = new AttributeValueMaster();

        attributeValueMaster.setLastModifiedDate( from.getLastModifiedDate() );
        // A null audit user, active flag, sequence, group or attribute value ID leaves the model
        // with whatever its constructor set for that field, rather than overwriting it.
        if ( from.getLastModifiedBy() != null ) {
            attributeValueMaster.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            attributeValueMaster.setCreatedBy( from.getCreatedBy() );
        }
        attributeValueMaster.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            attributeValueMaster.setActive( from.getActive() );
        }
        if ( from.getSequence() != null ) {
            attributeValueMaster.setSequence( from.getSequence() );
        }
        attributeValueMaster.setValueTrn( from.getValueTrn() );
        attributeValueMaster.setValue( from.getValue() );
        if ( from.getGroupId() != null ) {
            attributeValueMaster.setGroupId( from.getGroupId() );
        }
        if ( from.getAttributeValueId() != null ) {
            attributeValueMaster.setAttributeValueId( from.getAttributeValueId() );
        }

        return attributeValueMaster;
    }

    @Override
    public List<AttributeValueMaster> mapToModel(List<AttributeValueMasterDTO> from) {
        if ( from == null ) {
            return null;
        }

        // Capacity matches the input size; an empty input gives an empty list, and a null element
        // maps to a null entry, so size and order match the input.
        List<AttributeValueMaster> list = new ArrayList<AttributeValueMaster>( from.size() );
        for ( AttributeValueMasterDTO attributeValueMasterDTO : from ) {
            list.add( mapToModel( attributeValueMasterDTO ) );
        }

        return list;
    }
}
