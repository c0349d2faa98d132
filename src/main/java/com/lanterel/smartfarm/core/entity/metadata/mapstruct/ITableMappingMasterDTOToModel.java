/*
 * Declares conversion of TableMappingMasterDTO into TableMappingMaster for one object or a list.
 * The shared instance comes from MapStruct's Mappers.getMapper, which loads the Impl class of this
 * interface.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.TableMappingMasterDTO;
import com.lanterel.smartfarm.core.entity.models.TableMappingMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ITableMappingMasterDTOToModel {

    public static final ITableMappingMasterDTOToModel instance = Mappers.getMapper(ITableMappingMasterDTOToModel.class);

    TableMappingMaster mapToModel(TableMappingMasterDTO tableMappingMasterDTO);

    List<TableMappingMaster> mapToModel(List<TableMappingMasterDTO> tableMappingMasterDTOList);
}
