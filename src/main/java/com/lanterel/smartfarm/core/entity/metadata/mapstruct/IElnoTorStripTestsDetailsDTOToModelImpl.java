/*
 * Converts strip test details between model and DTO, singly and as lists. Each list method
 * delegates every element to the single-object method of the same direction. Toward the DTO all
 * fields are copied as-is. Toward the model only the dates, modified, clientId and the two
 * FarmerTorriVo ids are copied unconditionally; every other field is set only when the DTO holds a
 * value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorStripTestsDetailsDTOToModelImpl implements IElnoTorStripTestsDetailsDTOToModel {

    /**
     * A null model gives null. Otherwise every field, including the tuber count and the
     * underscored strip-tests field, is copied without a null check.
     */
    @Override
    public ElnoTorStripTestsDetailsDTO mapToDTO(ElnoTorStripTestsDetails from) {
        if ( from == null ) {
            return null;
        }

        ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO = new ElnoTorStripTestsDetailsDTO();

        elnoTorStripTestsDetailsDTO.setLastModifiedDate( from.getLastModifiedDate() );
        elnoTorStripTestsDetailsDTO.setLastModifiedBy( from.getLastModifiedBy() );
        elnoTorStripTestsDetailsDTO.setCreatedBy( from.getCreatedBy() );
        elnoTorStripTestsDetailsDTO.setCreatedDate( from.getCreatedDate() );
        // Active and synced come from isActive and isSynced on the model.
        elnoTorStripTestsDetailsDTO.setActive( from.isActive() );
        elnoTorStripTestsDetailsDTO.setFarmerTorriVoResultId( from.getFarmerTorriVoResultId() );
        elnoTorStripTestsDetailsDTO.setQualityId( from.getQualityId() );
        elnoTorStripTestsDetailsDTO.setFarmerTorriVoId( from.getFarmerTorriVoId() );
        elnoTorStripTestsDetailsDTO.setQuantity( from.getQuantity() );
        elnoTorStripTestsDetailsDTO.setSynced( from.isSynced() );
        elnoTorStripTestsDetailsDTO.setModified( from.getModified() );
        elnoTorStripTestsDetailsDTO.setModifiedBy( from.getModifiedBy() );
        elnoTorStripTestsDetailsDTO.setNoOfTubers( from.getNoOfTubers() );
        elnoTorStripTestsDetailsDTO.setElnoTorStripTests_id( from.getElnoTorStripTests_id());
        elnoTorStripTestsDetailsDTO.setClientId( from.getClientId() );

        return elnoTorStripTestsDetailsDTO;
    }

    /**
     * A null DTO gives null. Guarded fields keep the new model's constructor values when the DTO
     * leaves them null.
     */
    @Override
    public ElnoTorStripTestsDetails mapToModel(ElnoTorStripTestsDetailsDTO to) {
        if ( to == null ) {
            return null;
        }

        ElnoTorStripTestsDetails elnoTorStripTestsDetails = new ElnoTorStripTestsDetails();

        elnoTorStripTestsDetails.setLastModifiedDate( to.getLastModifiedDate() );
        if ( to.getLastModifiedBy() != null ) {
            elnoTorStripTestsDetails.setLastModifiedBy( to.getLastModifiedBy() );
        }
        if ( to.getCreatedBy() != null ) {
            elnoTorStripTestsDetails.setCreatedBy( to.getCreatedBy() );
        }
        elnoTorStripTestsDetails.setCreatedDate( to.getCreatedDate() );
        if ( to.getActive() != null ) {
            elnoTorStripTestsDetails.setActive( to.getActive() );
        }
        // The two FarmerTorriVo ids are copied with no check, so a null in the DTO sets a null in
        // the model.
        elnoTorStripTestsDetails.setFarmerTorriVoResultId( to.getFarmerTorriVoResultId() );
        elnoTorStripTestsDetails.setFarmerTorriVoId( to.getFarmerTorriVoId() );
        if ( to.getQualityId() != null ) {
            elnoTorStripTestsDetails.setQualityId( to.getQualityId() );
        }
        if ( to.getQuantity() != null ) {
            elnoTorStripTestsDetails.setQuantity( to.getQuantity() );
        }
        if ( to.getSynced() != null ) {
            elnoTorStripTestsDetails.setSynced( to.getSynced() );
        }
        // Modified is copied even when null, but modifiedBy on the next line is guarded. A null
        // modified therefore clears the model's value, while a null modifiedBy leaves it.
        elnoTorStripTestsDetails.setModified( to.getModified() );
        if ( to.getModifiedBy() != null ) {
            elnoTorStripTestsDetails.setModifiedBy( to.getModifiedBy() );
        }
        if ( to.getNoOfTubers() != null ) {
            elnoTorStripTestsDetails.setNoOfTubers( to.getNoOfTubers() );
        }
        if ( to.getElnoTorStripTests_id() != null ) {
            elnoTorStripTestsDetails.setElnoTorStripTests_id( to.getElnoTorStripTests_id() );
        }
        elnoTorStripTestsDetails.setClientId( to.getClientId() );

        return elnoTorStripTestsDetails;
    }

    /**
     * Keeps order and size: a list of n models yields n entries, with null elements mapped to
     * null.
     */
    @Override
    public List<ElnoTorStripTestsDetailsDTO> mapToDTO(List<ElnoTorStripTestsDetails> from) {
        if ( from == null ) {
            return null;
        }

        List<ElnoTorStripTestsDetailsDTO> list = new ArrayList<ElnoTorStripTestsDetailsDTO>( from.size() );
        for ( ElnoTorStripTestsDetails elnoTorStripTestsDetails : from ) {
            list.add( mapToDTO( elnoTorStripTestsDetails ) );
        }

        return list;
    }

    @Override
    public List<ElnoTorStripTestsDetails> mapToModel(List<ElnoTorStripTestsDetailsDTO> to) {
        if ( to == null ) {
            return null;
        }

        // Presized to the input. Each element goes through mapToModel, which returns null for a
        // null element.
        List<ElnoTorStripTestsDetails> list = new ArrayList<ElnoTorStripTestsDetails>( to.size() );
        for ( ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO : to ) {
            list.add( mapToModel( elnoTorStripTestsDetailsDTO ) );
        }

        return list;
    }
}
