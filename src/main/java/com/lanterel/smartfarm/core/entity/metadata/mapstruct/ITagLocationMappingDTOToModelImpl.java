/*
 * Converts TagLocationMapping models to DTOs and back, singly or in lists, by copying the audit
 * fields, the active flag, tagId, the mapping id, geoId and clientId. Model to DTO copies all of
 * these unconditionally. DTO to model skips the setter for a null audit user, active flag or
 * geoId, so those keep the new model's initial value. Null inputs yield null in every method, and
 * the list methods delegate element by element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagLocationMappingDTO;
import com.lanterel.smartfarm.core.entity.models.TagLocationMapping;

import java.util.ArrayList;
import java.util.List;

public class ITagLocationMappingDTOToModelImpl implements ITagLocationMappingDTOToModel {

    public ITagLocationMappingDTOToModelImpl() {
    }

    @Override
    public TagLocationMappingDTO mapToDTO(TagLocationMapping tagLocationMap) {
        // A null model gives a null DTO, so a list containing nulls maps to a list with nulls in
        // the same places.
        if ( tagLocationMap == null ) {
            return null;
        }

        TagLocationMappingDTO tagLocationMappingDTO = new TagLocationMappingDTO();

        tagLocationMappingDTO.setLastModifiedDate( tagLocationMap.getLastModifiedDate() );
        tagLocationMappingDTO.setLastModifiedBy( tagLocationMap.getLastModifiedBy() );
        tagLocationMappingDTO.setCreatedBy( tagLocationMap.getCreatedBy() );
        tagLocationMappingDTO.setCreatedDate( tagLocationMap.getCreatedDate() );
        // The active flag is read through isActive on the model side and written to the DTO's
        // active property.
        tagLocationMappingDTO.setActive( tagLocationMap.isActive() );
        tagLocationMappingDTO.setTagId( tagLocationMap.getTagId() );
        tagLocationMappingDTO.setTagLocationMappingId( tagLocationMap.getTagLocationMappingId() );
        tagLocationMappingDTO.setGeoId( tagLocationMap.getGeoId() );
        tagLocationMappingDTO.setClientId( tagLocationMap.getClientId() );

        return tagLocationMappingDTO;
    }

    @Override
    public TagLocationMapping mapToModel(TagLocationMappingDTO tagLocationDTO) {
        if ( tagLocationDTO == null ) {
            return null;
        }

        TagLocationMapping tagLocationMapping = new TagLocationMapping();

        tagLocationMapping.setLastModifiedDate( tagLocationDTO.getLastModifiedDate() );
        if ( tagLocationDTO.getLastModifiedBy() != null ) {
            tagLocationMapping.setLastModifiedBy( tagLocationDTO.getLastModifiedBy() );
        }
        if ( tagLocationDTO.getCreatedBy() != null ) {
            tagLocationMapping.setCreatedBy( tagLocationDTO.getCreatedBy() );
        }
        tagLocationMapping.setCreatedDate( tagLocationDTO.getCreatedDate() );
        if ( tagLocationDTO.getActive() != null ) {
            tagLocationMapping.setActive( tagLocationDTO.getActive() );
        }
        // tagId and tagLocationMappingId are copied without a null check, so the model receives
        // them exactly as the DTO holds them.
        tagLocationMapping.setTagId( tagLocationDTO.getTagId() );
        tagLocationMapping.setTagLocationMappingId( tagLocationDTO.getTagLocationMappingId() );
        // geoId is set only when non-null. A DTO lacking a location id leaves the model's initial
        // geoId, while clientId below is always overwritten.
        if ( tagLocationDTO.getGeoId() != null ) {
            tagLocationMapping.setGeoId( tagLocationDTO.getGeoId() );
        }
        tagLocationMapping.setClientId( tagLocationDTO.getClientId() );

        return tagLocationMapping;
    }

    @Override
    public List<TagLocationMappingDTO> mapToDTO(List<TagLocationMapping> tagLocationMapList) {
        if ( tagLocationMapList == null ) {
            return null;
        }

        // The result is presized to the input size and filled in order. An empty input gives an
        // empty list.
        List<TagLocationMappingDTO> list = new ArrayList<TagLocationMappingDTO>( tagLocationMapList.size() );
        for ( TagLocationMapping tagLocationMapping : tagLocationMapList ) {
            list.add( mapToDTO( tagLocationMapping ) );
        }

        return list;
    }

    @Override
    public List<TagLocationMapping> mapToModel(List<TagLocationMappingDTO> tagLocationDTOList) {
        if ( tagLocationDTOList == null ) {
            return null;
        }

        // Mapping each DTO through the single mapper applies the same null guards to every
        // element. Null elements become null entries.
        List<TagLocationMapping> list = new ArrayList<TagLocationMapping>( tagLocationDTOList.size() );
        for ( TagLocationMappingDTO tagLocationMappingDTO : tagLocationDTOList ) {
            list.add( mapToModel( tagLocationMappingDTO ) );
        }

        return list;
    }
}
