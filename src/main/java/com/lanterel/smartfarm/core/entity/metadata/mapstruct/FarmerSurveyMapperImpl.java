/*
 * Copies every listed survey field to a new DTO, then lets calledWithSourceAndTarget replace
 * farmerId using getmDbHelper().findFarmer. The DTO-to-entity direction copies back with null
 * guards and no lookups. The list method covers only the DTO-to-entity direction.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;

import java.util.ArrayList;
import java.util.List;

public class FarmerSurveyMapperImpl extends FarmerSurveyMapper {

    /**
     * For a survey with farmers_id 3, the farmerId copied below is overwritten by
     * findFarmer(3).getFarmerId(); with farmers_id 0 the copy is kept. A null survey returns null
     * before any lookup.
     */
    @Override
    public FarmerSurveyDTO mapToDTO(FarmerSurvey farmerSurvey) {
        if (farmerSurvey == null) {
            return null;
        }

        FarmerSurveyDTO farmerSurveyDTO = new FarmerSurveyDTO();

        farmerSurveyDTO.setLastModifiedDate(farmerSurvey.getLastModifiedDate());
        farmerSurveyDTO.setLastModifiedBy(farmerSurvey.getLastModifiedBy());
        farmerSurveyDTO.setCreatedBy(farmerSurvey.getCreatedBy());
        farmerSurveyDTO.setCreatedDate(farmerSurvey.getCreatedDate());
        // The entity is read through is-getters here, while mapToModel reads the same flags from
        // the DTO with null checks.
        farmerSurveyDTO.setActive(farmerSurvey.isActive());
        farmerSurveyDTO.setComment(farmerSurvey.getComment());
        farmerSurveyDTO.setApprovalStatusId(farmerSurvey.getApprovalStatusId());
        farmerSurveyDTO.setFarmerSurveyId(farmerSurvey.getFarmerSurveyId());
        farmerSurveyDTO.setSurveyFormId(farmerSurvey.getSurveyFormId());
        farmerSurveyDTO.setCompanyId(farmerSurvey.getCompanyId());
        farmerSurveyDTO.setFarmerId(farmerSurvey.getFarmerId());
        farmerSurveyDTO.setClientId(farmerSurvey.getClientId());
        farmerSurveyDTO.setCapturedDate(farmerSurvey.getCapturedDate());
        farmerSurveyDTO.setSurveyClosed(farmerSurvey.isSurveyClosed());
        farmerSurveyDTO.setLatitude(farmerSurvey.getLatitude());
        farmerSurveyDTO.setLongitude(farmerSurvey.getLongitude());
        // The local link is copied too, so the DTO carries the local farmers_id and, once the hook
        // runs, the looked-up farmerId.
        farmerSurveyDTO.setFarmers_id(farmerSurvey.getFarmers_id());
        farmerSurveyDTO.setImageName(farmerSurvey.getImageName());
        farmerSurveyDTO.setSynced(farmerSurvey.isSynced());
        farmerSurveyDTO.setPhotoUploaded(farmerSurvey.isPhotoUploaded());
        farmerSurveyDTO.setSignatureCaptured(farmerSurvey.isSignatureCaptured());

        // Keep this after the field copies: it writes farmerId, and the earlier copy would
        // otherwise replace the looked-up value.
        calledWithSourceAndTarget(farmerSurvey, farmerSurveyDTO);

        return farmerSurveyDTO;
    }

    /**
     * Builds a new entity from the DTO. Fields in a null check keep the entity's defaults when the
     * DTO leaves them absent; the others take the DTO value even if it is null. farmerId is taken
     * as given, and the helper is not consulted in this direction.
     */
    @Override
    public FarmerSurvey mapToModel(FarmerSurveyDTO farmerSurveyDTO) {
        if (farmerSurveyDTO == null) {
            return null;
        }

        FarmerSurvey farmerSurvey = new FarmerSurvey();

        farmerSurvey.setLastModifiedDate(farmerSurveyDTO.getLastModifiedDate());
        if (farmerSurveyDTO.getLastModifiedBy() != null) {
            farmerSurvey.setLastModifiedBy(farmerSurveyDTO.getLastModifiedBy());
        }
        if (farmerSurveyDTO.getCreatedBy() != null) {
            farmerSurvey.setCreatedBy(farmerSurveyDTO.getCreatedBy());
        }
        farmerSurvey.setCreatedDate(farmerSurveyDTO.getCreatedDate());
        if (farmerSurveyDTO.getActive() != null) {
            farmerSurvey.setActive(farmerSurveyDTO.getActive());
        }
        farmerSurvey.setComment(farmerSurveyDTO.getComment());
        if (farmerSurveyDTO.getApprovalStatusId() != null) {
            farmerSurvey.setApprovalStatusId(farmerSurveyDTO.getApprovalStatusId());
        }
        if (farmerSurveyDTO.getSurveyFormId() != null) {
            farmerSurvey.setSurveyFormId(farmerSurveyDTO.getSurveyFormId());
        }
        if (farmerSurveyDTO.getCompanyId() != null) {
            farmerSurvey.setCompanyId(farmerSurveyDTO.getCompanyId());
        }
        // farmerSurveyId, farmerId and clientId are copied unguarded, unlike approvalStatusId and
        // the other ids above.
        farmerSurvey.setFarmerSurveyId(farmerSurveyDTO.getFarmerSurveyId());
        farmerSurvey.setFarmerId(farmerSurveyDTO.getFarmerId());
        farmerSurvey.setClientId(farmerSurveyDTO.getClientId());
        farmerSurvey.setCapturedDate(farmerSurveyDTO.getCapturedDate());
        if (farmerSurveyDTO.getSurveyClosed() != null) {
            farmerSurvey.setSurveyClosed(farmerSurveyDTO.getSurveyClosed());
        }
        farmerSurvey.setLatitude(farmerSurveyDTO.getLatitude());
        farmerSurvey.setLongitude(farmerSurveyDTO.getLongitude());
        farmerSurvey.setFarmers_id(farmerSurveyDTO.getFarmers_id());
        farmerSurvey.setImageName(farmerSurveyDTO.getImageName());
        if (farmerSurveyDTO.getSynced() != null) {
            farmerSurvey.setSynced(farmerSurveyDTO.getSynced());
        }
        if (farmerSurveyDTO.getPhotoUploaded() != null) {
            farmerSurvey.setPhotoUploaded(farmerSurveyDTO.getPhotoUploaded());
        }
        if (farmerSurveyDTO.getSignatureCaptured() != null) {
            farmerSurvey.setSignatureCaptured(farmerSurveyDTO.getSignatureCaptured());
        }

        return farmerSurvey;
    }

    /**
     * Returns null for a null list, and otherwise a list of equal length, with null entries where
     * the input has null DTOs.
     */
    @Override
    public List<FarmerSurvey> mapToModel(List<FarmerSurveyDTO> farmerSurveyDTOList) {
        if (farmerSurveyDTOList == null) {
            return null;
        }

        // Capacity matches the input, so adding each mapped entry never grows the backing array.
        List<FarmerSurvey> list = new ArrayList<FarmerSurvey>(farmerSurveyDTOList.size());
        for (FarmerSurveyDTO farmerSurveyDTO : farmerSurveyDTOList) {
            list.add(mapToModel(farmerSurveyDTO));
        }

        return list;
    }
}
