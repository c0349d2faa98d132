/*
 * Builds a new CustomFormTypeReference for each CustomFormTypeReferenceDTO. The list method hands
 * each element, in input order, to the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormTypeReferenceDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormTypeReference;

import java.util.ArrayList;
import java.util.List;

public class ICustomFormTypeReferenceeDTOToModelImpl implements ICustomFormTypeReferenceeDTOToModel {

    @Override
    public CustomFormTypeReference mapToModel(CustomFormTypeReferenceDTO objproxy) {
        // A null DTO returns null without building a model.
        if ( objproxy == null ) {
            return null;
        }

        CustomFormTypeReference customFormTypeReference = new CustomFormTypeReference();

        customFormTypeReference.setLastModifiedDate( objproxy.getLastModifiedDate() );
        // Only the two audit user fields and the active flag are null-guarded. A null in any of
        // them leaves the model's constructed value.
        if ( objproxy.getLastModifiedBy() != null ) {
            customFormTypeReference.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            customFormTypeReference.setCreatedBy( objproxy.getCreatedBy() );
        }
        customFormTypeReference.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            customFormTypeReference.setActive( objproxy.getActive() );
        }
        // The three id fields are copied even when null, so the model mirrors the DTO for them.
        customFormTypeReference.setCustomFormTypeReferenceId( objproxy.getCustomFormTypeReferenceId() );
        customFormTypeReference.setCustomFormId( objproxy.getCustomFormId() );
        customFormTypeReference.setReferenceId( objproxy.getReferenceId() );

        return customFormTypeReference;
    }

    @Override
    public List<CustomFormTypeReference> mapToModel(List<CustomFormTypeReferenceDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // A null list maps to null, and null elements become null entries in a list of the same
        // size.
        List<CustomFormTypeReference> list = new ArrayList<CustomFormTypeReference>( objproxyList.size() );
        for ( CustomFormTypeReferenceDTO customFormTypeReferenceDTO : objproxyList ) {
            list.add( mapToModel( customFormTypeReferenceDTO ) );
        }

        return list;
    }
}
