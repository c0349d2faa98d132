/*
 * Converts ExpenseMachine between model and DTO. Model lists go element by element through the
 * public helper expenseMachineToExpenseMachineDTO, which copies every field with no checks. DTOs
 * and DTO lists go through mapToModel, which guards only some fields against null. Each call
 * builds new objects and keeps no state.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseMachineDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseMachine;

import java.util.ArrayList;
import java.util.List;

public class IExpenseMachineDTOToModelImpl implements IExpenseMachineDTOToModel {

    @Override
    public List<ExpenseMachineDTO> mapToDTO(List<ExpenseMachine> list) {
        if ( list == null ) {
            return null;
        }

        List<ExpenseMachineDTO> list1 = new ArrayList<ExpenseMachineDTO>( list.size() );
        for ( ExpenseMachine expenseMachine : list ) {
            // The helper is not on the interface, so a single model can only be converted here by
            // passing a one-element list. Null elements map to null entries.
            list1.add( expenseMachineToExpenseMachineDTO( expenseMachine ) );
        }

        return list1;
    }

    /**
     * Returns a fresh ExpenseMachine, or null for a null DTO. A skipped field keeps its
     * constructed value.
     */
    @Override
    public ExpenseMachine mapToModel(ExpenseMachineDTO expenseMachineDTO) {
        if ( expenseMachineDTO == null ) {
            return null;
        }

        ExpenseMachine expenseMachine = new ExpenseMachine();

        // The dates are set from the DTO whatever it holds. The user fields and active are set
        // only when present.
        expenseMachine.setLastModifiedDate( expenseMachineDTO.getLastModifiedDate() );
        if ( expenseMachineDTO.getLastModifiedBy() != null ) {
            expenseMachine.setLastModifiedBy( expenseMachineDTO.getLastModifiedBy() );
        }
        if ( expenseMachineDTO.getCreatedBy() != null ) {
            expenseMachine.setCreatedBy( expenseMachineDTO.getCreatedBy() );
        }
        expenseMachine.setCreatedDate( expenseMachineDTO.getCreatedDate() );
        if ( expenseMachineDTO.getActive() != null ) {
            expenseMachine.setActive( expenseMachineDTO.getActive() );
        }
        // expenseMachineId has no guard, unlike noOfMachine just below.
        expenseMachine.setExpenseMachineId( expenseMachineDTO.getExpenseMachineId() );
        if ( expenseMachineDTO.getNoOfMachine() != null ) {
            expenseMachine.setNoOfMachine( expenseMachineDTO.getNoOfMachine() );
        }
        // totalCost, noOfHoursUsed, costPerHour and clientId are copied with no null check and no
        // arithmetic. A DTO with 4 hours at a rate of 100 keeps whatever totalCost it carries, not
        // 400.
        expenseMachine.setTotalCost( expenseMachineDTO.getTotalCost() );
        expenseMachine.setNoOfHoursUsed( expenseMachineDTO.getNoOfHoursUsed() );
        expenseMachine.setCostPerHour( expenseMachineDTO.getCostPerHour() );
        expenseMachine.setClientId( expenseMachineDTO.getClientId() );
        // machineTypeId and expence_id are copied only when the DTO has them, so a null leaves the
        // model's starting value.
        if ( expenseMachineDTO.getMachineTypeId() != null ) {
            expenseMachine.setMachineTypeId( expenseMachineDTO.getMachineTypeId() );
        }
        if ( expenseMachineDTO.getExpence_id() != null ) {
            expenseMachine.setExpence_id( expenseMachineDTO.getExpence_id() );
        }

        return expenseMachine;
    }

    @Override
    public List<ExpenseMachine> mapToModel(List<ExpenseMachineDTO> list) {
        // Same length and order as the input, and an empty input gives a new empty list.
        if ( list == null ) {
            return null;
        }

        List<ExpenseMachine> list1 = new ArrayList<ExpenseMachine>( list.size() );
        for ( ExpenseMachineDTO expenseMachineDTO : list ) {
            list1.add( mapToModel( expenseMachineDTO ) );
        }

        return list1;
    }

    /**
     * Single-object model-to-DTO copy used by mapToDTO. It checks only the model itself for null
     * and copies each field as the getter returns it.
     */
    public ExpenseMachineDTO expenseMachineToExpenseMachineDTO(ExpenseMachine expenseMachine) {
        if ( expenseMachine == null ) {
            return null;
        }

        ExpenseMachineDTO expenseMachineDTO = new ExpenseMachineDTO();

        expenseMachineDTO.setLastModifiedDate( expenseMachine.getLastModifiedDate() );
        expenseMachineDTO.setLastModifiedBy( expenseMachine.getLastModifiedBy() );
        expenseMachineDTO.setCreatedBy( expenseMachine.getCreatedBy() );
        expenseMachineDTO.setCreatedDate( expenseMachine.getCreatedDate() );
        // active is read through isActive here, while mapToModel reads the DTO side through
        // getActive.
        expenseMachineDTO.setActive( expenseMachine.isActive() );
        expenseMachineDTO.setExpenseMachineId( expenseMachine.getExpenseMachineId() );
        expenseMachineDTO.setNoOfMachine( expenseMachine.getNoOfMachine() );
        expenseMachineDTO.setTotalCost( expenseMachine.getTotalCost() );
        expenseMachineDTO.setNoOfHoursUsed( expenseMachine.getNoOfHoursUsed() );
        expenseMachineDTO.setCostPerHour( expenseMachine.getCostPerHour() );
        expenseMachineDTO.setClientId( expenseMachine.getClientId() );
        expenseMachineDTO.setExpence_id( expenseMachine.getExpence_id() );
        expenseMachineDTO.setMachineTypeId( expenseMachine.getMachineTypeId() );

        return expenseMachineDTO;
    }
}
