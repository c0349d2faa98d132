/*
 * Declares ExpenseMachine mapping: model lists to DTO lists, and single DTOs or DTO lists back to
 * models, with one shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseMachineDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IExpenseMachineDTOToModel {

    /**
     * MapStruct resolves this by loading the Impl-suffixed class of the same name from this
     * package.
     */
    IExpenseMachineDTOToModel instance = Mappers.getMapper(IExpenseMachineDTOToModel.class);

    List<ExpenseMachineDTO> mapToDTO(List<ExpenseMachine> models);

    ExpenseMachine mapToModel(ExpenseMachineDTO dtos);

    List<ExpenseMachine> mapToModel(List<ExpenseMachineDTO> dtos);
}
