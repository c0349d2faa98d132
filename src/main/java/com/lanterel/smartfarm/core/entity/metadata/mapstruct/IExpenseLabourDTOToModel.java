/*
 * Declares ExpenseLabour mapping: model lists to DTO lists, and single DTOs or DTO lists back to
 * models, with one shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseLabourDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IExpenseLabourDTOToModel {

    /**
     * MapStruct loads the class named after this interface with the Impl suffix, from this
     * package.
     */
    IExpenseLabourDTOToModel instance = Mappers.getMapper(IExpenseLabourDTOToModel.class);

    List<ExpenseLabourDTO> mapToDTO(List<ExpenseLabour> models);

    ExpenseLabour mapToModel(ExpenseLabourDTO dtos);

    List<ExpenseLabour> mapToModel(List<ExpenseLabourDTO> dtos);
}
