/*
 * Declares FileMaster/FileMasterDTO conversions in both directions. instance comes from
 * MapStruct's Mappers.getMapper, which loads IFileMasterDTOToModelImpl. mapToDTOList and the list
 * overload of mapToDTO map lists the same way.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.models.FileMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IFileMasterDTOToModel {
    IFileMasterDTOToModel instance = Mappers.getMapper(IFileMasterDTOToModel.class);

    FileMasterDTO mapToDTO(FileMaster roles);

    List<FileMasterDTO> mapToDTOList(List<FileMaster> listOfRoles);

    FileMaster mapToModel(FileMasterDTO fileMasterDTO);

    List<FileMaster> mapToModel(List<FileMasterDTO> fileMasterDTOs);

    List<FileMasterDTO> mapToDTO(List<FileMaster> listOfRoles);
}
