/*
 * Implements the tag mapper with field-by-field copies and no state of its own. The list
 * model-to-DTO method relies on a public helper that the interface does not declare. DTO-to-model
 * skips the farmer_id and synced setters when the DTO returns null, and both list methods keep
 * input order and size.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerTagDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerTag;

import java.util.ArrayList;
import java.util.List;

public class IFarmerTagDTOToModelImpl implements IFarmerTagDTOToModel {

    /**
     * Converts one FarmerTag for the list mapToDTO. Since the interface does not declare it, code
     * that holds only the instance constant cannot call it. A null argument returns null, and
     * every property is copied without checks.
     */
    public FarmerTagDTO farmerTagToFarmerTagDTO(FarmerTag farmerTag) {
        if ( farmerTag == null ) {
            return null;
        }

        FarmerTagDTO farmerTagDTO = new FarmerTagDTO();

        farmerTagDTO.setLastModifiedDate( farmerTag.getLastModifiedDate() );
        farmerTagDTO.setLastModifiedBy( farmerTag.getLastModifiedBy() );
        farmerTagDTO.setCreatedBy( farmerTag.getCreatedBy() );
        farmerTagDTO.setCreatedDate( farmerTag.getCreatedDate() );
        farmerTagDTO.setActive( farmerTag.isActive() );
        farmerTagDTO.setFarmerTagId( farmerTag.getFarmerTagId() );
        farmerTagDTO.setTagId( farmerTag.getTagId() );
        farmerTagDTO.setFarmerId( farmerTag.getFarmerId() );
        farmerTagDTO.setClientId( farmerTag.getClientId() );
        farmerTagDTO.setFarmer_id( farmerTag.getFarmer_id() );
        farmerTagDTO.setSynced( farmerTag.isSynced() );

        return farmerTagDTO;
    }

    /**
     * A null list returns null. Otherwise each tag passes through farmerTagToFarmerTagDTO in
     * order, and null elements become null entries.
     */
    @Override
    public List<FarmerTagDTO> mapToDTO(List<FarmerTag> farmerTags) {
        if ( farmerTags == null ) {
            return null;
        }

        List<FarmerTagDTO> list = new ArrayList<FarmerTagDTO>( farmerTags.size() );
        for ( FarmerTag farmerTag : farmerTags ) {
            list.add( farmerTagToFarmerTagDTO( farmerTag ) );
        }

        return list;
    }

    /**
     * Only lastModifiedBy, createdBy, active, farmer_id and synced are guarded, so a null in one
     * of them leaves the constructed value. FarmerTagId, tagId, farmerId, clientId and both dates
     * are copied even when null.
     */
    @Override
    public FarmerTag mapToModel(FarmerTagDTO farmerTagDTO) {
        if ( farmerTagDTO == null ) {
            return null;
        }

        FarmerTag farmerTag = new FarmerTag();

        farmerTag.setLastModifiedDate( farmerTagDTO.getLastModifiedDate() );
        if ( farmerTagDTO.getLastModifiedBy() != null ) {
            farmerTag.setLastModifiedBy( farmerTagDTO.getLastModifiedBy() );
        }
        if ( farmerTagDTO.getCreatedBy() != null ) {
            farmerTag.setCreatedBy( farmerTagDTO.getCreatedBy() );
        }
        farmerTag.setCreatedDate( farmerTagDTO.getCreatedDate() );
        if ( farmerTagDTO.getActive() != null ) {
            farmerTag.setActive( farmerTagDTO.getActive() );
        }
        farmerTag.setFarmerTagId( farmerTagDTO.getFarmerTagId() );
        farmerTag.setTagId( farmerTagDTO.getTagId() );
        farmerTag.setFarmerId( farmerTagDTO.getFarmerId() );
        if ( farmerTagDTO.getFarmer_id() != null ) {
            farmerTag.setFarmer_id( farmerTagDTO.getFarmer_id() );
        }
        if ( farmerTagDTO.getSynced() != null ) {
            farmerTag.setSynced( farmerTagDTO.getSynced() );
        }
        farmerTag.setClientId( farmerTagDTO.getClientId() );

        return farmerTag;
    }

    /**
     * Delegates each element to mapToModel(FarmerTagDTO), so a null list returns null and null
     * entries stay null.
     */
    @Override
    public List<FarmerTag> mapToModel(List<FarmerTagDTO> farmerTagDTOS) {
        if ( farmerTagDTOS == null ) {
            return null;
        }

        List<FarmerTag> list = new ArrayList<FarmerTag>( farmerTagDTOS.size() );
        for ( FarmerTagDTO farmerTagDTO : farmerTagDTOS ) {
            list.add( mapToModel( farmerTagDTO ) );
        }

        return list;
    }
}
