package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;

import java.util.List;

import p.a.a.a;

/**
 * Declares DTO-to-model mapping only. Nothing here maps ExpenseTypeMaster back to a DTO.
 */
public interface IExpenseTypeMasterDTOToModel {

    IExpenseTypeMasterDTOToModel instance = a.a(IExpenseTypeMasterDTOToModel.class);

    ExpenseTypeMaster mapToModel(ExpenseTypeMasterDTO dtos);

    List<ExpenseTypeMaster> mapToModel(List<ExpenseTypeMasterDTO> dtos);
}
