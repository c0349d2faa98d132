/*
 * Builds new ApplicationScheduleSurvey models from their DTOs, either one at a time or over a
 * list. The list overload passes every element to the single-item overload.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationScheduleSurvey;

import java.util.ArrayList;
import java.util.List;

public class IApplicationScheduleSurveyDTOToModelImpl implements IApplicationScheduleSurveyDTOToModel {

    @Override
    public ApplicationScheduleSurvey mapToModel(ApplicationScheduleSurveyDTO dto) {
        if (dto == null) {
            return null;
        }

        ApplicationScheduleSurvey applicationScheduleSurvey = new ApplicationScheduleSurvey();

        // Of all the fields copied, only the two dates pass a null straight through; the audit
        // users, active flag and all three ids are skipped when null.
        applicationScheduleSurvey.setLastModifiedDate(dto.getLastModifiedDate());
        if (dto.getLastModifiedBy() != null) {
            applicationScheduleSurvey.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            applicationScheduleSurvey.setCreatedBy(dto.getCreatedBy());
        }
        applicationScheduleSurvey.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            applicationScheduleSurvey.setActive(dto.getActive());
        }
        // The record links a survey form to an application schedule by id alone. Both links are
        // set independently, so one may be set while the other keeps the model's initial value.
        if (dto.getApplicationScheduleSurveyId() != null) {
            applicationScheduleSurvey.setApplicationScheduleSurveyId(dto.getApplicationScheduleSurveyId());
        }
        if (dto.getSurveyFormId() != null) {
            applicationScheduleSurvey.setSurveyFormId(dto.getSurveyFormId());
        }
        if (dto.getApplicationScheduleId() != null) {
            applicationScheduleSurvey.setApplicationScheduleId(dto.getApplicationScheduleId());
        }

        return applicationScheduleSurvey;
    }

    @Override
    public List<ApplicationScheduleSurvey> mapToModel(List<ApplicationScheduleSurveyDTO> listDTO) {
        if (listDTO == null) {
            return null;
        }

        // Empty input yields an empty list, and null input yields null.
        List<ApplicationScheduleSurvey> list = new ArrayList<ApplicationScheduleSurvey>(listDTO.size());
        for (ApplicationScheduleSurveyDTO applicationScheduleSurveyDTO : listDTO) {
            list.add(mapToModel(applicationScheduleSurveyDTO));
        }

        return list;
    }
}
