/*
 * Converts SurveyFormLocationMappingDTO objects, one at a time or as a list, into new
 * SurveyFormLocationMapping models by copying each field through the matching setter. The list
 * method hands each element to the single-object method, so both follow the same null rules. A
 * null input yields null. A null value in a guarded field leaves the model with whatever value it
 * was created with.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SurveyFormLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;

import java.util.ArrayList;
import java.util.List;

public class ISurveyFormLocationMappingDTOToModelImpl implements ISurveyFormLocationMappingDTOToModel {

    public ISurveyFormLocationMappingDTOToModelImpl() {
    }

    @Override
    public SurveyFormLocationMapping mapToModel(SurveyFormLocationMappingDTO surveyFormLocationMappingDTO) {
        // A null DTO maps to null rather than to an empty model, so callers must check the result
        // before using it.
        if ( surveyFormLocationMappingDTO == null ) {
            return null;
        }

        SurveyFormLocationMapping surveyFormLocationMapping = new SurveyFormLocationMapping();

        surveyFormLocationMapping.setLastModifiedDate( surveyFormLocationMappingDTO.getLastModifiedDate() );
        // Guarded copies skip the setter when the DTO value is null. The two dates and
        // surveyFormLocationId have no guard, so they are copied whatever the DTO holds.
        if ( surveyFormLocationMappingDTO.getLastModifiedBy() != null ) {
            surveyFormLocationMapping.setLastModifiedBy( surveyFormLocationMappingDTO.getLastModifiedBy() );
        }
        if ( surveyFormLocationMappingDTO.getCreatedBy() != null ) {
            surveyFormLocationMapping.setCreatedBy( surveyFormLocationMappingDTO.getCreatedBy() );
        }
        surveyFormLocationMapping.setCreatedDate( surveyFormLocationMappingDTO.getCreatedDate() );
        if ( surveyFormLocationMappingDTO.getActive() != null ) {
            surveyFormLocationMapping.setActive( surveyFormLocationMappingDTO.getActive() );
        }
        surveyFormLocationMapping.setSurveyFormLocationId( surveyFormLocationMappingDTO.getSurveyFormLocationId() );
        if ( surveyFormLocationMappingDTO.getSurveyFormId() != null ) {
            surveyFormLocationMapping.setSurveyFormId( surveyFormLocationMappingDTO.getSurveyFormId() );
        }
        if ( surveyFormLocationMappingDTO.getGeoId() != null ) {
            surveyFormLocationMapping.setGeoId( surveyFormLocationMappingDTO.getGeoId() );
        }
        if ( surveyFormLocationMappingDTO.getCompanyId() != null ) {
            surveyFormLocationMapping.setCompanyId( surveyFormLocationMappingDTO.getCompanyId() );
        }

        return surveyFormLocationMapping;
    }

    @Override
    public List<SurveyFormLocationMapping> mapToModel(List<SurveyFormLocationMappingDTO> surveyFormLocationMappingDTOList) {
        if ( surveyFormLocationMappingDTOList == null ) {
            return null;
        }

        // The list is presized to the input's size. An empty input gives an empty list, and a null
        // element becomes a null entry because the single mapper returns null for it. Output order
        // and length therefore match the input.
        List<SurveyFormLocationMapping> list = new ArrayList<SurveyFormLocationMapping>( surveyFormLocationMappingDTOList.size() );
        for ( SurveyFormLocationMappingDTO surveyFormLocationMappingDTO : surveyFormLocationMappingDTOList ) {
            list.add( mapToModel( surveyFormLocationMappingDTO ) );
        }

        return list;
    }
}
