/*
 * Every call copies its source into a new target object field by field using paired getters and
 * setters, with no conversion between differently named fields. A null source returns null at both
 * the single-object and list level. The list methods only loop and delegate to the single-item
 * methods, keeping order and size. As a result, the per-object behaviour, such as the hook call
 * and the null checks, applies to each element separately.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts between ElnoTorHarvestSchedule models and their DTOs field by field. Only the
 * model-to-DTO direction calls calledWithSourceAndTarget, and only DTO-to-model leaves model
 * fields alone when some DTO values are null.
 */
public class ElnoTorHarvestScheduleMapperImpl extends ElnoTorHarvestScheduleMapper {
    @Override
    public ElnoTorHarvestScheduleDTO mapToDTO(ElnoTorHarvestSchedule elnoTorHarvestSchedule) {
        // This null check comes before any copying, so calledWithSourceAndTarget is only reached
        // with a non-null model and a new DTO.
        if ( elnoTorHarvestSchedule == null ) {
            return null;
        }

        ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO = new ElnoTorHarvestScheduleDTO();

        elnoTorHarvestScheduleDTO.setLastModifiedDate( elnoTorHarvestSchedule.getLastModifiedDate() );
        elnoTorHarvestScheduleDTO.setLastModifiedBy( elnoTorHarvestSchedule.getLastModifiedBy() );
        elnoTorHarvestScheduleDTO.setCreatedBy( elnoTorHarvestSchedule.getCreatedBy() );
        elnoTorHarvestScheduleDTO.setCreatedDate( elnoTorHarvestSchedule.getCreatedDate() );
        elnoTorHarvestScheduleDTO.setActive( elnoTorHarvestSchedule.isActive() );
        elnoTorHarvestScheduleDTO.setElnoTorHarvestScheduleId( elnoTorHarvestSchedule.getElnoTorHarvestScheduleId() );
        elnoTorHarvestScheduleDTO.setElnoTorId( elnoTorHarvestSchedule.getElnoTorId() );
        elnoTorHarvestScheduleDTO.setElnoTor_id( elnoTorHarvestSchedule.getElnoTor_id() );
        elnoTorHarvestScheduleDTO.setHarvestorUserId( elnoTorHarvestSchedule.getHarvestorUserId() );
        elnoTorHarvestScheduleDTO.setVehicleId( elnoTorHarvestSchedule.getVehicleId() );
        elnoTorHarvestScheduleDTO.setScheduleDate( elnoTorHarvestSchedule.getScheduleDate() );
        elnoTorHarvestScheduleDTO.setSkuTypeId( elnoTorHarvestSchedule.getSkuTypeId() );
        elnoTorHarvestScheduleDTO.setNoOfSkus( elnoTorHarvestSchedule.getNoOfSkus() );
        elnoTorHarvestScheduleDTO.setNoOfLabourers( elnoTorHarvestSchedule.getNoOfLabourers() );
        elnoTorHarvestScheduleDTO.setGatePassNo( elnoTorHarvestSchedule.getGatePassNo() );
        elnoTorHarvestScheduleDTO.setDeletedReason( elnoTorHarvestSchedule.getDeletedReason() );
        elnoTorHarvestScheduleDTO.setExpectedQuantity( elnoTorHarvestSchedule.getExpectedQuantity() );
        elnoTorHarvestScheduleDTO.setClientId( elnoTorHarvestSchedule.getClientId() );
        elnoTorHarvestScheduleDTO.setSynced( elnoTorHarvestSchedule.isSynced() );
        elnoTorHarvestScheduleDTO.setHarvestDate( elnoTorHarvestSchedule.getHarvestDate() );
        elnoTorHarvestScheduleDTO.setDeliveryDate( elnoTorHarvestSchedule.getDeliveryDate() );
        elnoTorHarvestScheduleDTO.setTripNumber( elnoTorHarvestSchedule.getTripNumber() );
        elnoTorHarvestScheduleDTO.setBatchNumber( elnoTorHarvestSchedule.getBatchNumber() );
        elnoTorHarvestScheduleDTO.setBatchCreationDate( elnoTorHarvestSchedule.getBatchCreationDate() );
        elnoTorHarvestScheduleDTO.setReferenceId( elnoTorHarvestSchedule.getReferenceId() );
        elnoTorHarvestScheduleDTO.setReferenceTableId( elnoTorHarvestSchedule.getReferenceTableId() );
        elnoTorHarvestScheduleDTO.setHarvestScheduleName( elnoTorHarvestSchedule.getHarvestScheduleName() );

        // Placed after the last field copy, so the hook works on a DTO that already holds every
        // copied value, and whatever it assigns wins over those copies. Calling it before the
        // copies would let them overwrite its result.
        calledWithSourceAndTarget(elnoTorHarvestSchedule, elnoTorHarvestScheduleDTO);

        return elnoTorHarvestScheduleDTO;
    }

    /**
     * Every model field starts from what a new model holds. Guarded fields keep that value when
     * the DTO has null, while unguarded ones, such as both ids, vehicleId, the dates,
     * expectedQuantity, clientId and harvestScheduleName, take the DTO value as is. No hook is
     * called here, so elnoTorId is exactly what the DTO holds.
     */
    @Override
    public ElnoTorHarvestSchedule mapToModel(ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO) {
        if ( elnoTorHarvestScheduleDTO == null ) {
            return null;
        }

        ElnoTorHarvestSchedule elnoTorHarvestSchedule = new ElnoTorHarvestSchedule();

        elnoTorHarvestSchedule.setLastModifiedDate( elnoTorHarvestScheduleDTO.getLastModifiedDate() );
        // Example: a DTO whose createdBy is null but whose lastModifiedBy is set copies
        // lastModifiedBy only, and createdBy keeps the new model's initial value.
        if ( elnoTorHarvestScheduleDTO.getLastModifiedBy() != null ) {
            elnoTorHarvestSchedule.setLastModifiedBy( elnoTorHarvestScheduleDTO.getLastModifiedBy() );
        }
        if ( elnoTorHarvestScheduleDTO.getCreatedBy() != null ) {
            elnoTorHarvestSchedule.setCreatedBy( elnoTorHarvestScheduleDTO.getCreatedBy() );
        }
        elnoTorHarvestSchedule.setCreatedDate( elnoTorHarvestScheduleDTO.getCreatedDate() );
        // active is read from the DTO with getActive but from the model with isActive in mapToDTO.
        // A null active is skipped, not passed to setActive, and synced below follows the same
        // rule.
        if ( elnoTorHarvestScheduleDTO.getActive() != null ) {
            elnoTorHarvestSchedule.setActive( elnoTorHarvestScheduleDTO.getActive() );
        }
        elnoTorHarvestSchedule.setElnoTorHarvestScheduleId( elnoTorHarvestScheduleDTO.getElnoTorHarvestScheduleId() );
        elnoTorHarvestSchedule.setElnoTorId( elnoTorHarvestScheduleDTO.getElnoTorId() );
        // elnoTor_id and elnoTorId are distinct fields. elnoTorId is copied unchecked above, while
        // elnoTor_id is set only when the DTO's value is non-null.
        if ( elnoTorHarvestScheduleDTO.getElnoTor_id() != null ) {
            elnoTorHarvestSchedule.setElnoTor_id( elnoTorHarvestScheduleDTO.getElnoTor_id() );
        }
        if ( elnoTorHarvestScheduleDTO.getHarvestorUserId() != null ) {
            elnoTorHarvestSchedule.setHarvestorUserId( elnoTorHarvestScheduleDTO.getHarvestorUserId() );
        }
        elnoTorHarvestSchedule.setVehicleId( elnoTorHarvestScheduleDTO.getVehicleId() );
        elnoTorHarvestSchedule.setScheduleDate( elnoTorHarvestScheduleDTO.getScheduleDate() );
        // skuTypeId, noOfSkus, noOfLabourers, gatePassNo and deletedReason are each checked on
        // their own, so a DTO with only some of them set fills just those fields.
        if ( elnoTorHarvestScheduleDTO.getSkuTypeId() != null ) {
            elnoTorHarvestSchedule.setSkuTypeId( elnoTorHarvestScheduleDTO.getSkuTypeId() );
        }
        if ( elnoTorHarvestScheduleDTO.getNoOfSkus() != null ) {
            elnoTorHarvestSchedule.setNoOfSkus( elnoTorHarvestScheduleDTO.getNoOfSkus() );
        }
        if ( elnoTorHarvestScheduleDTO.getNoOfLabourers() != null ) {
            elnoTorHarvestSchedule.setNoOfLabourers( elnoTorHarvestScheduleDTO.getNoOfLabourers() );
        }
        if ( elnoTorHarvestScheduleDTO.getGatePassNo() != null ) {
            elnoTorHarvestSchedule.setGatePassNo( elnoTorHarvestScheduleDTO.getGatePassNo() );
        }
        if ( elnoTorHarvestScheduleDTO.getDeletedReason() != null ) {
            elnoTorHarvestSchedule.setDeletedReason( elnoTorHarvestScheduleDTO.getDeletedReason() );
        }
        // Copied without a null check, so a null from the DTO reaches the model's setter.
        elnoTorHarvestSchedule.setExpectedQuantity( elnoTorHarvestScheduleDTO.getExpectedQuantity() );
        elnoTorHarvestSchedule.setClientId( elnoTorHarvestScheduleDTO.getClientId() );
        if ( elnoTorHarvestScheduleDTO.getSynced() != null ) {
            elnoTorHarvestSchedule.setSynced( elnoTorHarvestScheduleDTO.getSynced() );
        }
        elnoTorHarvestSchedule.setHarvestDate( elnoTorHarvestScheduleDTO.getHarvestDate() );
        elnoTorHarvestSchedule.setDeliveryDate( elnoTorHarvestScheduleDTO.getDeliveryDate() );
        elnoTorHarvestSchedule.setTripNumber( elnoTorHarvestScheduleDTO.getTripNumber() );
        elnoTorHarvestSchedule.setBatchNumber( elnoTorHarvestScheduleDTO.getBatchNumber() );
        elnoTorHarvestSchedule.setBatchCreationDate( elnoTorHarvestScheduleDTO.getBatchCreationDate() );
        // referenceId and referenceTableId are guarded separately, so one may be set while the
        // other keeps its initial value.
        if ( elnoTorHarvestScheduleDTO.getReferenceId() != null ) {
            elnoTorHarvestSchedule.setReferenceId( elnoTorHarvestScheduleDTO.getReferenceId() );
        }
        if ( elnoTorHarvestScheduleDTO.getReferenceTableId() != null ) {
            elnoTorHarvestSchedule.setReferenceTableId( elnoTorHarvestScheduleDTO.getReferenceTableId() );
        }
        elnoTorHarvestSchedule.setHarvestScheduleName( elnoTorHarvestScheduleDTO.getHarvestScheduleName() );

        return elnoTorHarvestSchedule;
    }

    /**
     * A null list returns null, and an empty list returns a new empty list. Each element goes
     * through the single-item mapToDTO, so the hook runs once for each non-null element, and a
     * null element maps to a null entry. For example, [x, null] gives [dtoX, null].
     */
    @Override
    public List<ElnoTorHarvestScheduleDTO> mapToDTO(List<ElnoTorHarvestSchedule> elnoTorHarvestSchedule) {
        if ( elnoTorHarvestSchedule == null ) {
            return null;
        }

        // Sized to the input because the loop adds exactly one entry for each element.
        List<ElnoTorHarvestScheduleDTO> list = new ArrayList<ElnoTorHarvestScheduleDTO>( elnoTorHarvestSchedule.size() );
        for ( ElnoTorHarvestSchedule elnoTorHarvestSchedule1 : elnoTorHarvestSchedule ) {
            list.add( mapToDTO( elnoTorHarvestSchedule1 ) );
        }

        return list;
    }

    /**
     * A null list returns null. Each DTO goes through the single-item mapToModel in order, so the
     * null-skipping rules apply to each element, and a null DTO maps to a null entry at the same
     * index.
     */
    @Override
    public List<ElnoTorHarvestSchedule> mapToModel(List<ElnoTorHarvestScheduleDTO> elnoTorHarvestScheduleDTO) {
        if ( elnoTorHarvestScheduleDTO == null ) {
            return null;
        }

        List<ElnoTorHarvestSchedule> list = new ArrayList<ElnoTorHarvestSchedule>( elnoTorHarvestScheduleDTO.size() );
        for ( ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO1 : elnoTorHarvestScheduleDTO ) {
            list.add( mapToModel( elnoTorHarvestScheduleDTO1 ) );
        }

        return list;
    }
}
