/*
 * Declares single and list SeedGrades mappings. The instance field holds the
 * ISeedGradesDTOToModelImpl that MapStruct's Mappers.getMapper finds by appending Impl to the
 * interface name.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SeedGradesDTO;
import com.lanterel.smartfarm.core.entity.models.SeedGrades;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ISeedGradesDTOToModel {

    ISeedGradesDTOToModel instance = Mappers.getMapper(ISeedGradesDTOToModel.class);

    SeedGrades mapToModel(SeedGradesDTO seedGradesDTO);

    List<SeedGrades> mapToModel(List<SeedGradesDTO> seedGradesDTO);
}
