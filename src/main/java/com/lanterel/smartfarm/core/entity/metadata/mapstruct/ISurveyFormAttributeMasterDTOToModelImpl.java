/*
 * Converts SurveyFormAttributeMasterDTO objects into new SurveyFormAttributeMaster models by
 * copying each property through a setter, and converts lists by applying the single-object method
 * to every element in order. Most id, ordering and flag properties are copied only when non-null.
 * Names, display names, bounds, the default value and translated texts are copied as they are,
 * nulls included.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormAttributeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;

import java.util.ArrayList;
import java.util.List;

public class ISurveyFormAttributeMasterDTOToModelImpl implements ISurveyFormAttributeMasterDTOToModel{

    @Override
    public SurveyFormAttributeMaster mapToModel(SurveyFormAttributeMasterDTO surveyFormAttributeMasterDTO) {
        // Returning null here, before a model is built, also makes the list overload place null at
        // the position of any null DTO.
        if ( surveyFormAttributeMasterDTO == null ) {
            return null;
        }

        SurveyFormAttributeMaster surveyFormAttributeMaster = new SurveyFormAttributeMaster();

        // The audit dates go across unconditionally. The audit users and active flag are guarded,
        // so a null there leaves the model's constructed value.
        surveyFormAttributeMaster.setLastModifiedDate( surveyFormAttributeMasterDTO.getLastModifiedDate() );
        if ( surveyFormAttributeMasterDTO.getLastModifiedBy() != null ) {
            surveyFormAttributeMaster.setLastModifiedBy( surveyFormAttributeMasterDTO.getLastModifiedBy() );
        }
        if ( surveyFormAttributeMasterDTO.getCreatedBy() != null ) {
            surveyFormAttributeMaster.setCreatedBy( surveyFormAttributeMasterDTO.getCreatedBy() );
        }
        surveyFormAttributeMaster.setCreatedDate( surveyFormAttributeMasterDTO.getCreatedDate() );
        if ( surveyFormAttributeMasterDTO.getActive() != null ) {
            surveyFormAttributeMaster.setActive( surveyFormAttributeMasterDTO.getActive() );
        }
        // Each guarded id below is set only when present. For example, a DTO with a null company
        // id yields a model whose company id is whatever its constructor left.
        if ( surveyFormAttributeMasterDTO.getSurveyFormAttributeId() != null ) {
            surveyFormAttributeMaster.setSurveyFormAttributeId( surveyFormAttributeMasterDTO.getSurveyFormAttributeId() );
        }
        if ( surveyFormAttributeMasterDTO.getSurveyFormId() != null ) {
            surveyFormAttributeMaster.setSurveyFormId( surveyFormAttributeMasterDTO.getSurveyFormId() );
        }
        if ( surveyFormAttributeMasterDTO.getCompanyId() != null ) {
            surveyFormAttributeMaster.setCompanyId( surveyFormAttributeMasterDTO.getCompanyId() );
        }
        surveyFormAttributeMaster.setAttributeName( surveyFormAttributeMasterDTO.getAttributeName() );
        surveyFormAttributeMaster.setAttributeDisplayName( surveyFormAttributeMasterDTO.getAttributeDisplayName() );
        if ( surveyFormAttributeMasterDTO.getMasterSurveyFormAttributeId() != null ) {
            surveyFormAttributeMaster.setMasterSurveyFormAttributeId( surveyFormAttributeMasterDTO.getMasterSurveyFormAttributeId() );
        }
        // Min and max values are copied exactly as given, including null, and this mapper does not
        // compare them.
        surveyFormAttributeMaster.setMinValue( surveyFormAttributeMasterDTO.getMinValue() );
        surveyFormAttributeMaster.setMaxValue( surveyFormAttributeMasterDTO.getMaxValue() );
        if ( surveyFormAttributeMasterDTO.getSequence() != null ) {
            surveyFormAttributeMaster.setSequence( surveyFormAttributeMasterDTO.getSequence() );
        }
        if ( surveyFormAttributeMasterDTO.getAttributeDatatypeId() != null ) {
            surveyFormAttributeMaster.setAttributeDatatypeId( surveyFormAttributeMasterDTO.getAttributeDatatypeId() );
        }
        if ( surveyFormAttributeMasterDTO.getGroupId() != null ) {
            surveyFormAttributeMaster.setGroupId( surveyFormAttributeMasterDTO.getGroupId() );
        }
        // Mandatory and visible are guarded like the ids, so a null flag does not overwrite the
        // model's own value.
        if ( surveyFormAttributeMasterDTO.getMandatory() != null ) {
            surveyFormAttributeMaster.setMandatory( surveyFormAttributeMasterDTO.getMandatory() );
        }
        if ( surveyFormAttributeMasterDTO.getVisible() != null ) {
            surveyFormAttributeMaster.setVisible( surveyFormAttributeMasterDTO.getVisible() );
        }
        // Translated names, the translated display name and the default value are copied
        // unconditionally.
        surveyFormAttributeMaster.setAttributeNameTrn( surveyFormAttributeMasterDTO.getAttributeNameTrn() );
        surveyFormAttributeMaster.setAttributeDisplayNameTrn( surveyFormAttributeMasterDTO.getAttributeDisplayNameTrn() );
        surveyFormAttributeMaster.setDefaultValue( surveyFormAttributeMasterDTO.getDefaultValue() );

        return surveyFormAttributeMaster;
    }

    @Override
    public List<SurveyFormAttributeMaster> mapToModel(List<SurveyFormAttributeMasterDTO> surveyFormAttributeMasterDTO) {
        // A null list returns null. For input [x, y] the result is a new presized list [X, Y] in
        // the same order.
        if ( surveyFormAttributeMasterDTO == null ) {
            return null;
        }

        List<SurveyFormAttributeMaster> list = new ArrayList<SurveyFormAttributeMaster>( surveyFormAttributeMasterDTO.size() );
        for ( SurveyFormAttributeMasterDTO surveyFormAttributeMasterDTO1 : surveyFormAttributeMasterDTO ) {
            list.add( mapToModel( surveyFormAttributeMasterDTO1 ) );
        }

        return list;
    }
}
