/*
 * Converts ExpenseMaterial between model and DTO. Model lists pass each element to the public
 * helper expenseMaterialToExpenseMaterialDTO, which copies every field. DTOs and DTO lists pass
 * through mapToModel, where most fields are copied only when non-null. Each call builds new
 * objects and shares no state.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseMaterialDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseMaterial;

import java.util.ArrayList;
import java.util.List;

public class IExpenseMaterialDTOToModelImpl implements IExpenseMaterialDTOToModel {

    @Override
    public List<ExpenseMaterialDTO> mapToDTO(List<ExpenseMaterial> list) {
        if ( list == null ) {
            return null;
        }

        List<ExpenseMaterialDTO> list1 = new ArrayList<ExpenseMaterialDTO>( list.size() );
        for ( ExpenseMaterial expenseMaterial : list ) {
            // The helper is not part of the interface. Null elements become null entries, so the
            // result keeps the input's positions.
            list1.add( expenseMaterialToExpenseMaterialDTO( expenseMaterial ) );
        }

        return list1;
    }

    /**
     * Returns a new ExpenseMaterial, or null for a null DTO. A guarded field that is null in the
     * DTO stays at its constructed value.
     */
    @Override
    public ExpenseMaterial mapToModel(ExpenseMaterialDTO expenseMaterialDTO) {
        if ( expenseMaterialDTO == null ) {
            return null;
        }

        ExpenseMaterial expenseMaterial = new ExpenseMaterial();

        // Only the dates, expenseMaterialId and clientId are set whatever the DTO holds. The rest
        // are copied only when present.
        expenseMaterial.setLastModifiedDate( expenseMaterialDTO.getLastModifiedDate() );
        if ( expenseMaterialDTO.getLastModifiedBy() != null ) {
            expenseMaterial.setLastModifiedBy( expenseMaterialDTO.getLastModifiedBy() );
        }
        if ( expenseMaterialDTO.getCreatedBy() != null ) {
            expenseMaterial.setCreatedBy( expenseMaterialDTO.getCreatedBy() );
        }
        expenseMaterial.setCreatedDate( expenseMaterialDTO.getCreatedDate() );
        if ( expenseMaterialDTO.getActive() != null ) {
            expenseMaterial.setActive( expenseMaterialDTO.getActive() );
        }
        expenseMaterial.setExpenseMaterialId( expenseMaterialDTO.getExpenseMaterialId() );
        // totalCost is copied, not derived from cost and quantity. A DTO with quantity 5 and cost
        // 20 but totalCost null gives a model with its starting totalCost, not 100.
        if ( expenseMaterialDTO.getTotalCost() != null ) {
            expenseMaterial.setTotalCost( expenseMaterialDTO.getTotalCost() );
        }
        if ( expenseMaterialDTO.getCost() != null ) {
            expenseMaterial.setCost( expenseMaterialDTO.getCost() );
        }
        if ( expenseMaterialDTO.getMaterialTypeId() != null ) {
            expenseMaterial.setMaterialTypeId( expenseMaterialDTO.getMaterialTypeId() );
        }
        if ( expenseMaterialDTO.getQuantity() != null ) {
            expenseMaterial.setQuantity( expenseMaterialDTO.getQuantity() );
        }
        // expence_id is guarded like the other reference ids, so a DTO without it leaves the
        // model's starting value.
        if ( expenseMaterialDTO.getExpence_id() != null ) {
            expenseMaterial.setExpence_id( expenseMaterialDTO.getExpence_id() );
        }
        expenseMaterial.setClientId( expenseMaterialDTO.getClientId() );

        return expenseMaterial;
    }

    @Override
    public List<ExpenseMaterial> mapToModel(List<ExpenseMaterialDTO> list) {
        if ( list == null ) {
            return null;
        }

        // Presized to the input. The output matches the input's order, and an empty input gives a
        // new empty list.
        List<ExpenseMaterial> list1 = new ArrayList<ExpenseMaterial>( list.size() );
        for ( ExpenseMaterialDTO expenseMaterialDTO : list ) {
            list1.add( mapToModel( expenseMaterialDTO ) );
        }

        return list1;
    }

    /**
     * Single-object model-to-DTO copy used by mapToDTO. Every field passes across with no null
     * checks.
     */
    public ExpenseMaterialDTO expenseMaterialToExpenseMaterialDTO(ExpenseMaterial expenseMaterial) {
        if ( expenseMaterial == null ) {
            return null;
        }

        ExpenseMaterialDTO expenseMaterialDTO = new ExpenseMaterialDTO();

        expenseMaterialDTO.setLastModifiedDate( expenseMaterial.getLastModifiedDate() );
        expenseMaterialDTO.setLastModifiedBy( expenseMaterial.getLastModifiedBy() );
        expenseMaterialDTO.setCreatedBy( expenseMaterial.getCreatedBy() );
        expenseMaterialDTO.setCreatedDate( expenseMaterial.getCreatedDate() );
        expenseMaterialDTO.setActive( expenseMaterial.isActive() );
        expenseMaterialDTO.setExpenseMaterialId( expenseMaterial.getExpenseMaterialId() );
        expenseMaterialDTO.setQuantity( expenseMaterial.getQuantity() );
        expenseMaterialDTO.setTotalCost( expenseMaterial.getTotalCost() );
        expenseMaterialDTO.setCost( expenseMaterial.getCost() );
        expenseMaterialDTO.setMaterialTypeId( expenseMaterial.getMaterialTypeId() );
        expenseMaterialDTO.setExpence_id( expenseMaterial.getExpence_id() );
        expenseMaterialDTO.setClientId( expenseMaterial.getClientId() );

        return expenseMaterialDTO;
    }
}
