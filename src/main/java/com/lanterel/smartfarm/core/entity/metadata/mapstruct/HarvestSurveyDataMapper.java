/*
 * Declares, without implementing, conversions between ElnoTorHarvestSurveyData and its DTO in both
 * directions, singly and as lists. Unlike the seed and survey mappers, it adds no id-lookup hook
 * and inherits only what BaseMapper provides.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;

import java.util.List;

public abstract class HarvestSurveyDataMapper extends BaseMapper {

    public abstract ElnoTorHarvestSurveyDataDTO mapToDTO(ElnoTorHarvestSurveyData elnoTorHarvestSurveyData);

    public abstract ElnoTorHarvestSurveyData mapToModel(ElnoTorHarvestSurveyDataDTO elnoTorHarvestSurveyDataDTO);

    public abstract List<ElnoTorHarvestSurveyDataDTO> mapToDTO(List<ElnoTorHarvestSurveyData> elnoTorHarvestSurveyDataList);

    public abstract List<ElnoTorHarvestSurveyData> mapToModel(List<ElnoTorHarvestSurveyDataDTO> elnoTorHarvestSurveyDataDTOList);
}
