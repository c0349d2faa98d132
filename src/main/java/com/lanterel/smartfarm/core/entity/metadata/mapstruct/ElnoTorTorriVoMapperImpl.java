/*
 * Copies strip test set records field by field between ElnoTorStripTests models and
 * ElnoTorStripTestsDTO objects. mapToDTO copies every model field, including the local ElnoTor_id,
 * and then runs the inherited hook, which adds the ElnoTorId looked up for that local id.
 * mapToModel fills a fresh model from the DTO, skipping most wrapper fields when they are null,
 * and calls no hook. The list methods map each element through the matching single-item method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStripTestsDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStripTests;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorTorriVoMapperImpl extends ElnoTorTorriVoMapper {

    @Override
    public ElnoTorStripTestsDTO mapToDTO(ElnoTorStripTests elnoTorStripTests) {
        if ( elnoTorStripTests == null ) {
            return null;
        }

        // No model field is copied into the DTO's ElnoTorId here; only the hook below sets it.
        ElnoTorStripTestsDTO elnoTorStripTestsDTO = new ElnoTorStripTestsDTO();

        elnoTorStripTestsDTO.setLastModifiedDate( elnoTorStripTests.getLastModifiedDate() );
        elnoTorStripTestsDTO.setLastModifiedBy( elnoTorStripTests.getLastModifiedBy() );
        elnoTorStripTestsDTO.setCreatedBy( elnoTorStripTests.getCreatedBy() );
        elnoTorStripTestsDTO.setCreatedDate( elnoTorStripTests.getCreatedDate() );
        elnoTorStripTestsDTO.setActive( elnoTorStripTests.isActive() );
        elnoTorStripTestsDTO.setFarmerTorriVoId( elnoTorStripTests.getFarmerTorriVoId() );
        elnoTorStripTestsDTO.setDimensionId( elnoTorStripTests.getDimensionId() );
        elnoTorStripTestsDTO.setTestDate( elnoTorStripTests.getTestDate() );
        elnoTorStripTestsDTO.setSynced( elnoTorStripTests.isSynced() );
        elnoTorStripTestsDTO.setModified( elnoTorStripTests.isModified() );
        elnoTorStripTestsDTO.setModifiedBy( elnoTorStripTests.getModifiedBy() );
        elnoTorStripTestsDTO.setNoOfPlants( elnoTorStripTests.getNoOfPlants() );
        elnoTorStripTestsDTO.setNoOfStems( elnoTorStripTests.getNoOfStems() );
        // The local row id is carried over as ElnoTor_id, separately from the ElnoTorId that the
        // hook derives from it.
        elnoTorStripTestsDTO.setElnoTor_id( elnoTorStripTests.getElnoTor_id() );
        elnoTorStripTestsDTO.setClientId( elnoTorStripTests.getClientId() );
        elnoTorStripTestsDTO.setDehaulmingFlag( elnoTorStripTests.isDehaulmingFlag() );

        // Runs after the copy and only adds ElnoTorId. For example, ElnoTor_id 12 yields the
        // ElnoTorId of the row fetched for 12, while ElnoTor_id 0 leaves ElnoTorId unset.
        calledWithSourceAndTarget( elnoTorStripTests, elnoTorStripTestsDTO );

        return elnoTorStripTestsDTO;
    }

    @Override
    public ElnoTorStripTests mapToModel(ElnoTorStripTestsDTO elnoTorStripTests) {
        if ( elnoTorStripTests == null ) {
            return null;
        }

        // Most DTO wrappers are null-checked before their setter, so a null keeps the new model's
        // starting value; FarmerTorriVoId, TestDate, ClientId and the dates are copied even when
        // null.
        ElnoTorStripTests elnoTorStripTests1 = new ElnoTorStripTests();

        elnoTorStripTests1.setLastModifiedDate( elnoTorStripTests.getLastModifiedDate() );
        if ( elnoTorStripTests.getLastModifiedBy() != null ) {
            elnoTorStripTests1.setLastModifiedBy( elnoTorStripTests.getLastModifiedBy() );
        }
        if ( elnoTorStripTests.getCreatedBy() != null ) {
            elnoTorStripTests1.setCreatedBy( elnoTorStripTests.getCreatedBy() );
        }
        elnoTorStripTests1.setCreatedDate( elnoTorStripTests.getCreatedDate() );
        if ( elnoTorStripTests.getActive() != null ) {
            elnoTorStripTests1.setActive( elnoTorStripTests.getActive() );
        }
        elnoTorStripTests1.setFarmerTorriVoId( elnoTorStripTests.getFarmerTorriVoId() );
        if ( elnoTorStripTests.getDimensionId() != null ) {
            elnoTorStripTests1.setDimensionId( elnoTorStripTests.getDimensionId() );
        }
        elnoTorStripTests1.setTestDate( elnoTorStripTests.getTestDate() );
        if ( elnoTorStripTests.getSynced() != null ) {
            elnoTorStripTests1.setSynced( elnoTorStripTests.getSynced() );
        }
        if ( elnoTorStripTests.getModified() != null ) {
            elnoTorStripTests1.setModified( elnoTorStripTests.getModified() );
        }
        if ( elnoTorStripTests.getModifiedBy() != null ) {
            elnoTorStripTests1.setModifiedBy( elnoTorStripTests.getModifiedBy() );
        }
        if ( elnoTorStripTests.getNoOfPlants() != null ) {
            elnoTorStripTests1.setNoOfPlants( elnoTorStripTests.getNoOfPlants() );
        }
        if ( elnoTorStripTests.getNoOfStems() != null ) {
            elnoTorStripTests1.setNoOfStems( elnoTorStripTests.getNoOfStems() );
        }
        // The DTO's ElnoTorId is not read in this direction; only the local ElnoTor_id is carried
        // back, and only when it is non-null.
        if ( elnoTorStripTests.getElnoTor_id() != null ) {
            elnoTorStripTests1.setElnoTor_id( elnoTorStripTests.getElnoTor_id() );
        }
        elnoTorStripTests1.setClientId( elnoTorStripTests.getClientId() );
        if ( elnoTorStripTests.getDehaulmingFlag() != null ) {
            elnoTorStripTests1.setDehaulmingFlag( elnoTorStripTests.getDehaulmingFlag() );
        }

        return elnoTorStripTests1;
    }

    @Override
    public List<ElnoTorStripTestsDTO> mapToDTO(List<ElnoTorStripTests> elnoTorStripTestsList) {
        if ( elnoTorStripTestsList == null ) {
            return null;
        }

        // A null list returns null, and null elements become null entries, so size and order match
        // the input.
        List<ElnoTorStripTestsDTO> list = new ArrayList<ElnoTorStripTestsDTO>( elnoTorStripTestsList.size() );
        for ( ElnoTorStripTests elnoTorStripTests : elnoTorStripTestsList ) {
            list.add( mapToDTO( elnoTorStripTests ) );
        }

        return list;
    }

    @Override
    public List<ElnoTorStripTests> mapToModel(List<ElnoTorStripTestsDTO> elnoTorStripTestsDTOList) {
        if ( elnoTorStripTestsDTOList == null ) {
            return null;
        }

        // This has the same shape as the DTO list method above. For example, a two-element list
        // whose second entry is null maps to a model list of size two ending in null.
        List<ElnoTorStripTests> list = new ArrayList<ElnoTorStripTests>( elnoTorStripTestsDTOList.size() );
        for ( ElnoTorStripTestsDTO elnoTorStripTestsDTO : elnoTorStripTestsDTOList ) {
            list.add( mapToModel( elnoTorStripTestsDTO ) );
        }

        return list;
    }
}
