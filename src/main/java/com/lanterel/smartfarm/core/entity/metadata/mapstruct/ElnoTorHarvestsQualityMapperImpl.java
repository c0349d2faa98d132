/*
 * Converts single quality records, and lists of them, between model and DTO. mapToDTO copies the
 * fields and then calls the parent's calledWithSourceAndTarget, so a nonzero bags-received count
 * overrides actualBags. mapToModel creates a fresh model and copies the fields, but skips a few
 * DTO values when they are null so the model keeps its own default. The list overloads call the
 * single-item methods, so the hook also runs for each element of a list.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;

import java.util.ArrayList;
import java.util.List;

public class ElnoTorHarvestsQualityMapperImpl extends ElnoTorHarvestsQualityMapper {

    /**
     * Copies a quality to a new DTO and then applies the bags-received hook, which the harvest
     * mapper's in-class quality converter leaves out.
     */
    @Override
    public ElnoTorHarvestsQualityDTO mapToDTO(ElnoTorHarvestsQuality elnoTorHarvestsQuality) {
        // A null quality returns null before the hook, so the hook's own null check is never
        // reached from here.
        if ( elnoTorHarvestsQuality == null ) {
            return null;
        }

        ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO = new ElnoTorHarvestsQualityDTO();

        elnoTorHarvestsQualityDTO.setLastModifiedDate( elnoTorHarvestsQuality.getLastModifiedDate() );
        elnoTorHarvestsQualityDTO.setLastModifiedBy( elnoTorHarvestsQuality.getLastModifiedBy() );
        elnoTorHarvestsQualityDTO.setCreatedBy( elnoTorHarvestsQuality.getCreatedBy() );
        elnoTorHarvestsQualityDTO.setCreatedDate( elnoTorHarvestsQuality.getCreatedDate() );
        elnoTorHarvestsQualityDTO.setActive( elnoTorHarvestsQuality.isActive() );
        elnoTorHarvestsQualityDTO.setFinalQuantity( elnoTorHarvestsQuality.getFinalQuantity() );
        elnoTorHarvestsQualityDTO.setUsedQuantity( elnoTorHarvestsQuality.getUsedQuantity() );
        elnoTorHarvestsQualityDTO.setUsedBags( elnoTorHarvestsQuality.getUsedBags() );
        elnoTorHarvestsQualityDTO.setActualQuantity( elnoTorHarvestsQuality.getActualQuantity() );
        // The stored actualBags is written first so the hook can replace it, and with a received
        // count of 0 this is the value the caller sees.
        elnoTorHarvestsQualityDTO.setActualBags( elnoTorHarvestsQuality.getActualBags() );
        elnoTorHarvestsQualityDTO.setElnoTorHarvestQualityId( elnoTorHarvestsQuality.getElnoTorHarvestQualityId() );
        elnoTorHarvestsQualityDTO.setQualityId( elnoTorHarvestsQuality.getQualityId() );
        elnoTorHarvestsQualityDTO.setElnoTorHarvest_id( elnoTorHarvestsQuality.getElnoTorHarvest_id() );
        elnoTorHarvestsQualityDTO.setClientId( elnoTorHarvestsQuality.getClientId() );
        elnoTorHarvestsQualityDTO.setTotalPrice( elnoTorHarvestsQuality.getTotalPrice() );
        elnoTorHarvestsQualityDTO.setPricePerUnit( elnoTorHarvestsQuality.getPricePerUnit() );
        elnoTorHarvestsQualityDTO.setReceivedQuantity( elnoTorHarvestsQuality.getReceivedQuantity() );
        elnoTorHarvestsQualityDTO.setStandardDeductionPercentage( elnoTorHarvestsQuality.getStandardDeductionPercentage() );
        elnoTorHarvestsQualityDTO.setBatchNumber( elnoTorHarvestsQuality.getBatchNumber() );
        elnoTorHarvestsQualityDTO.setBatchCreationDate( elnoTorHarvestsQuality.getBatchCreationDate() );

        // This call must stay after setActualBags, because if it were called earlier the copy
        // would overwrite the received count.
        calledWithSourceAndTarget(elnoTorHarvestsQuality,elnoTorHarvestsQualityDTO);

        return elnoTorHarvestsQualityDTO;
    }

    /**
     * Builds a new quality model without any hook, so a DTO whose actualBags came from the
     * received count sends that count back as the model's actualBags.
     */
    @Override
    public ElnoTorHarvestsQuality mapToModel(ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO) {
        if ( elnoTorHarvestsQualityDTO == null ) {
            return null;
        }

        ElnoTorHarvestsQuality elnoTorHarvestsQuality = new ElnoTorHarvestsQuality();

        elnoTorHarvestsQuality.setLastModifiedDate( elnoTorHarvestsQualityDTO.getLastModifiedDate() );
        // A null audit user or a null active value is skipped so the new model keeps its defaults,
        // while the two dates are copied even when null.
        if ( elnoTorHarvestsQualityDTO.getLastModifiedBy() != null ) {
            elnoTorHarvestsQuality.setLastModifiedBy( elnoTorHarvestsQualityDTO.getLastModifiedBy() );
        }
        if ( elnoTorHarvestsQualityDTO.getCreatedBy() != null ) {
            elnoTorHarvestsQuality.setCreatedBy( elnoTorHarvestsQualityDTO.getCreatedBy() );
        }
        elnoTorHarvestsQuality.setCreatedDate( elnoTorHarvestsQualityDTO.getCreatedDate() );
        if ( elnoTorHarvestsQualityDTO.getActive() != null ) {
            elnoTorHarvestsQuality.setActive( elnoTorHarvestsQualityDTO.getActive() );
        }
        // usedQuantity, actualQuantity and receivedQuantity are guarded like this, but usedBags
        // just below is not.
        if ( elnoTorHarvestsQualityDTO.getUsedQuantity() != null ) {
            elnoTorHarvestsQuality.setUsedQuantity( elnoTorHarvestsQualityDTO.getUsedQuantity() );
        }
        elnoTorHarvestsQuality.setUsedBags( elnoTorHarvestsQualityDTO.getUsedBags() );
        if ( elnoTorHarvestsQualityDTO.getActualQuantity() != null ) {
            elnoTorHarvestsQuality.setActualQuantity( elnoTorHarvestsQualityDTO.getActualQuantity() );
        }
        // Only null is skipped here, so an actualBags of 0 is copied onto the model.
        if ( elnoTorHarvestsQualityDTO.getActualBags() != null ) {
            elnoTorHarvestsQuality.setActualBags( elnoTorHarvestsQualityDTO.getActualBags() );
        }
        // The quality id, quality type id, parent harvest id and client id are copied even when
        // null.
        elnoTorHarvestsQuality.setElnoTorHarvestQualityId( elnoTorHarvestsQualityDTO.getElnoTorHarvestQualityId() );
        elnoTorHarvestsQuality.setQualityId( elnoTorHarvestsQualityDTO.getQualityId() );
        elnoTorHarvestsQuality.setElnoTorHarvest_id( elnoTorHarvestsQualityDTO.getElnoTorHarvest_id() );
        elnoTorHarvestsQuality.setClientId( elnoTorHarvestsQualityDTO.getClientId() );
        // The prices and the deduction percentage follow the same null-skip rule as the guarded
        // quantities.
        if ( elnoTorHarvestsQualityDTO.getTotalPrice() != null ) {
            elnoTorHarvestsQuality.setTotalPrice( elnoTorHarvestsQualityDTO.getTotalPrice() );
        }
        if ( elnoTorHarvestsQualityDTO.getPricePerUnit() != null ) {
            elnoTorHarvestsQuality.setPricePerUnit( elnoTorHarvestsQualityDTO.getPricePerUnit() );
        }
        if ( elnoTorHarvestsQualityDTO.getReceivedQuantity() != null ) {
            elnoTorHarvestsQuality.setReceivedQuantity( elnoTorHarvestsQualityDTO.getReceivedQuantity() );
        }
        if ( elnoTorHarvestsQualityDTO.getStandardDeductionPercentage() != null ) {
            elnoTorHarvestsQuality.setStandardDeductionPercentage( elnoTorHarvestsQualityDTO.getStandardDeductionPercentage() );
        }
        // finalQuantity, batchNumber and batchCreationDate are copied without null checks.
        elnoTorHarvestsQuality.setFinalQuantity( elnoTorHarvestsQualityDTO.getFinalQuantity() );
        elnoTorHarvestsQuality.setBatchNumber( elnoTorHarvestsQualityDTO.getBatchNumber() );
        elnoTorHarvestsQuality.setBatchCreationDate( elnoTorHarvestsQualityDTO.getBatchCreationDate() );

        return elnoTorHarvestsQuality;
    }

    /**
     * Maps each quality through the single-item mapToDTO, so the hook runs once per element; a
     * null list gives null and an empty list gives an empty list.
     */
    @Override
    public List<ElnoTorHarvestsQualityDTO> mapToDTO(List<ElnoTorHarvestsQuality> elnoTorHarvestsQuality) {
        if ( elnoTorHarvestsQuality == null ) {
            return null;
        }

        // Sized to the input, and the result keeps input order with one entry per element, which
        // is null for a null element.
        List<ElnoTorHarvestsQualityDTO> list = new ArrayList<ElnoTorHarvestsQualityDTO>( elnoTorHarvestsQuality.size() );
        for ( ElnoTorHarvestsQuality elnoTorHarvestsQuality1 : elnoTorHarvestsQuality ) {
            list.add( mapToDTO( elnoTorHarvestsQuality1 ) );
        }

        return list;
    }

    /**
     * Maps each DTO through the single-item mapToModel, with the same order, size and null rules
     * as the list mapToDTO.
     */
    @Override
    public List<ElnoTorHarvestsQuality> mapToModel(List<ElnoTorHarvestsQualityDTO> elnoTorHarvestsQualityDTO) {
        if ( elnoTorHarvestsQualityDTO == null ) {
            return null;
        }

        List<ElnoTorHarvestsQuality> list = new ArrayList<ElnoTorHarvestsQuality>( elnoTorHarvestsQualityDTO.size() );
        for ( ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO1 : elnoTorHarvestsQualityDTO ) {
            list.add( mapToModel( elnoTorHarvestsQualityDTO1 ) );
        }

        return list;
    }
}
