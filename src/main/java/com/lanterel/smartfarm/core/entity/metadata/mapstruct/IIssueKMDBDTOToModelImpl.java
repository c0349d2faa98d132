/*
 * Builds a new IssueKMDB from an IssueKMDBDTO, and maps a list by calling the single-object method
 * for each element in order. Audit fields, ids, flags, texts and their Trn counterparts are copied
 * one by one. Fields wrapped in a null check keep the new model's default when the DTO value is
 * null. The rest, such as symptoms, advice, imageName and kmdbId, copy null straight through.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IssueKMDBDTO;
import com.lanterel.smartfarm.core.entity.models.IssueKMDB;

import java.util.ArrayList;
import java.util.List;

public class IIssueKMDBDTOToModelImpl implements IIssueKMDBDTOToModel {

    @Override
    public IssueKMDB mapToModel(IssueKMDBDTO issueKMDBDTO) {
        if ( issueKMDBDTO == null ) {
            return null;
        }

        IssueKMDB issueKMDB = new IssueKMDB();

        issueKMDB.setLastModifiedDate( issueKMDBDTO.getLastModifiedDate() );
        if ( issueKMDBDTO.getLastModifiedBy() != null ) {
            issueKMDB.setLastModifiedBy( issueKMDBDTO.getLastModifiedBy() );
        }
        if ( issueKMDBDTO.getCreatedBy() != null ) {
            issueKMDB.setCreatedBy( issueKMDBDTO.getCreatedBy() );
        }
        issueKMDB.setCreatedDate( issueKMDBDTO.getCreatedDate() );
        if ( issueKMDBDTO.getActive() != null ) {
            issueKMDB.setActive( issueKMDBDTO.getActive() );
        }
        // cropTypeIssueId and cropTypeIssue_id are read from separate getters and checked
        // separately, so on the result one can be set while the other keeps its default.
        if ( issueKMDBDTO.getCropTypeIssueId() != null ) {
            issueKMDB.setCropTypeIssueId( issueKMDBDTO.getCropTypeIssueId() );
        }
        issueKMDB.setSymptomsTrn( issueKMDBDTO.getSymptomsTrn() );
        issueKMDB.setAdviceTrn( issueKMDBDTO.getAdviceTrn() );
        issueKMDB.setSymptoms( issueKMDBDTO.getSymptoms() );
        issueKMDB.setImageName( issueKMDBDTO.getImageName() );
        issueKMDB.setAdvice( issueKMDBDTO.getAdvice() );
        issueKMDB.setKmdbId( issueKMDBDTO.getKmdbId() );
        // A null imagePulled is skipped rather than written, so the flag on the model stays at
        // whatever the constructor gave it.
        if ( issueKMDBDTO.getImagePulled() != null ) {
            issueKMDB.setImagePulled( issueKMDBDTO.getImagePulled() );
        }
        if ( issueKMDBDTO.getCropTypeIssue_id() != null ) {
            issueKMDB.setCropTypeIssue_id( issueKMDBDTO.getCropTypeIssue_id() );
        }
        // crop_id follows the same rule: a DTO without a crop id cannot clear one through this
        // mapping.
        if ( issueKMDBDTO.getCrop_id() != null ) {
            issueKMDB.setCrop_id( issueKMDBDTO.getCrop_id() );
        }

        return issueKMDB;
    }

    @Override
    public List<IssueKMDB> mapToModel(List<IssueKMDBDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // A null list gives null and an empty list gives an empty list. A null element becomes a
        // null entry, because the single-object method returns null for it.
        List<IssueKMDB> list = new ArrayList<IssueKMDB>( mapCount.size() );
        for ( IssueKMDBDTO issueKMDBDTO : mapCount ) {
            list.add( mapToModel( issueKMDBDTO ) );
        }

        return list;
    }
}
