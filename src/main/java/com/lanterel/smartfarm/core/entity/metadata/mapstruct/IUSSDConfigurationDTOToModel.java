/*
 * Declares how USSD configuration DTOs become models, either one at a time or as a list, with a
 * shared instance obtained through MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.USSDConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUSSDConfigurationDTOToModel {

    IUSSDConfigurationDTOToModel instance = Mappers.getMapper(IUSSDConfigurationDTOToModel.class);

    // DTO -> Model
    USSDConfiguration mapToModel(USSDConfigurationDTO ussdConfigurationDTO);
    List<USSDConfiguration> mapToModel(List<USSDConfigurationDTO> ussdConfigurationDTOS);
}
