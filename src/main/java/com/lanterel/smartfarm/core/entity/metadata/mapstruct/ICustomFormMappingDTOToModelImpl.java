/*
 * Maps CustomFormMappingDTO objects into new CustomFormMapping models, and the list method applies
 * the single-object method to each element. The activity, crop type and form ids and the
 * activity-mapped flag are copied only when present, while the stage id and the dates always are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomFormMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CustomFormMapping;

import java.util.ArrayList;
import java.util.List;

public class ICustomFormMappingDTOToModelImpl implements ICustomFormMappingDTOToModel {

    @Override
    public CustomFormMapping mapToModel(CustomFormMappingDTO objproxy) {
        // Returns null for a null DTO, so the absence reaches the caller.
        if ( objproxy == null ) {
            return null;
        }

        CustomFormMapping customFormMapping = new CustomFormMapping();

        customFormMapping.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            customFormMapping.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            customFormMapping.setCreatedBy( objproxy.getCreatedBy() );
        }
        customFormMapping.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            customFormMapping.setActive( objproxy.getActive() );
        }
        // Null-guarded: a DTO without an activity id leaves the model's constructed value, so
        // partial DTOs do not blank these links.
        if ( objproxy.getActivityId() != null ) {
            customFormMapping.setActivityId( objproxy.getActivityId() );
        }
        if ( objproxy.getCropTypeId() != null ) {
            customFormMapping.setCropTypeId( objproxy.getCropTypeId() );
        }
        if ( objproxy.getCustomFormId() != null ) {
            customFormMapping.setCustomFormId( objproxy.getCustomFormId() );
        }
        if ( objproxy.getActivityMapped() != null ) {
            customFormMapping.setActivityMapped( objproxy.getActivityMapped() );
        }
        // The stage id is copied even when it is null.
        customFormMapping.setStageId( objproxy.getStageId() );

        return customFormMapping;
    }

    @Override
    public List<CustomFormMapping> mapToModel(List<CustomFormMappingDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The list is presized. Null input gives null output, and null elements give null entries.
        List<CustomFormMapping> list = new ArrayList<CustomFormMapping>( objproxyList.size() );
        for ( CustomFormMappingDTO customFormMappingDTO : objproxyList ) {
            list.add( mapToModel( customFormMappingDTO ) );
        }

        return list;
    }
}
