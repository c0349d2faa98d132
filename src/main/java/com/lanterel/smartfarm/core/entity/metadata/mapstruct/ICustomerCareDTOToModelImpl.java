/*
 * Maps CustomerCareDTO objects to new CustomerCare models, singly or by list, with the list method
 * running the single-object method for each element. The geo id, company id, toll-free flag and
 * customer care id are copied only when non-null, while the number and the dates always are.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.CustomerCareDTO;
import com.lanterel.smartfarm.core.entity.models.CustomerCare;

import java.util.ArrayList;
import java.util.List;

public class ICustomerCareDTOToModelImpl implements ICustomerCareDTOToModel {

    @Override
    public CustomerCare mapToModel(CustomerCareDTO objproxy) {
        // A null DTO means a null result.
        if ( objproxy == null ) {
            return null;
        }

        CustomerCare customerCare = new CustomerCare();

        customerCare.setLastModifiedDate( objproxy.getLastModifiedDate() );
        if ( objproxy.getLastModifiedBy() != null ) {
            customerCare.setLastModifiedBy( objproxy.getLastModifiedBy() );
        }
        if ( objproxy.getCreatedBy() != null ) {
            customerCare.setCreatedBy( objproxy.getCreatedBy() );
        }
        customerCare.setCreatedDate( objproxy.getCreatedDate() );
        if ( objproxy.getActive() != null ) {
            customerCare.setActive( objproxy.getActive() );
        }
        // When the geo id is null the setter is skipped, so the model keeps its constructed value
        // rather than being cleared.
        if ( objproxy.getGeoId() != null ) {
            customerCare.setGeoId( objproxy.getGeoId() );
        }
        if ( objproxy.getCompanyId() != null ) {
            customerCare.setCompanyId( objproxy.getCompanyId() );
        }
        // The number is copied even if it is null.
        customerCare.setNumber( objproxy.getNumber() );
        if ( objproxy.getTollFreeFlag() != null ) {
            customerCare.setTollFreeFlag( objproxy.getTollFreeFlag() );
        }
        if ( objproxy.getCompanyCustomercareId() != null ) {
            customerCare.setCompanyCustomercareId( objproxy.getCompanyCustomercareId() );
        }

        return customerCare;
    }

    @Override
    public List<CustomerCare> mapToModel(List<CustomerCareDTO> objproxyList) {
        if ( objproxyList == null ) {
            return null;
        }

        // The output has the input's size and order. Null elements map to null entries, and a null
        // list maps to null.
        List<CustomerCare> list = new ArrayList<CustomerCare>( objproxyList.size() );
        for ( CustomerCareDTO customerCareDTO : objproxyList ) {
            list.add( mapToModel( customerCareDTO ) );
        }

        return list;
    }
}
