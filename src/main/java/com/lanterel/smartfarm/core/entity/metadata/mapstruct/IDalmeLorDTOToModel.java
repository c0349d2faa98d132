/*
 * Declares conversion of DalmeLorDTO objects, singly or as a list, into DalmeLor models, with the
 * instance resolved by MapStruct's Mappers.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DalmeLorDTO;
import com.lanterel.smartfarm.core.entity.models.DalmeLor;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IDalmeLorDTOToModel {

    IDalmeLorDTOToModel instance = Mappers.getMapper(IDalmeLorDTOToModel.class);
    DalmeLor mapToModel(DalmeLorDTO dto);

    List<DalmeLor> mapToModel(List<DalmeLorDTO> listDTO);

}
