/*
 * Declares conversion from ScheduledActivityPlanMobileDTO to the ActivityPlan model, singly or as
 * a list; though named Mapper rather than DTOToModel, Mappers.getMapper still expects an
 * implementation named this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScheduledActivityPlanMobileDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IScheduledActivityPlanMobileDTOMapper {
    /**
     * Shared instance for callers, obtained once from Mappers.getMapper when the interface initialises.
     */
    public static final IScheduledActivityPlanMobileDTOMapper instance = Mappers.getMapper(IScheduledActivityPlanMobileDTOMapper.class);

    public ActivityPlan mapToModel(ScheduledActivityPlanMobileDTO scheduledActivityPlanMobileDTO);

    public List<ActivityPlan> mapToModel(List<ScheduledActivityPlanMobileDTO> scheduledActivityPlanMobileDTOList);
}
