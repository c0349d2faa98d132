/*
 * Declares the contract for converting harvest reestimate surveys between entity and DTO, for one
 * object or a whole list in each direction. It defines no hook of its own, so implementations
 * decide all of the copying themselves.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestReestimateSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;

import java.util.List;

public abstract class ElnoTorHarvestReestimateSurveyMapper extends BaseMapper {
    public abstract ElnoTorHarvestReestimateSurveyDTO mapToDTO(ElnoTorHarvestReestimateSurvey elnoTorHarvestReestimateSurvey);

    public abstract List<ElnoTorHarvestReestimateSurveyDTO> mapToDTO(List<ElnoTorHarvestReestimateSurvey> list);

    public abstract ElnoTorHarvestReestimateSurvey mapToModel(ElnoTorHarvestReestimateSurveyDTO elnoTorHarvestReestimateSurveyDTO);

    public abstract List<ElnoTorHarvestReestimateSurvey> mapToModel(List<ElnoTorHarvestReestimateSurveyDTO> list);
}
