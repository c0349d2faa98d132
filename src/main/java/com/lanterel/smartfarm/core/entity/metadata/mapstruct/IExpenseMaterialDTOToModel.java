/*
 * Declares ExpenseMaterial mapping: model lists to DTO lists, and single DTOs or DTO lists back to
 * models, plus one shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseMaterialDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IExpenseMaterialDTOToModel {

    /**
     * MapStruct loads this as the class named after this interface with the Impl suffix, in this
     * package.
     */
    IExpenseMaterialDTOToModel instance = Mappers.getMapper(IExpenseMaterialDTOToModel.class);

    List<ExpenseMaterialDTO> mapToDTO(List<ExpenseMaterial> models);

    ExpenseMaterial mapToModel(ExpenseMaterialDTO dtos);

    List<ExpenseMaterial> mapToModel(List<ExpenseMaterialDTO> dtos);
}
