/*
 * Converts crop-type quality-parameter DTOs into CropTypeQualityParameters models, one at a time
 * or as a list. The list method hands each element to the single-object method, so both follow the
 * same field rules. Audit fields, ids, value bounds and names are copied onto a newly constructed
 * model, and no state is shared between calls.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropTypeQualityParametersDTO;
import com.lanterel.smartfarm.core.entity.models.CropTypeQualityParameters;

import java.util.ArrayList;
import java.util.List;

public class ICropTypeQualityParametersDTOToModelImpl implements ICropTypeQualityParametersDTOToModel {

    @Override
    public CropTypeQualityParameters mapToModel(CropTypeQualityParametersDTO objproxy) {
        // A null DTO maps to null rather than to an empty model, so callers must null-check the
        // result.
        if ( objproxy == null ) {
            return null;
        }

        CropTypeQualityParameters cropTypeQualityParameters = new CropTypeQualityParameters();

        // The two date fields and the three name and description fields are copied even when null,
        // overwriting whatever the new model holds.
        cropTypeQualityParameters.setLastModifiedDate( objproxy.getLastModifiedDate() );
        // Each guarded copy skips the setter when the value is null, so the model keeps the value
        // its constructor left. For example, a DTO with a null minValue yields a model whose
        // minValue is untouched.
        if ( objproxy.getLastModifiedBy() != null ) {
            cropTypeQualityParameters.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            cropTypeQualityParameters.setCreatedBy( objproxy.getCreatedBy() );
        }
        cropTypeQualityParameters.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            cropTypeQualityParameters.setActive( objproxy.getActive() );
        }
        if ( objproxy.getCropTypeQualityParameterId() != null ) {
            cropTypeQualityParameters.setCropTypeQualityParameterId( objproxy.getCropTypeQualityParameterId() );
        }
        if ( objproxy.getCropTypeId() != null ) {
            cropTypeQualityParameters.setCropTypeId( objproxy.getCropTypeId() );
        }
        if ( objproxy.getQualityParameterId() != null ) {
            cropTypeQualityParameters.setQualityParameterId( objproxy.getQualityParameterId() );
        }
        if ( objproxy.getDataTypeId() != null ) {
            cropTypeQualityParameters.setDataTypeId( objproxy.getDataTypeId() );
        }
        if ( objproxy.getOptionsGroupId() != null ) {
            cropTypeQualityParameters.setOptionsGroupId( objproxy.getOptionsGroupId() );
        }
        if ( objproxy.getMinValue() != null ) {
            cropTypeQualityParameters.setMinValue( objproxy.getMinValue() );
        }
        if ( objproxy.getMaxValue() != null ) {
            cropTypeQualityParameters.setMaxValue( objproxy.getMaxValue() );
        }
        if ( objproxy.getAcceptMinValue() != null ) {
            cropTypeQualityParameters.setAcceptMinValue( objproxy.getAcceptMinValue() );
        }
        if ( objproxy.getAcceptMaxValue() != null ) {
            cropTypeQualityParameters.setAcceptMaxValue( objproxy.getAcceptMaxValue() );
        }
        cropTypeQualityParameters.setName( objproxy.getName() );
        cropTypeQualityParameters.setDescription( objproxy.getDescription() );
        cropTypeQualityParameters.setNameTrn( objproxy.getNameTrn() );

        return cropTypeQualityParameters;
    }

    @Override
    public List<CropTypeQualityParameters> mapToModel(List<CropTypeQualityParametersDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The list is presized to the input. A null list maps to null and an empty list to an
        // empty list. Null elements become null entries, because the single-object method returns
        // null for them.
        List<CropTypeQualityParameters> list = new ArrayList<CropTypeQualityParameters>( objproxyList.size() );
        for ( CropTypeQualityParametersDTO cropTypeQualityParametersDTO : objproxyList ) {
            list.add( mapToModel( cropTypeQualityParametersDTO ) );
        }

        return list;
    }
}
