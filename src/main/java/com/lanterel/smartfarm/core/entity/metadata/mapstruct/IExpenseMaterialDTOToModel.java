package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseMaterialDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;

import java.util.List;

import p.a.a.a;

/**
 * Maps ExpenseMaterial lists to DTOs, and single DTOs or DTO lists back to models.
 */
public interface IExpenseMaterialDTOToModel {

    IExpenseMaterialDTOToModel instance = a.a(IExpenseMaterialDTOToModel.class);

    List<ExpenseMaterialDTO> mapToDTO(List<ExpenseMaterial> models);

    ExpenseMaterial mapToModel(ExpenseMaterialDTO dtos);

    List<ExpenseMaterial> mapToModel(List<ExpenseMaterialDTO> dtos);
}
