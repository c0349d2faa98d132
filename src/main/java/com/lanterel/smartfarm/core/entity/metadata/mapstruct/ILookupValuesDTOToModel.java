/*
 * Declares the LookupValuesDTO to LookupValues conversions for one object or a list. The shared
 * instance comes from MapStruct's Mappers.getMapper, which loads the Impl-suffixed class.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LookupValuesDTO;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ILookupValuesDTOToModel {
    ILookupValuesDTOToModel instance = Mappers.getMapper(ILookupValuesDTOToModel.class);

    LookupValues mapToModel(LookupValuesDTO mapCount);

    List<LookupValues> mapToModel(List<LookupValuesDTO> mapCount);
}
