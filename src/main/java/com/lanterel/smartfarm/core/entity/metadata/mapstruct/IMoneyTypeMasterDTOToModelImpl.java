/*
 * Creates a MoneyTypeMaster from each MoneyTypeMasterDTO, carrying audit fields plus type id and
 * name; the list overload loops over the single-object method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.MoneyTypeMasterDTO;
import com.lanterel.smartfarm.core.entity.models.MoneyTypeMaster;

import java.util.ArrayList;
import java.util.List;

public class IMoneyTypeMasterDTOToModelImpl implements IMoneyTypeMasterDTOToModel {

    @Override
    public MoneyTypeMaster mapToModel(MoneyTypeMasterDTO dto) {
        // Null input returns null; the list overload follows the same rule.
        if ( dto == null ) {
            return null;
        }

        MoneyTypeMaster moneyTypeMaster = new MoneyTypeMaster();

        moneyTypeMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            moneyTypeMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            moneyTypeMaster.setCreatedBy( dto.getCreatedBy() );
        }
        moneyTypeMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            moneyTypeMaster.setActive( dto.getActive() );
        }
        // The id is copied only when present, so a DTO without one leaves the model's constructed
        // id, whereas moneyTypeName is assigned even when null.
        if ( dto.getMoneyTypeId() != null ) {
            moneyTypeMaster.setMoneyTypeId( dto.getMoneyTypeId() );
        }
        moneyTypeMaster.setMoneyTypeName( dto.getMoneyTypeName() );

        return moneyTypeMaster;
    }

    @Override
    public List<MoneyTypeMaster> mapToModel(List<MoneyTypeMasterDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        // Output matches input size and order, one mapped entry per element, null elements
        // included.
        List<MoneyTypeMaster> list = new ArrayList<MoneyTypeMaster>( dtoList.size() );
        for ( MoneyTypeMasterDTO moneyTypeMasterDTO : dtoList ) {
            list.add( mapToModel( moneyTypeMasterDTO ) );
        }

        return list;
    }

}
