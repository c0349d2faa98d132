/*
 * Turns ApplicationScheduleDTO objects into new ApplicationSchedule models, one at a time or a
 * list at a time. The list form calls the single-item form for each element and keeps order and
 * size.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationSchedule;

import java.util.ArrayList;
import java.util.List;

public class IApplicationScheduleDTOToModelImpl implements IApplicationScheduleDTOToModel {

    @Override
    public ApplicationSchedule mapToModel(ApplicationScheduleDTO dto) {
        if (dto == null) {
            return null;
        }

        ApplicationSchedule applicationSchedule = new ApplicationSchedule();

        // Dates, schedule name and its translation are copied even when null. Every other field is
        // set only when the DTO value is non-null.
        applicationSchedule.setLastModifiedDate(dto.getLastModifiedDate());
        if (dto.getLastModifiedBy() != null) {
            applicationSchedule.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            applicationSchedule.setCreatedBy(dto.getCreatedBy());
        }
        applicationSchedule.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            applicationSchedule.setActive(dto.getActive());
        }
        applicationSchedule.setApplicationScheduleNameTrn(dto.getApplicationScheduleNameTrn());
        if (dto.getApplicationScheduleId() != null) {
            applicationSchedule.setApplicationScheduleId(dto.getApplicationScheduleId());
        }
        // The DalmeLor, application method and justification ids are copied as bare ids.
        if (dto.getDalmeLorId() != null) {
            applicationSchedule.setDalmeLorId(dto.getDalmeLorId());
        }
        applicationSchedule.setApplicationScheduleName(dto.getApplicationScheduleName());
        if (dto.getMethodOfApplicationId() != null) {
            applicationSchedule.setMethodOfApplicationId(dto.getMethodOfApplicationId());
        }
        if (dto.getCanMixChemicals() != null) {
            applicationSchedule.setCanMixChemicals(dto.getCanMixChemicals());
        }
        // Days after sowing, interval, grace period and month of application are each guarded on
        // their own. A DTO carrying only daysAfterSowing, say 30, sets that field and leaves the
        // other three at the model's initial values.
        if (dto.getDaysAfterSowing() != null) {
            applicationSchedule.setDaysAfterSowing(dto.getDaysAfterSowing());
        }
        if (dto.getInterval() != null) {
            applicationSchedule.setInterval(dto.getInterval());
        }
        if (dto.getGracePeriod() != null) {
            applicationSchedule.setGracePeriod(dto.getGracePeriod());
        }
        if (dto.getMonthOfApplication() != null) {
            applicationSchedule.setMonthOfApplication(dto.getMonthOfApplication());
        }
        if (dto.getJustificationForUseId() != null) {
            applicationSchedule.setJustificationForUseId(dto.getJustificationForUseId());
        }

        return applicationSchedule;
    }

    @Override
    public List<ApplicationSchedule> mapToModel(List<ApplicationScheduleDTO> listDTO) {
        // A null input list gives null. Otherwise the result is a new ArrayList pre-sized to the
        // input, so three DTOs give three entries in the same order.
        if (listDTO == null) {
            return null;
        }

        List<ApplicationSchedule> list = new ArrayList<ApplicationSchedule>(listDTO.size());
        for (ApplicationScheduleDTO applicationScheduleDTO : listDTO) {
            list.add(mapToModel(applicationScheduleDTO));
        }

        return list;
    }
}
