/*
 * Converts custom report DTOs into CustomReportConfig models, one at a time or as lists, through
 * an implementation that MapStruct generates.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct

import com.lanterel.smartfarm.core.entity.models.CustomReportConfig
import com.lanterel.smartfarm.modules.customreports.CustomReportDto
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
interface ICustomReportDtoModel {

    companion object {
        /**
         * The generated implementation is loaded once; since it is a var, callers can reassign it.
         */
        var instance: ICustomReportDtoModel = Mappers.getMapper(ICustomReportDtoModel::class.java)
    }

    fun mapToModel(baseDTO: CustomReportDto): CustomReportConfig

    fun mapToModel(baseDTOList: List<CustomReportDto>): List<CustomReportConfig>
}
