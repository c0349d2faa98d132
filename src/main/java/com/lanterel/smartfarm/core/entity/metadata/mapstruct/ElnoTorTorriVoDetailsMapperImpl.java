/*
 * Copies strip test detail records field by field between ElnoTorStripTestsDetails models and
 * their DTOs. mapToDTO copies every model field as it is and calls no hook. mapToModel fills a
 * fresh model, skipping many wrapper fields when they are null, and then runs the inherited hook,
 * which links the detail to whatever parent strip test set is stored on this mapper instance. Both
 * list methods map each element through the matching single-item method, so the model-side list
 * applies the same parent to every element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDetailsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTestsDetails;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorTorriVoDetailsMapperImpl extends ElnoTorTorriVoDetailsMapper {

    /**
     * The stored parent is not consulted here, so ElnoTorStripTests_id and FarmerTorriVoId come
     * straight from the model.
     */
    @Override
    public ElnoTorStripTestsDetailsDTO mapToDTO(ElnoTorStripTestsDetails elnoTorStripTestsDetails) {
        if ( elnoTorStripTestsDetails == null ) {
            return null;
        }

        ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO = new ElnoTorStripTestsDetailsDTO();

        elnoTorStripTestsDetailsDTO.setLastModifiedDate( elnoTorStripTestsDetails.getLastModifiedDate() );
        elnoTorStripTestsDetailsDTO.setLastModifiedBy( elnoTorStripTestsDetails.getLastModifiedBy() );
        elnoTorStripTestsDetailsDTO.setCreatedBy( elnoTorStripTestsDetails.getCreatedBy() );
        elnoTorStripTestsDetailsDTO.setCreatedDate( elnoTorStripTestsDetails.getCreatedDate() );
        // The model's isActive and isSynced feed the DTO setters, while the reverse direction
        // reads them through the nullable getActive and getSynced.
        elnoTorStripTestsDetailsDTO.setActive( elnoTorStripTestsDetails.isActive() );
        elnoTorStripTestsDetailsDTO.setFarmerTorriVoResultId( elnoTorStripTestsDetails.getFarmerTorriVoResultId() );
        elnoTorStripTestsDetailsDTO.setQualityId( elnoTorStripTestsDetails.getQualityId() );
        elnoTorStripTestsDetailsDTO.setFarmerTorriVoId( elnoTorStripTestsDetails.getFarmerTorriVoId() );
        elnoTorStripTestsDetailsDTO.setQuantity( elnoTorStripTestsDetails.getQuantity() );
        elnoTorStripTestsDetailsDTO.setSynced( elnoTorStripTestsDetails.isSynced() );
        elnoTorStripTestsDetailsDTO.setModified( elnoTorStripTestsDetails.getModified() );
        elnoTorStripTestsDetailsDTO.setModifiedBy( elnoTorStripTestsDetails.getModifiedBy() );
        elnoTorStripTestsDetailsDTO.setNoOfTubers( elnoTorStripTestsDetails.getNoOfTubers() );
        elnoTorStripTestsDetailsDTO.setElnoTorStripTests_id( elnoTorStripTestsDetails.getElnoTorStripTests_id() );
        elnoTorStripTestsDetailsDTO.setClientId( elnoTorStripTestsDetails.getClientId() );

        return elnoTorStripTestsDetailsDTO;
    }

    @Override
    public ElnoTorStripTestsDetails mapToModel(ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO) {
        if ( elnoTorStripTestsDetailsDTO == null ) {
            return null;
        }

        ElnoTorStripTestsDetails elnoTorStripTestsDetails = new ElnoTorStripTestsDetails();

        elnoTorStripTestsDetails.setLastModifiedDate( elnoTorStripTestsDetailsDTO.getLastModifiedDate() );
        // A null DTO value skips its setter, leaving the field at whatever the new model starts
        // with. FarmerTorriVoResultId, FarmerTorriVoId, Modified, ClientId and the dates have no
        // guard and are copied even when null.
        if ( elnoTorStripTestsDetailsDTO.getLastModifiedBy() != null ) {
            elnoTorStripTestsDetails.setLastModifiedBy( elnoTorStripTestsDetailsDTO.getLastModifiedBy() );
        }
        if ( elnoTorStripTestsDetailsDTO.getCreatedBy() != null ) {
            elnoTorStripTestsDetails.setCreatedBy( elnoTorStripTestsDetailsDTO.getCreatedBy() );
        }
        elnoTorStripTestsDetails.setCreatedDate( elnoTorStripTestsDetailsDTO.getCreatedDate() );
        if ( elnoTorStripTestsDetailsDTO.getActive() != null ) {
            elnoTorStripTestsDetails.setActive( elnoTorStripTestsDetailsDTO.getActive() );
        }
        elnoTorStripTestsDetails.setFarmerTorriVoResultId( elnoTorStripTestsDetailsDTO.getFarmerTorriVoResultId() );
        elnoTorStripTestsDetails.setFarmerTorriVoId( elnoTorStripTestsDetailsDTO.getFarmerTorriVoId() );
        if ( elnoTorStripTestsDetailsDTO.getQualityId() != null ) {
            elnoTorStripTestsDetails.setQualityId( elnoTorStripTestsDetailsDTO.getQualityId() );
        }
        if ( elnoTorStripTestsDetailsDTO.getQuantity() != null ) {
            elnoTorStripTestsDetails.setQuantity( elnoTorStripTestsDetailsDTO.getQuantity() );
        }
        if ( elnoTorStripTestsDetailsDTO.getSynced() != null ) {
            elnoTorStripTestsDetails.setSynced( elnoTorStripTestsDetailsDTO.getSynced() );
        }
        elnoTorStripTestsDetails.setModified( elnoTorStripTestsDetailsDTO.getModified() );
        if ( elnoTorStripTestsDetailsDTO.getModifiedBy() != null ) {
            elnoTorStripTestsDetails.setModifiedBy( elnoTorStripTestsDetailsDTO.getModifiedBy() );
        }
        if ( elnoTorStripTestsDetailsDTO.getNoOfTubers() != null ) {
            elnoTorStripTestsDetails.setNoOfTubers( elnoTorStripTestsDetailsDTO.getNoOfTubers() );
        }
        // The id set here can still be replaced by the hook below when a parent with a positive
        // _id is stored.
        if ( elnoTorStripTestsDetailsDTO.getElnoTorStripTests_id() != null ) {
            elnoTorStripTestsDetails.setElnoTorStripTests_id( elnoTorStripTestsDetailsDTO.getElnoTorStripTests_id() );
        }
        elnoTorStripTestsDetails.setClientId( elnoTorStripTestsDetailsDTO.getClientId() );

        // Runs last so that a stored parent overrides both ElnoTorStripTests_id and
        // FarmerTorriVoId set above; called any earlier, the DTO values would win instead.
        calledWithSourceAndTarget( elnoTorStripTestsDetailsDTO, elnoTorStripTestsDetails );

        return elnoTorStripTestsDetails;
    }

    @Override
    public List<ElnoTorStripTestsDetailsDTO> mapToDTO(List<ElnoTorStripTestsDetails> elnoTorStripTestsDetailsList) {
        if ( elnoTorStripTestsDetailsList == null ) {
            return null;
        }

        // A null list returns null rather than an empty list, and null elements become null
        // entries, so size and order match the input.
        List<ElnoTorStripTestsDetailsDTO> list = new ArrayList<ElnoTorStripTestsDetailsDTO>( elnoTorStripTestsDetailsList.size() );
        for ( ElnoTorStripTestsDetails elnoTorStripTestsDetails : elnoTorStripTestsDetailsList ) {
            list.add( mapToDTO( elnoTorStripTestsDetails ) );
        }

        return list;
    }

    @Override
    public List<ElnoTorStripTestsDetails> mapToModel(List<ElnoTorStripTestsDetailsDTO> elnoTorStripTestsDetailsDTOList) {
        if ( elnoTorStripTestsDetailsDTOList == null ) {
            return null;
        }

        // Every element goes through the single-item mapToModel, so all are linked to the same
        // stored parent. For example, five DTOs mapped while a parent with _id 7 is set all get
        // ElnoTorStripTests_id 7.
        List<ElnoTorStripTestsDetails> list = new ArrayList<ElnoTorStripTestsDetails>( elnoTorStripTestsDetailsDTOList.size() );
        for ( ElnoTorStripTestsDetailsDTO elnoTorStripTestsDetailsDTO : elnoTorStripTestsDetailsDTOList ) {
            list.add( mapToModel( elnoTorStripTestsDetailsDTO ) );
        }

        return list;
    }
}
