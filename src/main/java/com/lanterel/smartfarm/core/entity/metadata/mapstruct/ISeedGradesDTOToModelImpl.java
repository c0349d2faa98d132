/*
 * Turns SeedGradesDTO objects into new SeedGrades models by direct setter copies, with a list
 * overload that delegates to the single mapper for each element. A null input at either level
 * gives null output.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SeedGradesDTO;
import com.lanterel.smartfarm.core.entity.models.SeedGrades;

import java.util.ArrayList;
import java.util.List;

public class ISeedGradesDTOToModelImpl implements ISeedGradesDTOToModel{

    @Override
    public SeedGrades mapToModel(SeedGradesDTO seedGradesDTO) {
        if ( seedGradesDTO == null ) {
            return null;
        }

        SeedGrades seedGrades = new SeedGrades();

        // Dates, description and descriptionTrn are copied even when null. The id fields, audit
        // users and active flag are guarded, so a null there keeps the model's constructed value
        // instead of overwriting it.
        seedGrades.setLastModifiedDate( seedGradesDTO.getLastModifiedDate() );
        if ( seedGradesDTO.getLastModifiedBy() != null ) {
            seedGrades.setLastModifiedBy( seedGradesDTO.getLastModifiedBy() );
        }
        if ( seedGradesDTO.getCreatedBy() != null ) {
            seedGrades.setCreatedBy( seedGradesDTO.getCreatedBy() );
        }
        seedGrades.setCreatedDate( seedGradesDTO.getCreatedDate() );
        if ( seedGradesDTO.getActive() != null ) {
            seedGrades.setActive( seedGradesDTO.getActive() );
        }
        seedGrades.setDescription( seedGradesDTO.getDescription() );
        if ( seedGradesDTO.getSeedGradeId() != null ) {
            seedGrades.setSeedGradeId( seedGradesDTO.getSeedGradeId() );
        }
        if ( seedGradesDTO.getSeedVarietyId() != null ) {
            seedGrades.setSeedVarietyId( seedGradesDTO.getSeedVarietyId() );
        }
        if ( seedGradesDTO.getCropSeedGradeId() != null ) {
            seedGrades.setCropSeedGradeId( seedGradesDTO.getCropSeedGradeId() );
        }
        seedGrades.setDescriptionTrn( seedGradesDTO.getDescriptionTrn() );

        return seedGrades;
    }

    @Override
    public List<SeedGrades> mapToModel(List<SeedGradesDTO> seedGradesDTO) {
        if ( seedGradesDTO == null ) {
            return null;
        }

        // The list is presized to the input size. A two-element list with one null element maps to
        // a two-element list whose matching entry is null.
        List<SeedGrades> list = new ArrayList<SeedGrades>( seedGradesDTO.size() );
        for ( SeedGradesDTO seedGradesDTO1 : seedGradesDTO ) {
            list.add( mapToModel( seedGradesDTO1 ) );
        }

        return list;
    }
}
