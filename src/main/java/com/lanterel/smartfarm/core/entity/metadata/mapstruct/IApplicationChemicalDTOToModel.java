/*
 * Declares conversion of ApplicationChemicalDTO objects, one or a list, into ApplicationChemical
 * models. The shared instance is looked up by MapStruct's Mappers from the matching Impl class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ApplicationChemicalDTO;
import com.lanterel.smartfarm.core.entity.models.ApplicationChemical;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IApplicationChemicalDTOToModel {

    IApplicationChemicalDTOToModel instance = Mappers.getMapper(IApplicationChemicalDTOToModel.class);
    ApplicationChemical mapToModel(ApplicationChemicalDTO dto);

    List<ApplicationChemical> mapToModel(List<ApplicationChemicalDTO> listDTO);

}
