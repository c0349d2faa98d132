/*
 * Builds activity attribute master models from DTOs by creating a new model and copying fields one
 * by one. The list overload delegates to the single-item overload for each element. The modifier,
 * creator, active flag and attribute ID are written only when non-null, so the model's defaults
 * remain for any null ones.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ActivityAttributesMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;

import java.util.ArrayList;
import java.util.List;

public class IActivityAttributeMasterDTOToModelImpl implements IActivityAttributeMasterDTOToModel{

	@Override
	public ActivityAttributesMaster mapToModel(ActivityAttributesMasterDTO dto) {
		if ( dto == null ) {
            return null;
        }

        ActivityAttributesMaster activityAttributesMaster = new ActivityAttributesMaster();

        activityAttributesMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            activityAttributesMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            activityAttributesMaster.setCreatedBy( dto.getCreatedBy() );
        }
        // The dates and both attribute name fields are copied even when null. Only the four
        // guarded fields keep the model's defaults when the DTO value is missing.
        activityAttributesMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            activityAttributesMaster.setActive( dto.getActive() );
        }
        activityAttributesMaster.setAttributeNameTrn( dto.getAttributeNameTrn() );
        if ( dto.getAttributeId() != null ) {
            activityAttributesMaster.setAttributeId( dto.getAttributeId() );
        }
        activityAttributesMaster.setAttributeName( dto.getAttributeName() );

        return activityAttributesMaster;
	}

	@Override
	public List<ActivityAttributesMaster> mapToModel(List<ActivityAttributesMasterDTO> activityAttributeMasterDTOs) {
		 // A null list returns null, and an empty list gives a new empty list. Order is preserved,
		 // and a null element maps to a null entry.
		 if ( activityAttributeMasterDTOs == null ) {
	            return null;
	        }

	        List<ActivityAttributesMaster> list = new ArrayList<ActivityAttributesMaster>( activityAttributeMasterDTOs.size() );
	        for ( ActivityAttributesMasterDTO activityAttributesMasterDTO : activityAttributeMasterDTOs ) {
	            list.add( mapToModel( activityAttributesMasterDTO ) );
	        }

	        return list;
	}

}
