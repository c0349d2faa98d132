/*
 * Copies stage records field by field between ElnoTorStages models and ElnoTorStagesDTO objects.
 * mapToModel fills a fresh model from the DTO, skipping some wrapper fields when they are null.
 * modelToDTO copies every model field and then calls the inherited hook, which swaps in the
 * ElnoTorId that the database helper returns for the model's farmer crop id. The list method runs
 * each element through the single-item mapToModel.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorStagesDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorStages;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorStageMapperImpl extends ElnoTorStageMapper {

    @Override
    public ElnoTorStages mapToModel(ElnoTorStagesDTO cropStagesDTO) {
        if ( cropStagesDTO == null ) {
            return null;
        }

        ElnoTorStages elnoTorStages = new ElnoTorStages();

        elnoTorStages.setLastModifiedDate( cropStagesDTO.getLastModifiedDate() );
        // When the DTO value is null the setter is not called, leaving the new model's starting
        // value; the dates, ids, photo fields and ClientId have no guard and are copied even when
        // null.
        if ( cropStagesDTO.getLastModifiedBy() != null ) {
            elnoTorStages.setLastModifiedBy( cropStagesDTO.getLastModifiedBy() );
        }
        if ( cropStagesDTO.getCreatedBy() != null ) {
            elnoTorStages.setCreatedBy( cropStagesDTO.getCreatedBy() );
        }
        elnoTorStages.setCreatedDate( cropStagesDTO.getCreatedDate() );
        if ( cropStagesDTO.getActive() != null ) {
            elnoTorStages.setActive( cropStagesDTO.getActive() );
        }
        elnoTorStages.setStageId( cropStagesDTO.getStageId() );
        // In this direction ElnoTorId comes straight from the DTO, since the hook is only called
        // from modelToDTO.
        elnoTorStages.setElnoTorId( cropStagesDTO.getElnoTorId() );
        if ( cropStagesDTO.getSynced() != null ) {
            elnoTorStages.setSynced( cropStagesDTO.getSynced() );
        }
        elnoTorStages.setElnoTorStageId( cropStagesDTO.getElnoTorStageId() );
        if ( cropStagesDTO.getFarmerCrops_id() != null ) {
            elnoTorStages.setFarmerCrops_id( cropStagesDTO.getFarmerCrops_id() );
        }
        elnoTorStages.setPhotos( cropStagesDTO.getPhotos() );
        elnoTorStages.setPhotoUploaded( cropStagesDTO.getPhotoUploaded() );
        elnoTorStages.setImageAvailable( cropStagesDTO.getImageAvailable() );
        elnoTorStages.setClientId( cropStagesDTO.getClientId() );

        return elnoTorStages;
    }

    @Override
    public ElnoTorStagesDTO modelToDTO(ElnoTorStages cropStages) {
        if ( cropStages == null ) {
            return null;
        }

        ElnoTorStagesDTO elnoTorStagesDTO = new ElnoTorStagesDTO();

        elnoTorStagesDTO.setLastModifiedDate( cropStages.getLastModifiedDate() );
        elnoTorStagesDTO.setLastModifiedBy( cropStages.getLastModifiedBy() );
        elnoTorStagesDTO.setCreatedBy( cropStages.getCreatedBy() );
        elnoTorStagesDTO.setCreatedDate( cropStages.getCreatedDate() );
        elnoTorStagesDTO.setActive( cropStages.isActive() );
        elnoTorStagesDTO.setFarmerCrops_id( cropStages.getFarmerCrops_id() );
        elnoTorStagesDTO.setStageId( cropStages.getStageId() );
        elnoTorStagesDTO.setPhotos( cropStages.getPhotos() );
        elnoTorStagesDTO.setSynced( cropStages.isSynced() );
        elnoTorStagesDTO.setPhotoUploaded( cropStages.getPhotoUploaded() );
        elnoTorStagesDTO.setImageAvailable( cropStages.getImageAvailable() );
        elnoTorStagesDTO.setElnoTorId( cropStages.getElnoTorId() );
        elnoTorStagesDTO.setElnoTorStageId( cropStages.getElnoTorStageId() );
        elnoTorStagesDTO.setClientId( cropStages.getClientId() );

        // This call must follow the copy; if it ran first, the later setElnoTorId from the model
        // would undo the lookup. For example, a farmer crop id of 5 gives the ElnoTorId of the row
        // fetched for 5, while 0 keeps the model's own value.
        calledWithSourceAndTarget( cropStages, elnoTorStagesDTO );

        return elnoTorStagesDTO;
    }

    @Override
    public List<ElnoTorStages> mapToModel(List<ElnoTorStagesDTO> cropStagesDTO) {
        if ( cropStagesDTO == null ) {
            return null;
        }

        // The list is sized to the input and keeps its order; a null input list returns null, and
        // null elements become null entries.
        List<ElnoTorStages> list = new ArrayList<ElnoTorStages>( cropStagesDTO.size() );
        for ( ElnoTorStagesDTO elnoTorStagesDTO : cropStagesDTO ) {
            list.add( mapToModel( elnoTorStagesDTO ) );
        }

        return list;
    }
}
