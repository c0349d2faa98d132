/*
 * Copies AlertSurvey and AlertSurveyDTO into each other property by property, with no hooks or
 * lookups, and maps lists element by element in input order. The DTO direction copies nulls as
 * they are, while the model direction skips null audit and active values.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;

import java.util.ArrayList;
import java.util.List;

public class AlertSurveyMapperImpl extends AlertSurveyMapper{

    @Override
    public AlertSurveyDTO mapToDTO(AlertSurvey alertSurvey) {
        // Null maps to null here and in each of the other methods.
        if (alertSurvey == null) {
            return null;
        }

        AlertSurveyDTO alertSurveyDTO = new AlertSurveyDTO();

        // Each property read here is written straight to the DTO, nulls included.
        alertSurveyDTO.setLastModifiedDate(alertSurvey.getLastModifiedDate());
        alertSurveyDTO.setLastModifiedBy(alertSurvey.getLastModifiedBy());
        alertSurveyDTO.setCreatedBy(alertSurvey.getCreatedBy());
        alertSurveyDTO.setCreatedDate(alertSurvey.getCreatedDate());
        alertSurveyDTO.setActive(alertSurvey.isActive());
        alertSurveyDTO.setActivityId(alertSurvey.getActivityId());
        alertSurveyDTO.setAttributeDataTypeId(alertSurvey.getAttributeDataTypeId());
        alertSurveyDTO.setAttributeValue(alertSurvey.getAttributeValue());
        alertSurveyDTO.setClientId(alertSurvey.getClientId());
        alertSurveyDTO.setAlertSurveyId(alertSurvey.getAlertSurveyId());
        alertSurveyDTO.setIssueMapperId(alertSurvey.getIssueMapperId());
        alertSurveyDTO.setAlert_Id(alertSurvey.getAlert_Id());

        return alertSurveyDTO;
    }

    @Override
    public AlertSurvey mapToModel(AlertSurveyDTO alertSurveyDTO) {
        if (alertSurveyDTO == null) {
            return null;
        }

        AlertSurvey alertSurvey = new AlertSurvey();

        alertSurvey.setLastModifiedDate(alertSurveyDTO.getLastModifiedDate());
        // lastModifiedBy, createdBy and active are applied only when non-null, so a null keeps the
        // new AlertSurvey's default; the remaining fields are overwritten even with null.
        if (alertSurveyDTO.getLastModifiedBy() != null ) {
            alertSurvey.setLastModifiedBy(alertSurveyDTO.getLastModifiedBy());
        }
        if (alertSurveyDTO.getCreatedBy() != null ) {
            alertSurvey.setCreatedBy(alertSurveyDTO.getCreatedBy());
        }
        alertSurvey.setCreatedDate(alertSurveyDTO.getCreatedDate());
        if (alertSurveyDTO.getActive() != null ) {
            alertSurvey.setActive(alertSurveyDTO.getActive());
        }
        alertSurvey.setClientId(alertSurveyDTO.getClientId());
        alertSurvey.setAttributeDataTypeId(alertSurveyDTO.getAttributeDataTypeId());
        alertSurvey.setAttributeValue(alertSurveyDTO.getAttributeValue());
        alertSurvey.setActivityId(alertSurveyDTO.getActivityId());
        alertSurvey.setAlertSurveyId(alertSurveyDTO.getAlertSurveyId());
        alertSurvey.setIssueMapperId(alertSurveyDTO.getIssueMapperId());
        // Alert_Id is carried over as is; unlike in the alert mappers, it is not matched against
        // stored alerts.
        alertSurvey.setAlert_Id(alertSurveyDTO.getAlert_Id());

        return alertSurvey;
    }

    @Override
    public List<AlertSurveyDTO> mapToDTO(List<AlertSurvey> alertSurveyList) {
        if (alertSurveyList == null) {
            return null;
        }

        // Presized to the source size; null elements map to null entries rather than being
        // dropped.
        List<AlertSurveyDTO> list = new ArrayList<AlertSurveyDTO>(alertSurveyList.size());
        for (AlertSurvey alertSurvey : alertSurveyList) {
            list.add( mapToDTO(alertSurvey));
        }

        return list;
    }

    @Override
    public List<AlertSurvey> mapToModel(List<AlertSurveyDTO> alertSurveyDTOList) {
        if (alertSurveyDTOList == null) {
            return null;
        }

        List<AlertSurvey> list = new ArrayList<AlertSurvey>(alertSurveyDTOList.size());
        for (AlertSurveyDTO alertSurveyDTO : alertSurveyDTOList) {
            // Mirrors the DTO list method in reverse: a null list gives null, an empty list gives
            // an empty list, and the order is kept.
            list.add( mapToModel(alertSurveyDTO));
        }

        return list;
    }
}
