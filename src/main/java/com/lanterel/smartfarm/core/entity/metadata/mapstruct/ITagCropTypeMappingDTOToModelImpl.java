/*
 * Converts TagCropTypeMapping models to DTOs and back, singly or as lists. The list methods
 * delegate each element to the matching single-object method. Model to DTO copies every field
 * unconditionally, reading the active flag through isActive. DTO to model guards the audit users,
 * active, tag_id and cropTypeId against null. A round trip keeps every value whose DTO copy is
 * non-null; a null guarded field leaves the new model's initial value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagCropTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.models.TagCropTypeMapping;

import java.util.ArrayList;
import java.util.List;

public class ITagCropTypeMappingDTOToModelImpl implements ITagCropTypeMappingDTOToModel {

    public ITagCropTypeMappingDTOToModelImpl() {
    }

    @Override
    public TagCropTypeMappingDTO mapToDTO(TagCropTypeMapping tagCropTypeMapping) {
        // A null model maps to a null DTO, and the list method relies on this to keep null
        // elements as null entries.
        if ( tagCropTypeMapping == null ) {
            return null;
        }

        TagCropTypeMappingDTO tagCropTypeMappingDTO = new TagCropTypeMappingDTO();

        tagCropTypeMappingDTO.setLastModifiedDate( tagCropTypeMapping.getLastModifiedDate() );
        tagCropTypeMappingDTO.setLastModifiedBy( tagCropTypeMapping.getLastModifiedBy() );
        tagCropTypeMappingDTO.setCreatedBy( tagCropTypeMapping.getCreatedBy() );
        tagCropTypeMappingDTO.setCreatedDate( tagCropTypeMapping.getCreatedDate() );
        // The model exposes active through isActive, so the DTO's active field is filled from that
        // accessor.
        tagCropTypeMappingDTO.setActive( tagCropTypeMapping.isActive() );
        tagCropTypeMappingDTO.setTagCropTypeMappingId( tagCropTypeMapping.getTagCropTypeMappingId() );
        tagCropTypeMappingDTO.setTagId( tagCropTypeMapping.getTagId() );
        // tagId and tag_id are separate properties, each copied to its own counterpart; neither is
        // derived from the other here.
        tagCropTypeMappingDTO.setTag_id( tagCropTypeMapping.getTag_id() );
        tagCropTypeMappingDTO.setCropTypeId( tagCropTypeMapping.getCropTypeId() );
        tagCropTypeMappingDTO.setClientId( tagCropTypeMapping.getClientId() );

        return tagCropTypeMappingDTO;
    }

    @Override
    public TagCropTypeMapping mapToModel(TagCropTypeMappingDTO tagCropTypeMappingDTO) {
        if ( tagCropTypeMappingDTO == null ) {
            return null;
        }

        TagCropTypeMapping tagCropTypeMapping = new TagCropTypeMapping();

        tagCropTypeMapping.setLastModifiedDate( tagCropTypeMappingDTO.getLastModifiedDate() );
        // In this direction null audit users are skipped, so the model keeps its initial values.
        // Model to DTO copies them without a check.
        if ( tagCropTypeMappingDTO.getLastModifiedBy() != null ) {
            tagCropTypeMapping.setLastModifiedBy( tagCropTypeMappingDTO.getLastModifiedBy() );
        }
        if ( tagCropTypeMappingDTO.getCreatedBy() != null ) {
            tagCropTypeMapping.setCreatedBy( tagCropTypeMappingDTO.getCreatedBy() );
        }
        tagCropTypeMapping.setCreatedDate( tagCropTypeMappingDTO.getCreatedDate() );
        if ( tagCropTypeMappingDTO.getActive() != null ) {
            tagCropTypeMapping.setActive( tagCropTypeMappingDTO.getActive() );
        }
        tagCropTypeMapping.setTagCropTypeMappingId( tagCropTypeMappingDTO.getTagCropTypeMappingId() );
        // tagId is copied even when null, but tag_id right after it is set only when non-null, so
        // the two can end up differing for the same DTO.
        tagCropTypeMapping.setTagId( tagCropTypeMappingDTO.getTagId() );
        if ( tagCropTypeMappingDTO.getTag_id() != null ) {
            tagCropTypeMapping.setTag_id( tagCropTypeMappingDTO.getTag_id() );
        }
        if ( tagCropTypeMappingDTO.getCropTypeId() != null ) {
            tagCropTypeMapping.setCropTypeId( tagCropTypeMappingDTO.getCropTypeId() );
        }
        // clientId is copied unconditionally, matching the model to DTO direction.
        tagCropTypeMapping.setClientId( tagCropTypeMappingDTO.getClientId() );

        return tagCropTypeMapping;
    }

    @Override
    public List<TagCropTypeMappingDTO> mapToDTO(List<TagCropTypeMapping> tagCropTypeMappingList) {
        if ( tagCropTypeMappingList == null ) {
            return null;
        }

        // The result is presized to the model list's size and mapped in input order. A null list
        // yields null and an empty one yields an empty list.
        List<TagCropTypeMappingDTO> list = new ArrayList<TagCropTypeMappingDTO>( tagCropTypeMappingList.size() );
        for ( TagCropTypeMapping tagCropTypeMapping : tagCropTypeMappingList ) {
            list.add( mapToDTO( tagCropTypeMapping ) );
        }

        return list;
    }

    @Override
    public List<TagCropTypeMapping> mapToModel(List<TagCropTypeMappingDTO> tagCropTypeMappingDTOList) {
        if ( tagCropTypeMappingDTOList == null ) {
            return null;
        }

        // Each DTO goes through the guarded single mapper, so a null element becomes a null model
        // entry at the same position.
        List<TagCropTypeMapping> list = new ArrayList<TagCropTypeMapping>( tagCropTypeMappingDTOList.size() );
        for ( TagCropTypeMappingDTO tagCropTypeMappingDTO : tagCropTypeMappingDTOList ) {
            list.add( mapToModel( tagCropTypeMappingDTO ) );
        }

        return list;
    }
}
