/*
 * Turns ElnoTorHarvestPlanDTO objects into ElnoTorHarvestPlan models and turns an
 * ElnoTorHarvestSchedule model into its DTO. The plan conversion skips most properties whose DTO
 * value is null. The schedule conversion copies every property unconditionally. The list method
 * loops over the single-plan method, so its guards apply per element. The class keeps no fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestPlanDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestPlan;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;

import java.util.ArrayList;
import java.util.List;

public class IElnoTorHarvestPlanDTOToModelImpl implements IElnoTorHarvestPlanDTOToModel {
    @Override
    public ElnoTorHarvestPlan mapToModel(ElnoTorHarvestPlanDTO DTO) {
        // A null DTO yields a null plan.
        if ( DTO == null ) {
            return null;
        }

        ElnoTorHarvestPlan elnoTorHarvestPlan = new ElnoTorHarvestPlan();

        // Only lastModifiedDate, createdDate and planName are copied unguarded. Every other
        // property is set only when the DTO value is not null.
        elnoTorHarvestPlan.setLastModifiedDate( DTO.getLastModifiedDate() );
        if ( DTO.getLastModifiedBy() != null ) {
            elnoTorHarvestPlan.setLastModifiedBy( DTO.getLastModifiedBy() );
        }
        if ( DTO.getCreatedBy() != null ) {
            elnoTorHarvestPlan.setCreatedBy( DTO.getCreatedBy() );
        }
        elnoTorHarvestPlan.setCreatedDate( DTO.getCreatedDate() );
        if ( DTO.getActive() != null ) {
            elnoTorHarvestPlan.setActive( DTO.getActive() );
        }
        // Example: a DTO with crop_id null and noOfDays set gives a plan where setCrop_id is never
        // called but setNoOfDays is.
        if ( DTO.getCrop_id() != null ) {
            elnoTorHarvestPlan.setCrop_id( DTO.getCrop_id() );
        }
        elnoTorHarvestPlan.setPlanName( DTO.getPlanName() );
        if ( DTO.getExpectedQuantityPerAcre() != null ) {
            elnoTorHarvestPlan.setExpectedQuantityPerAcre( DTO.getExpectedQuantityPerAcre() );
        }
        if ( DTO.getNoOfDays() != null ) {
            elnoTorHarvestPlan.setNoOfDays( DTO.getNoOfDays() );
        }
        if ( DTO.getUser_id() != null ) {
            elnoTorHarvestPlan.setUser_id( DTO.getUser_id() );
        }
        // PlanId is guarded too, so a DTO without a planId leaves the new plan's id as its
        // constructor set it.
        if ( DTO.getPlanId() != null ) {
            elnoTorHarvestPlan.setPlanId( DTO.getPlanId() );
        }

        return elnoTorHarvestPlan;
    }

    @Override
    public List<ElnoTorHarvestPlan> mapToModel(List<ElnoTorHarvestPlanDTO> DTOs) {
        // A null list maps to null. Otherwise the output keeps input order and size, and a null
        // element becomes a null entry.
        if ( DTOs == null ) {
            return null;
        }

        List<ElnoTorHarvestPlan> list = new ArrayList<ElnoTorHarvestPlan>( DTOs.size() );
        for ( ElnoTorHarvestPlanDTO elnoTorHarvestPlanDTO : DTOs ) {
            list.add( mapToModel( elnoTorHarvestPlanDTO ) );
        }

        return list;
    }

    @Override
    public ElnoTorHarvestScheduleDTO mapToDTO(ElnoTorHarvestSchedule model) {
        // A null schedule yields a null DTO.
        if ( model == null ) {
            return null;
        }

        ElnoTorHarvestScheduleDTO elnoTorHarvestScheduleDTO = new ElnoTorHarvestScheduleDTO();

        // Every schedule property is copied without a null check, so nulls pass through unchanged.
        elnoTorHarvestScheduleDTO.setLastModifiedDate( model.getLastModifiedDate() );
        elnoTorHarvestScheduleDTO.setLastModifiedBy( model.getLastModifiedBy() );
        elnoTorHarvestScheduleDTO.setCreatedBy( model.getCreatedBy() );
        elnoTorHarvestScheduleDTO.setCreatedDate( model.getCreatedDate() );
        elnoTorHarvestScheduleDTO.setActive( model.isActive() );
        elnoTorHarvestScheduleDTO.setElnoTorHarvestScheduleId( model.getElnoTorHarvestScheduleId() );
        // ElnoTorId and ElnoTor_id are copied as two separate properties, each set independently.
        elnoTorHarvestScheduleDTO.setElnoTorId( model.getElnoTorId() );
        elnoTorHarvestScheduleDTO.setElnoTor_id( model.getElnoTor_id() );
        elnoTorHarvestScheduleDTO.setHarvestorUserId( model.getHarvestorUserId() );
        elnoTorHarvestScheduleDTO.setVehicleId( model.getVehicleId() );
        elnoTorHarvestScheduleDTO.setScheduleDate( model.getScheduleDate() );
        elnoTorHarvestScheduleDTO.setSkuTypeId( model.getSkuTypeId() );
        elnoTorHarvestScheduleDTO.setNoOfSkus( model.getNoOfSkus() );
        elnoTorHarvestScheduleDTO.setNoOfLabourers( model.getNoOfLabourers() );
        elnoTorHarvestScheduleDTO.setGatePassNo( model.getGatePassNo() );
        elnoTorHarvestScheduleDTO.setDeletedReason( model.getDeletedReason() );
        elnoTorHarvestScheduleDTO.setExpectedQuantity( model.getExpectedQuantity() );
        elnoTorHarvestScheduleDTO.setClientId( model.getClientId() );
        // The model's isSynced value feeds setSynced on the DTO.
        elnoTorHarvestScheduleDTO.setSynced( model.isSynced() );
        elnoTorHarvestScheduleDTO.setHarvestDate( model.getHarvestDate() );
        elnoTorHarvestScheduleDTO.setDeliveryDate( model.getDeliveryDate() );
        elnoTorHarvestScheduleDTO.setTripNumber( model.getTripNumber() );
        elnoTorHarvestScheduleDTO.setBatchNumber( model.getBatchNumber() );
        elnoTorHarvestScheduleDTO.setBatchCreationDate( model.getBatchCreationDate() );
        // The reference id, reference table id and schedule name are the last properties copied,
        // after the batch fields.
        elnoTorHarvestScheduleDTO.setReferenceId( model.getReferenceId() );
        elnoTorHarvestScheduleDTO.setReferenceTableId( model.getReferenceTableId() );
        elnoTorHarvestScheduleDTO.setHarvestScheduleName( model.getHarvestScheduleName() );

        return elnoTorHarvestScheduleDTO;
    }
}
