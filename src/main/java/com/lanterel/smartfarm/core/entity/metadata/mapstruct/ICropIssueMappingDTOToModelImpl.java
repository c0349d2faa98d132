/*
 * Maps a CropIssueMappingDTO to a new CropIssueMapping, and maps lists by sending each element
 * through the single-object method in order. Apart from the two dates, every field, including the
 * crop, crop type, issue and issue type IDs, is set only when the DTO value is non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CropIssueMappingDTO;
import com.lanterel.smartfarm.core.entity.models.CropIssueMapping;

import java.util.ArrayList;
import java.util.List;

public class ICropIssueMappingDTOToModelImpl implements ICropIssueMappingDTOToModel {

    @Override
    public CropIssueMapping mapToModel(CropIssueMappingDTO from) {
        if ( from == null ) {
            return null;
        }

        CropIssueMapping cropIssueMapping = new CropIssueMapping();

        // Dates are copied even when null, unlike the guarded fields that follow.
        cropIssueMapping.setLastModifiedDate( from.getLastModifiedDate() );
        if ( from.getLastModifiedBy() != null ) {
            cropIssueMapping.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            cropIssueMapping.setCreatedBy( from.getCreatedBy() );
        }
        cropIssueMapping.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            cropIssueMapping.setActive( from.getActive() );
        }
        // Skipping nulls means a DTO without, say, an issue type ID leaves that model field as its
        // constructor left it.
        if ( from.getCropTypeIssueId() != null ) {
            cropIssueMapping.setCropTypeIssueId( from.getCropTypeIssueId() );
        }
        if ( from.getCropId() != null ) {
            cropIssueMapping.setCropId( from.getCropId() );
        }
        if ( from.getIssueId() != null ) {
            cropIssueMapping.setIssueId( from.getIssueId() );
        }
        if ( from.getIssueTypeId() != null ) {
            cropIssueMapping.setIssueTypeId( from.getIssueTypeId() );
        }
        if ( from.getCropTypeId() != null ) {
            cropIssueMapping.setCropTypeId( from.getCropTypeId() );
        }

        return cropIssueMapping;
    }

    @Override
    public List<CropIssueMapping> mapToModel(List<CropIssueMappingDTO> from) {
        if ( from == null ) {
            return null;
        }

        // A null list gives null; otherwise there is one entry per element, with null elements
        // becoming null entries.
        List<CropIssueMapping> list = new ArrayList<CropIssueMapping>( from.size() );
        for ( CropIssueMappingDTO cropIssueMappingDTO : from ) {
            list.add( mapToModel( cropIssueMappingDTO ) );
        }

        return list;
    }
}
