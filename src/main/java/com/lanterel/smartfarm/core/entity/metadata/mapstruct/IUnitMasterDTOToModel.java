package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UnitMasterDTO;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;

import java.util.List;

import p.a.a.a;

public interface IUnitMasterDTOToModel {

    /**
     * Shared mapper constant, reached by all callers as instance.
     */
    IUnitMasterDTOToModel instance = a.a(IUnitMasterDTOToModel.class);

    // DTO -> Models
    UnitMaster mapToModel(UnitMasterDTO unitMasterDTO);
    List<UnitMaster> mapToModel(List<UnitMasterDTO> unitMasterDTOS);
}
