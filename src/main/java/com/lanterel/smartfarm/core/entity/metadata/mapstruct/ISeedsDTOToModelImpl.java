/*
 * Copies each SeedsDTO into a fresh Seeds model through its setters, and maps a list element by
 * element through the same single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.SeedsDTO;
import com.lanterel.smartfarm.core.entity.models.Seeds;

import java.util.ArrayList;
import java.util.List;

public class ISeedsDTOToModelImpl implements ISeedsDTOToModel{

    @Override
    public Seeds mapToModel(SeedsDTO seedsDTO) {
        // A null input gives null output, returned before any model is built.
        if ( seedsDTO == null ) {
            return null;
        }

        Seeds seeds = new Seeds();

        seeds.setLastModifiedDate( seedsDTO.getLastModifiedDate() );
        if ( seedsDTO.getLastModifiedBy() != null ) {
            seeds.setLastModifiedBy( seedsDTO.getLastModifiedBy() );
        }
        if ( seedsDTO.getCreatedBy() != null ) {
            seeds.setCreatedBy( seedsDTO.getCreatedBy() );
        }
        seeds.setCreatedDate( seedsDTO.getCreatedDate() );
        if ( seedsDTO.getActive() != null ) {
            seeds.setActive( seedsDTO.getActive() );
        }
        // Names, descriptions and their translated forms are copied unconditionally. The crop type
        // id and seed variety id, like the audit users and active flag, are set only when
        // non-null.
        seeds.setDescriptionTrn( seedsDTO.getDescriptionTrn() );
        seeds.setNameTrn( seedsDTO.getNameTrn() );
        seeds.setDescription( seedsDTO.getDescription() );
        if ( seedsDTO.getCropTypeId() != null ) {
            seeds.setCropTypeId( seedsDTO.getCropTypeId() );
        }
        seeds.setName( seedsDTO.getName() );
        if ( seedsDTO.getSeedVarietyId() != null ) {
            seeds.setSeedVarietyId( seedsDTO.getSeedVarietyId() );
        }

        return seeds;
    }

    @Override
    public List<Seeds> mapToModel(List<SeedsDTO> seedsDTO) {
        // The output keeps the input's order and length, including null entries. A null list
        // returns null.
        if ( seedsDTO == null ) {
            return null;
        }

        List<Seeds> list = new ArrayList<Seeds>( seedsDTO.size() );
        for ( SeedsDTO seedsDTO1 : seedsDTO ) {
            list.add( mapToModel( seedsDTO1 ) );
        }

        return list;
    }
}
