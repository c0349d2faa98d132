/*
 * Builds QualityParametersOptions models from QualityParametersOptionsDTO objects, copying audit
 * fields, option ids and the option value in plain and translated forms; the list overload maps
 * each element through the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.QualityParametersOptionsDTO;
import com.lanterel.smartfarm.core.entity.models.QualityParametersOptions;

import java.util.ArrayList;
import java.util.List;

public class IQualityParametersOptionsDTOToModelImpl implements IQualityParametersOptionsDTOToModel {

    @Override
    public QualityParametersOptions mapToModel(QualityParametersOptionsDTO dto) {
        // A null DTO maps to null rather than an empty model.
        if ( dto == null ) {
            return null;
        }

        QualityParametersOptions qualityParametersOptions = new QualityParametersOptions();

        qualityParametersOptions.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            qualityParametersOptions.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            qualityParametersOptions.setCreatedBy( dto.getCreatedBy() );
        }
        qualityParametersOptions.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            qualityParametersOptions.setActive( dto.getActive() );
        }
        // qualityParameterOptionsId is copied even when null, while optionsGroupId just below is
        // set only when non-null and otherwise keeps the model's constructed value.
        qualityParametersOptions.setQualityParameterOptionsId( dto.getQualityParameterOptionsId() );
        if ( dto.getOptionsGroupId() != null ) {
            qualityParametersOptions.setOptionsGroupId( dto.getOptionsGroupId() );
        }
        // All three option value fields are assigned unconditionally, so nulls pass through to
        // their setters.
        qualityParametersOptions.setOptionValue( dto.getOptionValue() );
        qualityParametersOptions.setTranslatedOptionValue( dto.getTranslatedOptionValue() );
        qualityParametersOptions.setOptionValueTrn( dto.getOptionValueTrn() );

        return qualityParametersOptions;
    }

    @Override
    public List<QualityParametersOptions> mapToModel(List<QualityParametersOptionsDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // One entry per input element in input order; a null element becomes a null entry and a
        // null list returns null.
        List<QualityParametersOptions> list = new ArrayList<QualityParametersOptions>( dtoList.size() );
        for ( QualityParametersOptionsDTO qualityParametersOptionsDTO : dtoList ) {
            list.add( mapToModel( qualityParametersOptionsDTO ) );
        }

        return list;
    }

}
