/*
 * Declares only DTO-to-entity mapping for plot additional attributes, for one DTO or a list, on
 * top of BaseMapper.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.PlotAdditionalAttributeDTO;
import com.lanterel.smartfarm.core.entity.models.PlotAdditionalAttribute;

import java.util.List;

public abstract class PlotAdditionalAttributeMapper extends BaseMapper {

    public abstract PlotAdditionalAttribute mapToModel(PlotAdditionalAttributeDTO dto);
    public abstract List<PlotAdditionalAttribute> mapToModel(List<PlotAdditionalAttributeDTO> dto);
}
