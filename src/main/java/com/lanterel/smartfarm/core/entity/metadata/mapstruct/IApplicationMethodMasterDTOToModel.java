/*
 * Declares conversion of ApplicationMethodMasterDTO objects, singly or as a list, into
 * ApplicationMethodMaster models. The instance is obtained through MapStruct's Mappers, which
 * loads the class named with the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationMethodMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IApplicationMethodMasterDTOToModel {

    IApplicationMethodMasterDTOToModel instance = Mappers.getMapper(IApplicationMethodMasterDTOToModel.class);

    ApplicationMethodMaster mapToModel(ApplicationMethodMasterDTO dto);

    List<ApplicationMethodMaster> mapToModel(List<ApplicationMethodMasterDTO> listDTO);

}
