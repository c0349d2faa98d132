/*
 * Turns harvest-schedule grade-wise DTOs into models, singly or as a list. The list method hands
 * each element to the single-object method, so both return null for a null input.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleGradeWiseDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestScheduleGradeWise;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorHarvestScheduleGradeWiseDTOToModelImpl implements IElnoTorHarvestScheduleGradeWiseDTOToModel {

    /**
     * Reads only the DTO's getters and fills a new model. A null DTO gives null, not an empty
     * model.
     */
    @Override
    public ElnoTorHarvestScheduleGradeWise mapToModel(ElnoTorHarvestScheduleGradeWiseDTO dto) {
        if ( dto == null ) {
            return null;
        }

        ElnoTorHarvestScheduleGradeWise elnoTorHarvestScheduleGradeWise = new ElnoTorHarvestScheduleGradeWise();

        elnoTorHarvestScheduleGradeWise.setLastModifiedDate( dto.getLastModifiedDate() );
        // The two audit-user fields and the active flag are set only when non-null, so a missing
        // value leaves the model's constructor default in place. The dates on either side of them
        // are copied even when null.
        if ( dto.getLastModifiedBy() != null ) {
            elnoTorHarvestScheduleGradeWise.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            elnoTorHarvestScheduleGradeWise.setCreatedBy( dto.getCreatedBy() );
        }
        elnoTorHarvestScheduleGradeWise.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            elnoTorHarvestScheduleGradeWise.setActive( dto.getActive() );
        }
        // From here on every field is copied without a check, so a null id, quantity or batch
        // value becomes null in the model.
        elnoTorHarvestScheduleGradeWise.setElnoTorHarvestScheduleGradeWiseId( dto.getElnoTorHarvestScheduleGradeWiseId() );
        elnoTorHarvestScheduleGradeWise.setElnoTorHarvestScheduleId( dto.getElnoTorHarvestScheduleId() );
        elnoTorHarvestScheduleGradeWise.setQualityId( dto.getQualityId() );
        elnoTorHarvestScheduleGradeWise.setExpectedQuantity( dto.getExpectedQuantity() );
        elnoTorHarvestScheduleGradeWise.setBatchNumber( dto.getBatchNumber() );
        elnoTorHarvestScheduleGradeWise.setBatchCreationDate( dto.getBatchCreationDate() );
        elnoTorHarvestScheduleGradeWise.setCompanyId( dto.getCompanyId() );
        elnoTorHarvestScheduleGradeWise.setGradeName( dto.getGradeName() );

        return elnoTorHarvestScheduleGradeWise;
    }

    @Override
    public List<ElnoTorHarvestScheduleGradeWise> mapToModel(List<ElnoTorHarvestScheduleGradeWiseDTO> list) {
        if ( list == null ) {
            return null;
        }

        // A null element maps to a null entry, so [dto, null, dto] gives [model, null, model] and
        // positions match the input. An empty list gives an empty list.
        List<ElnoTorHarvestScheduleGradeWise> list1 = new ArrayList<ElnoTorHarvestScheduleGradeWise>( list.size() );
        for ( ElnoTorHarvestScheduleGradeWiseDTO elnoTorHarvestScheduleGradeWiseDTO : list ) {
            list1.add( mapToModel( elnoTorHarvestScheduleGradeWiseDTO ) );
        }

        return list1;
    }
}
