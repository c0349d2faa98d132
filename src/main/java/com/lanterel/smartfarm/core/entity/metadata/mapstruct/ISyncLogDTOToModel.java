/*
 * Declares conversion of SyncLogDTO into SyncLog for one object or a list. The shared instance is
 * loaded through MapStruct's Mappers.getMapper, which loads this interface's Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SyncLogDTO;
import com.lanterel.smartfarm.core.entity.models.SyncLog;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISyncLogDTOToModel {

    public static final ISyncLogDTOToModel instance = Mappers.getMapper(ISyncLogDTOToModel.class);

    SyncLog mapToModel(SyncLogDTO syncLogDTO);

    List<SyncLog> mapToModel(List<SyncLogDTO> syncLogDTOList);
}
