/*
 * Declares conversion of an AlertType model into its DTO, and of AlertTypeDTO objects, singly or
 * as a list, back into models. The instance is resolved by MapStruct's Mappers.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertTypeDTO;
import com.lanterel.smartfarm.core.entity.models.AlertType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IAlertTypeDTOToModel {

    IAlertTypeDTOToModel instance = Mappers.getMapper(IAlertTypeDTOToModel.class);

    AlertTypeDTO mapToDTO(AlertType model);

    AlertType mapToModel(AlertTypeDTO dto);

    List<AlertType> mapToModel(List<AlertTypeDTO> dtos);

}
