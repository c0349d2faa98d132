/*
 * Declares a one-way mapping from ExpenseTypeMaster DTOs to models, single or listed, with a
 * shared instance. There is no model-to-DTO method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IExpenseTypeMasterDTOToModel {

    /**
     * MapStruct resolves this by loading the Impl-suffixed class of the same name from this
     * package.
     */
    IExpenseTypeMasterDTOToModel instance = Mappers.getMapper(IExpenseTypeMasterDTOToModel.class);

    ExpenseTypeMaster mapToModel(ExpenseTypeMasterDTO dtos);

    List<ExpenseTypeMaster> mapToModel(List<ExpenseTypeMasterDTO> dtos);
}
