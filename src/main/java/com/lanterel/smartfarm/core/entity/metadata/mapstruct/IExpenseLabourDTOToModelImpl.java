/*
 * Converts ExpenseLabour between model and DTO. Model lists go element by element through the
 * public helper expenseLabourToExpenseLabourDTO, which copies every field. DTOs and DTO lists go
 * through mapToModel, which skips most fields when the DTO holds null. Every call builds fresh
 * objects, and the class has no fields.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseLabourDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseLabour;

import java.util.ArrayList;
import java.util.List;

public class IExpenseLabourDTOToModelImpl implements IExpenseLabourDTOToModel {

    @Override
    public List<ExpenseLabourDTO> mapToDTO(List<ExpenseLabour> list) {
        if ( list == null ) {
            return null;
        }

        List<ExpenseLabourDTO> list1 = new ArrayList<ExpenseLabourDTO>( list.size() );
        for ( ExpenseLabour expenseLabour : list ) {
            // The helper is not declared on the interface. Code holding only
            // IExpenseLabourDTOToModel can convert a single model only by wrapping it in a list.
            list1.add( expenseLabourToExpenseLabourDTO( expenseLabour ) );
        }

        return list1;
    }

    /**
     * Returns a new ExpenseLabour, or null for a null DTO. A field skipped below keeps the value
     * the constructor gives it.
     */
    @Override
    public ExpenseLabour mapToModel(ExpenseLabourDTO expenseLabourDTO) {
        if ( expenseLabourDTO == null ) {
            return null;
        }

        ExpenseLabour expenseLabour = new ExpenseLabour();

        // Only the two dates, expenselabourId and clientId are set whatever the DTO holds. Every
        // other field below is copied only when the DTO has a value.
        expenseLabour.setLastModifiedDate( expenseLabourDTO.getLastModifiedDate() );
        if ( expenseLabourDTO.getLastModifiedBy() != null ) {
            expenseLabour.setLastModifiedBy( expenseLabourDTO.getLastModifiedBy() );
        }
        if ( expenseLabourDTO.getCreatedBy() != null ) {
            expenseLabour.setCreatedBy( expenseLabourDTO.getCreatedBy() );
        }
        expenseLabour.setCreatedDate( expenseLabourDTO.getCreatedDate() );
        if ( expenseLabourDTO.getActive() != null ) {
            expenseLabour.setActive( expenseLabourDTO.getActive() );
        }
        if ( expenseLabourDTO.getExpenceId() != null ) {
            expenseLabour.setExpenceId( expenseLabourDTO.getExpenceId() );
        }
        if ( expenseLabourDTO.getNoOfLabours() != null ) {
            expenseLabour.setNoOfLabours( expenseLabourDTO.getNoOfLabours() );
        }
        // totalCost is copied, not computed from noOfLabours, hoursPerDay and costperHour. For
        // example, a DTO with 3 labourers, 8 hours and a rate of 50 but totalCost null gives a
        // model with its starting totalCost, not 1200.
        if ( expenseLabourDTO.getTotalCost() != null ) {
            expenseLabour.setTotalCost( expenseLabourDTO.getTotalCost() );
        }
        if ( expenseLabourDTO.getHoursPerDay() != null ) {
            expenseLabour.setHoursPerDay( expenseLabourDTO.getHoursPerDay() );
        }
        expenseLabour.setExpenselabourId( expenseLabourDTO.getExpenselabourId() );
        if ( expenseLabourDTO.getCostperHour() != null ) {
            expenseLabour.setCostperHour( expenseLabourDTO.getCostperHour() );
        }
        expenseLabour.setClientId( expenseLabourDTO.getClientId() );
        if ( expenseLabourDTO.getLabourTypeId() != null ) {
            expenseLabour.setLabourTypeId( expenseLabourDTO.getLabourTypeId() );
        }
        // expenceId and expence_id are separate fields with separate guards, and setting one never
        // sets the other.
        if ( expenseLabourDTO.getExpence_id() != null ) {
            expenseLabour.setExpence_id( expenseLabourDTO.getExpence_id() );
        }

        return expenseLabour;
    }

    @Override
    public List<ExpenseLabour> mapToModel(List<ExpenseLabourDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input. Null elements come out as null entries at the same positions.
        List<ExpenseLabour> list1 = new ArrayList<ExpenseLabour>( list.size() );
        for ( ExpenseLabourDTO expenseLabourDTO : list ) {
            list1.add( mapToModel( expenseLabourDTO ) );
        }

        return list1;
    }

    /**
     * Copies every field with no null checks, so the DTO mirrors the model's getters exactly.
     */
    public ExpenseLabourDTO expenseLabourToExpenseLabourDTO(ExpenseLabour expenseLabour) {
        if ( expenseLabour == null ) {
            return null;
        }

        ExpenseLabourDTO expenseLabourDTO = new ExpenseLabourDTO();

        expenseLabourDTO.setLastModifiedDate( expenseLabour.getLastModifiedDate() );
        expenseLabourDTO.setLastModifiedBy( expenseLabour.getLastModifiedBy() );
        expenseLabourDTO.setCreatedBy( expenseLabour.getCreatedBy() );
        expenseLabourDTO.setCreatedDate( expenseLabour.getCreatedDate() );
        expenseLabourDTO.setActive( expenseLabour.isActive() );
        expenseLabourDTO.setExpenceId( expenseLabour.getExpenceId() );
        expenseLabourDTO.setExpenselabourId( expenseLabour.getExpenselabourId() );
        expenseLabourDTO.setNoOfLabours( expenseLabour.getNoOfLabours() );
        expenseLabourDTO.setTotalCost( expenseLabour.getTotalCost() );
        expenseLabourDTO.setHoursPerDay( expenseLabour.getHoursPerDay() );
        expenseLabourDTO.setCostperHour( expenseLabour.getCostperHour() );
        expenseLabourDTO.setClientId( expenseLabour.getClientId() );
        expenseLabourDTO.setLabourTypeId( expenseLabour.getLabourTypeId() );
        expenseLabourDTO.setExpence_id( expenseLabour.getExpence_id() );

        return expenseLabourDTO;
    }
}
