/*
 * Builds ExpenseTypeMaster models from DTOs. The list method maps each element through the
 * single-object method, and most fields are copied only when the DTO holds a value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ExpenseTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.ExpenseTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class IExpenseTypeMasterDTOToModelImpl implements IExpenseTypeMasterDTOToModel {

    /**
     * Returns a new model, or null for a null DTO, which lets list elements that are null map to
     * null.
     */
    @Override
    public ExpenseTypeMaster mapToModel(ExpenseTypeMasterDTO expenseTypeDTO) {
        if ( expenseTypeDTO == null ) {
            return null;
        }

        ExpenseTypeMaster expenseTypeMaster = new ExpenseTypeMaster();

        // The dates and expenceType are set whatever the DTO holds. The ids, users and active are
        // set only when present.
        expenseTypeMaster.setLastModifiedDate( expenseTypeDTO.getLastModifiedDate() );
        if ( expenseTypeDTO.getLastModifiedBy() != null ) {
            expenseTypeMaster.setLastModifiedBy( expenseTypeDTO.getLastModifiedBy() );
        }
        if ( expenseTypeDTO.getCreatedBy() != null ) {
            expenseTypeMaster.setCreatedBy( expenseTypeDTO.getCreatedBy() );
        }
        expenseTypeMaster.setCreatedDate( expenseTypeDTO.getCreatedDate() );
        if ( expenseTypeDTO.getActive() != null ) {
            expenseTypeMaster.setActive( expenseTypeDTO.getActive() );
        }
        if ( expenseTypeDTO.getExpenceTypeId() != null ) {
            expenseTypeMaster.setExpenceTypeId( expenseTypeDTO.getExpenceTypeId() );
        }
        expenseTypeMaster.setExpenceType( expenseTypeDTO.getExpenceType() );
        // Example: a DTO with expenseParentTypeId null gives a model whose parent id is its
        // constructed value, not null.
        if ( expenseTypeDTO.getExpenseParentTypeId() != null ) {
            expenseTypeMaster.setExpenseParentTypeId( expenseTypeDTO.getExpenseParentTypeId() );
        }

        return expenseTypeMaster;
    }

    /**
     * Output keeps the input's length and order. A null input gives null, and an empty input gives
     * a new empty list.
     */
    @Override
    public List<ExpenseTypeMaster> mapToModel(List<ExpenseTypeMasterDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<ExpenseTypeMaster> list1 = new ArrayList<ExpenseTypeMaster>( list.size() );
        for ( ExpenseTypeMasterDTO expenseTypeMasterDTO : list ) {
            list1.add( mapToModel( expenseTypeMasterDTO ) );
        }

        return list1;
    }
}
