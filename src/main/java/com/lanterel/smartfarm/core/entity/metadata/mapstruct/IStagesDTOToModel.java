/*
 * Declares single and list Stages mappings. The instance field is the IStagesDTOToModelImpl found
 * by MapStruct's Mappers.getMapper through the Impl suffix.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.StagesDTO;
import com.lanterel.smartfarm.core.entity.models.Stages;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IStagesDTOToModel {

    IStagesDTOToModel instance = Mappers.getMapper(IStagesDTOToModel.class);

    Stages mapToModel(StagesDTO StagesDTO);

    List<Stages> mapToModel(List<StagesDTO> stagesDTO);
}
