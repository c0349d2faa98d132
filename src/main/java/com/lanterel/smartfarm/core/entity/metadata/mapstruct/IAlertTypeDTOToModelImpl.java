/*
 * Converts alert types in both directions. mapToDTO copies every field of an AlertType into a new
 * AlertTypeDTO, while mapToModel builds a new AlertType from a DTO, and the list overload runs
 * mapToModel over each element. Each method returns null for a null argument.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertTypeDTO;
import com.lanterel.smartfarm.core.entity.models.AlertType;

import java.util.ArrayList;
import java.util.List;

public class IAlertTypeDTOToModelImpl implements IAlertTypeDTOToModel {

    @Override
    public AlertTypeDTO mapToDTO(AlertType model) {
        if (model == null) {
            return null;
        }

        AlertTypeDTO alertTypeDTO = new AlertTypeDTO();

        alertTypeDTO.setLastModifiedDate(model.getLastModifiedDate());
        alertTypeDTO.setLastModifiedBy(model.getLastModifiedBy());
        alertTypeDTO.setCreatedBy(model.getCreatedBy());
        alertTypeDTO.setCreatedDate(model.getCreatedDate());
        // The model-to-DTO direction copies every field with no null checks and reads the active
        // flag through isActive.
        alertTypeDTO.setActive(model.isActive());
        alertTypeDTO.setAlertTypeCode(model.getAlertTypeCode());
        alertTypeDTO.setIssueId(model.getIssueId());
        alertTypeDTO.setIssueNameTrn(model.getIssueNameTrn());
        alertTypeDTO.setIssueName(model.getIssueName());

        return alertTypeDTO;
    }

    @Override
    public AlertType mapToModel(AlertTypeDTO dto) {
        if (dto == null) {
            return null;
        }

        AlertType alertType = new AlertType();

        alertType.setLastModifiedDate(dto.getLastModifiedDate());
        // In the reverse direction only the audit users, active flag and issue id are
        // null-guarded, while dates, issue names and alert type code pass through even when null.
        // A DTO-to-model-to-DTO round trip can therefore turn a null guarded field into the
        // model's starting value.
        if (dto.getLastModifiedBy() != null) {
            alertType.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            alertType.setCreatedBy(dto.getCreatedBy());
        }
        alertType.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            alertType.setActive(dto.getActive());
        }
        alertType.setIssueNameTrn(dto.getIssueNameTrn());
        alertType.setIssueName(dto.getIssueName());
        if (dto.getIssueId() != null) {
            alertType.setIssueId(dto.getIssueId());
        }
        alertType.setAlertTypeCode(dto.getAlertTypeCode());

        return alertType;
    }

    @Override
    public List<AlertType> mapToModel(List<AlertTypeDTO> dtos) {
        if (dtos == null) {
            return null;
        }

        List<AlertType> list = new ArrayList<AlertType>(dtos.size());
        for (AlertTypeDTO alertTypeDTO : dtos) {
            list.add(mapToModel(alertTypeDTO));
        }

        return list;
    }
}
