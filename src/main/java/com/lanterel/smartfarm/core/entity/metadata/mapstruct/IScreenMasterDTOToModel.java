/*
 * Declares single and list ScreenMaster mappings. The constant instance is the
 * IScreenMasterDTOToModelImpl that MapStruct's Mappers.getMapper locates by the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScreenMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ScreenMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IScreenMasterDTOToModel {

    IScreenMasterDTOToModel instance = Mappers.getMapper(IScreenMasterDTOToModel.class);

    ScreenMaster mapToModel(ScreenMasterDTO screenMasterDTO);

    List<ScreenMaster> mapToModel(List<ScreenMasterDTO> screenMasterDTO);
}
