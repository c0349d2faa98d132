/*
 * Declares conversion of DataTypeDTO into DataType, singly or as lists, and exposes an instance
 * obtained from MapStruct's Mappers factory.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DataTypeDTO;
import com.lanterel.smartfarm.core.entity.models.DataType;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IDataTypeDTOToModel {

	  IDataTypeDTOToModel instance = Mappers.getMapper(IDataTypeDTOToModel.class);

	  DataType mapToModel(DataTypeDTO objproxy);

	  List<DataType> mapToModel(List<DataTypeDTO> objproxyList);
}
