/*
 * Builds an ActivityPlan from a ScheduledActivityPlanMobileDTO, copying audit fields plus plan id,
 * names, language, activity type and crop type; the list overload maps every element through the
 * single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ScheduledActivityPlanMobileDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityPlan;

import java.util.ArrayList;
import java.util.List;

public class IScheduledActivityPlanMobileDTOMapperImpl implements IScheduledActivityPlanMobileDTOMapper {

    @Override
    public ActivityPlan mapToModel(ScheduledActivityPlanMobileDTO dto) {
        // A null DTO gives null instead of an empty ActivityPlan.
        if ( dto == null ) {
            return null;
        }

        ActivityPlan activityPlan = new ActivityPlan();

        activityPlan.setLastModifiedDate( dto.getLastModifiedDate() );
        // Only lastModifiedBy, createdBy and active are guarded; a null there keeps the plan's
        // constructed value.
        if ( dto.getLastModifiedBy() != null ) {
            activityPlan.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            activityPlan.setCreatedBy( dto.getCreatedBy() );
        }
        activityPlan.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            activityPlan.setActive( dto.getActive() );
        }
        // Every plan field from here on, the id included, is set unconditionally, so a null in the
        // DTO reaches the setter as null.
        activityPlan.setActivityPlanId( dto.getActivityPlanId() );
        activityPlan.setActivityPlanName( dto.getActivityPlanName() );
        activityPlan.setActivityPlanNameTrn( dto.getActivityPlanNameTrn() );
        activityPlan.setLanguageId( dto.getLanguageId() );
        activityPlan.setActivityTypeId( dto.getActivityTypeId() );
        activityPlan.setCropTypeId( dto.getCropTypeId() );

        return activityPlan;
    }

    @Override
    public List<ActivityPlan> mapToModel(List<ScheduledActivityPlanMobileDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Order and size follow the input, and a null element gives a null entry.
        List<ActivityPlan> list = new ArrayList<ActivityPlan>( dtoList.size() );
        for ( ScheduledActivityPlanMobileDTO scheduledActivityPlanMobileDTO : dtoList ) {
            list.add( mapToModel( scheduledActivityPlanMobileDTO ) );
        }

        return list;
    }

}
