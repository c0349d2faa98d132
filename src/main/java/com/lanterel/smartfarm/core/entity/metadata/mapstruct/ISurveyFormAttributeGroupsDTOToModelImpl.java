/*
 * Builds SurveyFormAttributeGroups models from their DTOs by copying each property through a
 * setter, and maps lists by delegating each element to the single-object overload. Only the audit
 * users and active flag are guarded against null; every other property is copied as is.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeGroupsDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;

import java.util.ArrayList;
import java.util.List;

public class ISurveyFormAttributeGroupsDTOToModelImpl implements ISurveyFormAttributeGroupsDTOToModel{

    @Override
    public SurveyFormAttributeGroups mapToModel(SurveyFormAttributeGroupsDTO surveyFormAttributeGroupsDTO) {
        // A null DTO returns null, so a list containing nulls maps to a list with nulls in the
        // same places.
        if ( surveyFormAttributeGroupsDTO == null ) {
            return null;
        }

        SurveyFormAttributeGroups surveyFormAttributeGroups = new SurveyFormAttributeGroups();

        surveyFormAttributeGroups.setLastModifiedDate( surveyFormAttributeGroupsDTO.getLastModifiedDate() );
        if ( surveyFormAttributeGroupsDTO.getLastModifiedBy() != null ) {
            surveyFormAttributeGroups.setLastModifiedBy( surveyFormAttributeGroupsDTO.getLastModifiedBy() );
        }
        if ( surveyFormAttributeGroupsDTO.getCreatedBy() != null ) {
            surveyFormAttributeGroups.setCreatedBy( surveyFormAttributeGroupsDTO.getCreatedBy() );
        }
        surveyFormAttributeGroups.setCreatedDate( surveyFormAttributeGroupsDTO.getCreatedDate() );
        if ( surveyFormAttributeGroupsDTO.getActive() != null ) {
            surveyFormAttributeGroups.setActive( surveyFormAttributeGroupsDTO.getActive() );
        }
        // These six values, including the group id, company id and value sequence, are copied even
        // when null, overwriting anything the model's constructor set.
        surveyFormAttributeGroups.setSurveyFormAttributeGroupValueId( surveyFormAttributeGroupsDTO.getSurveyFormAttributeGroupValueId() );
        surveyFormAttributeGroups.setGroupId( surveyFormAttributeGroupsDTO.getGroupId() );
        surveyFormAttributeGroups.setCompanyId( surveyFormAttributeGroupsDTO.getCompanyId() );
        surveyFormAttributeGroups.setGroupValue( surveyFormAttributeGroupsDTO.getGroupValue() );
        surveyFormAttributeGroups.setValueSequence( surveyFormAttributeGroupsDTO.getValueSequence() );
        surveyFormAttributeGroups.setGroupValueTrn( surveyFormAttributeGroupsDTO.getGroupValueTrn() );

        return surveyFormAttributeGroups;
    }

    @Override
    public List<SurveyFormAttributeGroups> mapToModel(List<SurveyFormAttributeGroupsDTO> surveyFormAttributeGroupsDTO) {
        // A null list returns null and an empty list returns a new empty list. The result is
        // presized to the input size and keeps its order.
        if ( surveyFormAttributeGroupsDTO == null ) {
            return null;
        }

        List<SurveyFormAttributeGroups> list = new ArrayList<SurveyFormAttributeGroups>( surveyFormAttributeGroupsDTO.size() );
        for ( SurveyFormAttributeGroupsDTO surveyFormAttributeGroupsDTO1 : surveyFormAttributeGroupsDTO ) {
            list.add( mapToModel( surveyFormAttributeGroupsDTO1 ) );
        }

        return list;
    }
}
