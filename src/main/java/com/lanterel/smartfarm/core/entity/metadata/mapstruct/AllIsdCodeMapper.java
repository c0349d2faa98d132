/*
 * Declares the ISD code mappings between AllIsdCodeDTO and AllIsdCode, for one object or a list,
 * in both directions, with the bodies left to a concrete subclass.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AllIsdCodeDTO;
import com.lanterel.smartfarm.core.entity.models.AllIsdCode;

import java.util.List;

public abstract class AllIsdCodeMapper extends BaseMapper{

    public abstract AllIsdCode mapToModel(AllIsdCodeDTO allIsdCodeDTO);

    public abstract List<AllIsdCode> mapToModel(List<AllIsdCodeDTO> allIsdCodeDTOList);

    public abstract AllIsdCodeDTO mapToDTO(AllIsdCode allIsdCode);

    public abstract List<AllIsdCodeDTO> mapToDTO(List<AllIsdCode> allIsdCodeList);

}
