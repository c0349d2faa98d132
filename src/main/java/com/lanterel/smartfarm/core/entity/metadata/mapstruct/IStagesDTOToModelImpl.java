/*
 * Copies StagesDTO fields into a new Stages model and maps lists by calling the single-object
 * method for each element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.StagesDTO;
import com.lanterel.smartfarm.core.entity.models.Stages;

import java.util.ArrayList;
import java.util.List;

public class IStagesDTOToModelImpl implements IStagesDTOToModel{

    @Override
    public Stages mapToModel(StagesDTO stagesDTO) {
        // A null DTO returns null without building a model.
        if ( stagesDTO == null ) {
            return null;
        }

        Stages stages = new Stages();

        stages.setLastModifiedDate( stagesDTO.getLastModifiedDate() );
        if ( stagesDTO.getLastModifiedBy() != null ) {
            stages.setLastModifiedBy( stagesDTO.getLastModifiedBy() );
        }
        if ( stagesDTO.getCreatedBy() != null ) {
            stages.setCreatedBy( stagesDTO.getCreatedBy() );
        }
        // Only the audit users and active flag are guarded. The stage id, names, descriptions,
        // their translated forms and the dates are copied even when null.
        stages.setCreatedDate( stagesDTO.getCreatedDate() );
        if ( stagesDTO.getActive() != null ) {
            stages.setActive( stagesDTO.getActive() );
        }
        stages.setStageNameTrn( stagesDTO.getStageNameTrn() );
        stages.setStageName( stagesDTO.getStageName() );
        stages.setDescriptionTrn( stagesDTO.getDescriptionTrn() );
        stages.setDescription( stagesDTO.getDescription() );
        stages.setStageId( stagesDTO.getStageId() );

        return stages;
    }

    @Override
    public List<Stages> mapToModel(List<StagesDTO> stagesDTO) {
        // A null list gives null. The result has the same length and order, with null entries
        // where the input had nulls.
        if ( stagesDTO == null ) {
            return null;
        }

        List<Stages> list = new ArrayList<Stages>( stagesDTO.size() );
        for ( StagesDTO stagesDTO1 : stagesDTO ) {
            list.add( mapToModel( stagesDTO1 ) );
        }

        return list;
    }
}
