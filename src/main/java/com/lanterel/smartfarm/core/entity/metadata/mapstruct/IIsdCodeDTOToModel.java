/*
 * Declares conversion from IsdCodeDTO to IsdCode, singly or as a list; instance is obtained
 * through MapStruct's Mappers.getMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.IsdCodeDTO;
import com.lanterel.smartfarm.core.entity.models.IsdCode;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IIsdCodeDTOToModel {

    IIsdCodeDTOToModel instance = Mappers.getMapper(IIsdCodeDTOToModel.class);

    IsdCode mapToModel(IsdCodeDTO isdCodeDTO);

    List<IsdCode> mapToModel(List<IsdCodeDTO> isdCodeDTOs);
}
