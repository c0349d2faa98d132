/*
 * Declares how USSD failure message DTOs become models, singly or as a list. The instance constant
 * comes from Mappers.getMapper, which loads the class of the same name with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.USSDFailureMessageDTO;
import com.lanterel.smartfarm.core.entity.models.USSDFailureMessage;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IUSSDFailureMessageDTOToModel {

    IUSSDFailureMessageDTOToModel instance = Mappers.getMapper(IUSSDFailureMessageDTOToModel.class);

    // DTO -> Model
    USSDFailureMessage mapToModel(USSDFailureMessageDTO ussdFailureMessageDTO);
    List<USSDFailureMessage> mapToModel(List<USSDFailureMessageDTO> ussdFailureMessageDTOS);
}
