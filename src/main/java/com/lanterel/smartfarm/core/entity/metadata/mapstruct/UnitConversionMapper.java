/*
 * Declares the DTO-to-model conversion for unit conversions, in single and list forms. It exposes
 * a shared instance obtained from MapStruct's Mappers.getMapper, which loads the class named
 * UnitConversionMapperImpl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UnitConversionDTO;
import com.lanterel.smartfarm.core.entity.models.UnitConversion;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface UnitConversionMapper {

    UnitConversionMapper instance =  Mappers.getMapper(UnitConversionMapper.class);

    UnitConversion mapToModel(UnitConversionDTO unitConversionDTO);

    List<UnitConversion> mapToModel(List<UnitConversionDTO> unitConversionDTO);

}
