/*
 * Converts SubVariety entities to SubVarietyDTO objects and back, with each single-item method
 * filling a new target. The list overloads run each element through the matching single-item
 * method. Neither direction calls anything after copying, so each result holds only the copied
 * fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SubVarietyDTO;
import com.lanterel.smartfarm.core.entity.models.SubVariety;

import java.util.ArrayList;
import java.util.List;

public class SubVarietyMapperImpl extends SubVarietyMapper {

    /**
     * A null entity yields null. Every field, subVarietyNameTrn and subVarietyDescTrn included, is
     * copied without null checks, so entity nulls stay null in the DTO.
     */
    @Override
    public SubVarietyDTO mapToDTO(SubVariety subVariety) {
        if ( subVariety == null ) {
            return null;
        }

        SubVarietyDTO subVarietyDTO = new SubVarietyDTO();

        subVarietyDTO.setLastModifiedDate( subVariety.getLastModifiedDate() );
        subVarietyDTO.setLastModifiedBy( subVariety.getLastModifiedBy() );
        subVarietyDTO.setCreatedBy( subVariety.getCreatedBy() );
        subVarietyDTO.setCreatedDate( subVariety.getCreatedDate() );
        subVarietyDTO.setActive( subVariety.isActive() );
        subVarietyDTO.setSubVarietyNameTrn( subVariety.getSubVarietyNameTrn() );
        subVarietyDTO.setSubVarietyDescTrn( subVariety.getSubVarietyDescTrn() );
        subVarietyDTO.setSubVarietyDesc( subVariety.getSubVarietyDesc() );
        subVarietyDTO.setSequenceNumber( subVariety.getSequenceNumber() );
        subVarietyDTO.setCropTypeId( subVariety.getCropTypeId() );
        subVarietyDTO.setSubVarietyId( subVariety.getSubVarietyId() );
        subVarietyDTO.setSubVarietyName( subVariety.getSubVarietyName() );

        return subVarietyDTO;
    }

    /**
     * A null DTO yields null. lastModifiedBy, createdBy, active, sequenceNumber, cropTypeId and
     * subVarietyId are set only when non-null, and otherwise keep the new entity's value. The
     * dates, subVarietyDesc, subVarietyName and both Trn fields are copied even when null.
     */
    @Override
    public SubVariety mapToModel(SubVarietyDTO subVariety) {
        if ( subVariety == null ) {
            return null;
        }

        SubVariety subVariety1 = new SubVariety();

        subVariety1.setLastModifiedDate( subVariety.getLastModifiedDate() );
        if ( subVariety.getLastModifiedBy() != null ) {
            subVariety1.setLastModifiedBy( subVariety.getLastModifiedBy() );
        }
        if ( subVariety.getCreatedBy() != null ) {
            subVariety1.setCreatedBy( subVariety.getCreatedBy() );
        }
        subVariety1.setCreatedDate( subVariety.getCreatedDate() );
        if ( subVariety.getActive() != null ) {
            subVariety1.setActive( subVariety.getActive() );
        }
        subVariety1.setSubVarietyDesc( subVariety.getSubVarietyDesc() );
        if ( subVariety.getSequenceNumber() != null ) {
            subVariety1.setSequenceNumber( subVariety.getSequenceNumber() );
        }
        if ( subVariety.getCropTypeId() != null ) {
            subVariety1.setCropTypeId( subVariety.getCropTypeId() );
        }
        if ( subVariety.getSubVarietyId() != null ) {
            subVariety1.setSubVarietyId( subVariety.getSubVarietyId() );
        }
        subVariety1.setSubVarietyName( subVariety.getSubVarietyName() );
        subVariety1.setSubVarietyNameTrn( subVariety.getSubVarietyNameTrn() );
        subVariety1.setSubVarietyDescTrn( subVariety.getSubVarietyDescTrn() );

        return subVariety1;
    }

    /**
     * A null list gives null. Otherwise the DTO list has the same size and order, and null
     * entities become null entries.
     */
    @Override
    public List<SubVarietyDTO> mapToDTO(List<SubVariety> subVarietyList) {
        if ( subVarietyList == null ) {
            return null;
        }

        List<SubVarietyDTO> list = new ArrayList<SubVarietyDTO>( subVarietyList.size() );
        for ( SubVariety subVariety : subVarietyList ) {
            list.add( mapToDTO( subVariety ) );
        }

        return list;
    }

    /**
     * A null list gives null and an empty list gives an empty list. Element order is kept, and
     * each DTO, null or not, goes through the single-item mapToModel.
     */
    @Override
    public List<SubVariety> mapToModel(List<SubVarietyDTO> subVarietyDtoList) {
        if ( subVarietyDtoList == null ) {
            return null;
        }

        List<SubVariety> list = new ArrayList<SubVariety>( subVarietyDtoList.size() );
        for ( SubVarietyDTO subVarietyDTO : subVarietyDtoList ) {
            list.add( mapToModel( subVarietyDTO ) );
        }

        return list;
    }
}
