/*
 * Converts TagMaster models to TagMasterDTO and back, singly or in lists. The list methods
 * delegate each element to the single-object methods. Model to DTO copies every field
 * unconditionally and reads active, synced and readOnly through is-accessors. DTO to model copies
 * those flags, the audit users, tagTypeId and parentTagId only when non-null, leaving the new
 * model's initial values otherwise. A null object or a null list maps to null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TagMasterDTO;
import com.lanterel.smartfarm.core.entity.models.TagMaster;

import java.util.ArrayList;
import java.util.List;

public class ITagMasterDTOToModelImpl implements ITagMasterDTOToModel {

    public ITagMasterDTOToModelImpl() {
    }

    @Override
    public TagMasterDTO mapToDTO(TagMaster tagMaster) {
        // A null model yields a null DTO, which the list method relies on so that null elements
        // pass through as null entries.
        if ( tagMaster == null ) {
            return null;
        }

        TagMasterDTO tagMasterDTO = new TagMasterDTO();

        tagMasterDTO.setLastModifiedDate( tagMaster.getLastModifiedDate() );
        tagMasterDTO.setLastModifiedBy( tagMaster.getLastModifiedBy() );
        tagMasterDTO.setCreatedBy( tagMaster.getCreatedBy() );
        tagMasterDTO.setCreatedDate( tagMaster.getCreatedDate() );
        tagMasterDTO.setActive( tagMaster.isActive() );
        // nameToRoot is copied first in this direction and near the end in mapToModel. Each setter
        // takes its own getter's value, so neither ordering derives one field from another.
        tagMasterDTO.setNameToRoot( tagMaster.getNameToRoot() );
        tagMasterDTO.setTagId( tagMaster.getTagId() );
        tagMasterDTO.setTagName( tagMaster.getTagName() );
        tagMasterDTO.setTagDescription( tagMaster.getTagDescription() );
        tagMasterDTO.setTagTypeId( tagMaster.getTagTypeId() );
        tagMasterDTO.setParentTagId( tagMaster.getParentTagId() );
        tagMasterDTO.setValidFrom( tagMaster.getValidFrom() );
        tagMasterDTO.setValidTo( tagMaster.getValidTo() );
        tagMasterDTO.setClientId( tagMaster.getClientId() );
        // synced and readOnly are read through is-accessors on the model, while the reverse
        // direction uses getSynced and getReadOnly and null-checks them.
        tagMasterDTO.setSynced( tagMaster.isSynced() );
        tagMasterDTO.setReadOnly( tagMaster.isReadOnly() );
        tagMasterDTO.setTagNameTrn( tagMaster.getTagNameTrn() );
        tagMasterDTO.setTagDescriptionTrn( tagMaster.getTagDescriptionTrn() );

        return tagMasterDTO;
    }

    @Override
    public TagMaster mapToModel(TagMasterDTO tagMasterDTO) {
        if ( tagMasterDTO == null ) {
            return null;
        }

        TagMaster tagMaster = new TagMaster();

        tagMaster.setLastModifiedDate( tagMasterDTO.getLastModifiedDate() );
        // A null audit user on the DTO skips the setter, so the model keeps its initial value. The
        // dates alongside are copied without a guard.
        if ( tagMasterDTO.getLastModifiedBy() != null ) {
            tagMaster.setLastModifiedBy( tagMasterDTO.getLastModifiedBy() );
        }
        if ( tagMasterDTO.getCreatedBy() != null ) {
            tagMaster.setCreatedBy( tagMasterDTO.getCreatedBy() );
        }
        tagMaster.setCreatedDate( tagMasterDTO.getCreatedDate() );
        if ( tagMasterDTO.getActive() != null ) {
            tagMaster.setActive( tagMasterDTO.getActive() );
        }
        tagMaster.setTagId( tagMasterDTO.getTagId() );
        tagMaster.setTagName( tagMasterDTO.getTagName() );
        tagMaster.setTagDescription( tagMasterDTO.getTagDescription() );
        if ( tagMasterDTO.getTagTypeId() != null ) {
            tagMaster.setTagTypeId( tagMasterDTO.getTagTypeId() );
        }
        // parentTagId is set only when non-null. A DTO with no parent therefore leaves the model's
        // initial parentTagId rather than writing null.
        if ( tagMasterDTO.getParentTagId() != null ) {
            tagMaster.setParentTagId( tagMasterDTO.getParentTagId() );
        }
        tagMaster.setValidFrom( tagMasterDTO.getValidFrom() );
        tagMaster.setValidTo( tagMasterDTO.getValidTo() );
        tagMaster.setClientId( tagMasterDTO.getClientId() );
        // nameToRoot is copied unconditionally, so the DTO's value, whatever it is, replaces the
        // model's.
        tagMaster.setNameToRoot( tagMasterDTO.getNameToRoot() );
        // A null synced or readOnly on the DTO leaves the corresponding model flag at its initial
        // value.
        if ( tagMasterDTO.getSynced() != null ) {
            tagMaster.setSynced( tagMasterDTO.getSynced() );
        }
        if ( tagMasterDTO.getReadOnly() != null ) {
            tagMaster.setReadOnly( tagMasterDTO.getReadOnly() );
        }
        tagMaster.setTagNameTrn( tagMasterDTO.getTagNameTrn() );
        tagMaster.setTagDescriptionTrn( tagMasterDTO.getTagDescriptionTrn() );

        return tagMaster;
    }

    @Override
    public List<TagMasterDTO> mapToDTO(List<TagMaster> tagMasterList) {
        if ( tagMasterList == null ) {
            return null;
        }

        // The result is presized to the input size and mapped in order. An empty input gives an
        // empty list.
        List<TagMasterDTO> list = new ArrayList<TagMasterDTO>( tagMasterList.size() );
        for ( TagMaster tagMaster : tagMasterList ) {
            list.add( mapToDTO( tagMaster ) );
        }

        return list;
    }

    @Override
    public List<TagMaster> mapToModel(List<TagMasterDTO> tagMasterDTOList) {
        if ( tagMasterDTOList == null ) {
            return null;
        }

        // Each DTO is mapped with the guarded single mapper, so a null element becomes a null
        // entry and the output keeps the input's order and length.
        List<TagMaster> list = new ArrayList<TagMaster>( tagMasterDTOList.size() );
        for ( TagMasterDTO tagMasterDTO : tagMasterDTOList ) {
            list.add( mapToModel( tagMasterDTO ) );
        }

        return list;
    }
}
