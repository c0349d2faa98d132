/*
 * Turns a CropCropStageMappingDTO into a new CropCropStageMapping, and mapToModelList runs each
 * list element through mapToModel in order. Both dates are copied as they are. Every other field,
 * from the audit users to the crop, stage, sequence and days-after-sowing values, is copied only
 * when the DTO holds a non-null value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropCropStageMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropCropStageMapping;

import java.util.ArrayList;
import java.util.List;

public class ICropCropStageMappingDTOToModelImpl implements ICropCropStageMappingDTOToModel {

    @Override
    public CropCropStageMapping mapToModel(CropCropStageMappingDTO from) {
        // Null in, null out.
        if ( from == null ) {
            return null;
        }

        CropCropStageMapping cropCropStageMapping = new CropCropStageMapping();

        cropCropStageMapping.setLastModifiedDate( from.getLastModifiedDate() );
        if ( from.getLastModifiedBy() != null ) {
            cropCropStageMapping.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            cropCropStageMapping.setCreatedBy( from.getCreatedBy() );
        }
        cropCropStageMapping.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            cropCropStageMapping.setActive( from.getActive() );
        }
        // A null ID here leaves the model's constructor value, so a DTO carrying only some IDs
        // fills just those fields.
        if ( from.getCropTypeStageId() != null ) {
            cropCropStageMapping.setCropTypeStageId( from.getCropTypeStageId() );
        }
        if ( from.getCropId() != null ) {
            cropCropStageMapping.setCropId( from.getCropId() );
        }
        if ( from.getCropTypeId() != null ) {
            cropCropStageMapping.setCropTypeId( from.getCropTypeId() );
        }
        if ( from.getSequenceNo() != null ) {
            cropCropStageMapping.setSequenceNo( from.getSequenceNo() );
        }
        // For example, a DTO with daysAfterSowing 14 and stageId null sets daysAfterSowing to 14
        // and leaves stageId as the model was built.
        if ( from.getDaysAfterSowing() != null ) {
            cropCropStageMapping.setDaysAfterSowing( from.getDaysAfterSowing() );
        }
        if ( from.getStageId() != null ) {
            cropCropStageMapping.setStageId( from.getStageId() );
        }

        return cropCropStageMapping;
    }

    @Override
    public List<CropCropStageMapping> mapToModelList(List<CropCropStageMappingDTO> from) {
        if ( from == null ) {
            return null;
        }

        // An empty list maps to an empty list, and a null element maps to a null entry at the same
        // position.
        List<CropCropStageMapping> list = new ArrayList<CropCropStageMapping>( from.size() );
        for ( CropCropStageMappingDTO cropCropStageMappingDTO : from ) {
            list.add( mapToModel( cropCropStageMappingDTO ) );
        }

        return list;
    }
}
