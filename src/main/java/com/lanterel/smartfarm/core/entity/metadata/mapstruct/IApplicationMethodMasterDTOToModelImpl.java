/*
 * Converts ApplicationMethodMasterDTO objects into new ApplicationMethodMaster models, singly or
 * as a list. The list method maps each element through the single-item method in order.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationMethodMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;

import java.util.ArrayList;
import java.util.List;

public class IApplicationMethodMasterDTOToModelImpl implements IApplicationMethodMasterDTOToModel {

    @Override
    public ApplicationMethodMaster mapToModel(ApplicationMethodMasterDTO dto) {
        if (dto == null) {
            return null;
        }

        ApplicationMethodMaster applicationMethodMaster = new ApplicationMethodMaster();

        applicationMethodMaster.setLastModifiedDate(dto.getLastModifiedDate());
        // Only the audit users, active flag and method id are guarded against null; the rest are
        // copied directly.
        if (dto.getLastModifiedBy() != null) {
            applicationMethodMaster.setLastModifiedBy(dto.getLastModifiedBy());
        }
        if (dto.getCreatedBy() != null) {
            applicationMethodMaster.setCreatedBy(dto.getCreatedBy());
        }
        applicationMethodMaster.setCreatedDate(dto.getCreatedDate());
        if (dto.getActive() != null) {
            applicationMethodMaster.setActive(dto.getActive());
        }
        // Name and description each come with a translated counterpart, and all four text fields
        // are copied as they are, so null or empty strings reach the model unchanged.
        applicationMethodMaster.setApplicationMethodDescTrn(dto.getApplicationMethodDescTrn());
        applicationMethodMaster.setApplicationMethodNameTrn(dto.getApplicationMethodNameTrn());
        applicationMethodMaster.setApplicationMethodName(dto.getApplicationMethodName());
        if (dto.getApplicationMethodId() != null) {
            applicationMethodMaster.setApplicationMethodId(dto.getApplicationMethodId());
        }
        applicationMethodMaster.setApplicationMethodDesc(dto.getApplicationMethodDesc());

        return applicationMethodMaster;
    }

    @Override
    public List<ApplicationMethodMaster> mapToModel(List<ApplicationMethodMasterDTO> listDTO) {
        // A null list gives null rather than an empty list, so callers must handle both. A null
        // element inside a list becomes a null entry.
        if (listDTO == null) {
            return null;
        }

        List<ApplicationMethodMaster> list = new ArrayList<ApplicationMethodMaster>(listDTO.size());
        for (ApplicationMethodMasterDTO applicationMethodMasterDTO : listDTO) {
            list.add(mapToModel(applicationMethodMasterDTO));
        }

        return list;
    }
}
