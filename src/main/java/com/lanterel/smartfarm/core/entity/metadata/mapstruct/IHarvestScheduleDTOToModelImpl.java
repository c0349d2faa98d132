/*
 * Builds HarvestSchedule models from HarvestScheduleDTO objects, one at a time or as a list whose
 * method delegates each element in order. Only the audit users and active are null-checked; plan,
 * crop and quantity fields are copied as they are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.HarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;

import java.util.ArrayList;
import java.util.List;

public class IHarvestScheduleDTOToModelImpl implements IHarvestScheduleDTOToModel {

    /**
     * A null DTO yields null. A DTO with a null expectedHarvestQuantity hands null to that setter,
     * while a null active is skipped.
     */
    @Override
    public HarvestSchedule mapToModel(HarvestScheduleDTO dto) {
        if ( dto == null ) {
            return null;
        }

        HarvestSchedule harvestSchedule = new HarvestSchedule();

        harvestSchedule.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            harvestSchedule.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            harvestSchedule.setCreatedBy( dto.getCreatedBy() );
        }
        harvestSchedule.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            harvestSchedule.setActive( dto.getActive() );
        }
        harvestSchedule.setPlanName( dto.getPlanName() );
        harvestSchedule.setPlanId( dto.getPlanId() );
        harvestSchedule.setCropTypeId( dto.getCropTypeId() );
        harvestSchedule.setHarvestScheduleId( dto.getHarvestScheduleId() );
        harvestSchedule.setExpectedHarvestQuantity( dto.getExpectedHarvestQuantity() );
        harvestSchedule.setHarvestScheduleName( dto.getHarvestScheduleName() );
        harvestSchedule.setExpectedDeliveryInDays( dto.getExpectedDeliveryInDays() );
        harvestSchedule.setExpectedQuantityPerAcre( dto.getExpectedQuantityPerAcre() );

        return harvestSchedule;
    }

    /**
     * A null list returns null. Every element, including null ones, is mapped, so the result has
     * the same size and order as the input.
     */
    @Override
    public List<HarvestSchedule> mapToModel(List<HarvestScheduleDTO> dtos) {
        if ( dtos == null ) {
            return null;
        }

        List<HarvestSchedule> list = new ArrayList<HarvestSchedule>( dtos.size() );
        for ( HarvestScheduleDTO harvestScheduleDTO : dtos ) {
            list.add( mapToModel( harvestScheduleDTO ) );
        }

        return list;
    }
}
