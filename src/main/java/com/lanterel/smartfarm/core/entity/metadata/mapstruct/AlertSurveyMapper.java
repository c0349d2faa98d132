/*
 * Declares the survey mappings between AlertSurvey and AlertSurveyDTO, single and list, in both
 * directions; AlertSurveyMapperImpl fills them with direct property copies and no database
 * lookups.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AlertSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;

import java.util.List;

public abstract class AlertSurveyMapper extends BaseMapper{

    public abstract AlertSurvey mapToModel(AlertSurveyDTO alertSurveyDTO);

    public abstract List<AlertSurvey> mapToModel(List<AlertSurveyDTO> alertSurveyDTOList);

    public abstract AlertSurveyDTO mapToDTO(AlertSurvey alertSurvey);

    public abstract List<AlertSurveyDTO> mapToDTO(List<AlertSurvey> alertSurveyList);
}
