/*
 * Copies a USSD configuration DTO field by field into a new model, and maps a list by running that
 * single-item copy on each element in input order; a null DTO or a null list yields null. Some
 * fields are copied only when the DTO value is non-null, so a null there leaves the new model's
 * initial value in place. The others, such as the name, format, response and miscellaneous text,
 * are copied even when null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.USSDConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.USSDConfiguration;

import java.util.ArrayList;
import java.util.List;

public class IUSSDConfigurationDTOToModelImpl implements IUSSDConfigurationDTOToModel {

    //DTO -> Model
    @Override
    public USSDConfiguration mapToModel(USSDConfigurationDTO ussdConfigurationDTO) {
        // Null in gives null out, so the list method below can pass null elements straight
        // through.
        if ( ussdConfigurationDTO == null ) {
            return null;
        }

        USSDConfiguration uSSDConfiguration = new USSDConfiguration();

        // The dates are copied as they stand, null included. Only the guarded fields below keep
        // the model's initial value when the DTO holds null.
        uSSDConfiguration.setLastModifiedDate( ussdConfigurationDTO.getLastModifiedDate() );
        if ( ussdConfigurationDTO.getLastModifiedBy() != null ) {
            uSSDConfiguration.setLastModifiedBy( ussdConfigurationDTO.getLastModifiedBy() );
        }
        if ( ussdConfigurationDTO.getCreatedBy() != null ) {
            uSSDConfiguration.setCreatedBy( ussdConfigurationDTO.getCreatedBy() );
        }
        uSSDConfiguration.setCreatedDate( ussdConfigurationDTO.getCreatedDate() );
        if ( ussdConfigurationDTO.getActive() != null ) {
            uSSDConfiguration.setActive( ussdConfigurationDTO.getActive() );
        }
        if ( ussdConfigurationDTO.getUssdConfigurationId() != null ) {
            uSSDConfiguration.setUssdConfigurationId( ussdConfigurationDTO.getUssdConfigurationId() );
        }
        uSSDConfiguration.setConfigurationName( ussdConfigurationDTO.getConfigurationName() );
        if ( ussdConfigurationDTO.getVendorId() != null ) {
            uSSDConfiguration.setVendorId( ussdConfigurationDTO.getVendorId() );
        }
        if ( ussdConfigurationDTO.getCountryId() != null ) {
            uSSDConfiguration.setCountryId( ussdConfigurationDTO.getCountryId() );
        }
        uSSDConfiguration.setUssdFormat( ussdConfigurationDTO.getUssdFormat() );
        uSSDConfiguration.setUssdResponse( ussdConfigurationDTO.getUssdResponse() );
        uSSDConfiguration.setReferenceID( ussdConfigurationDTO.getReferenceID() );
        uSSDConfiguration.setRecipientNumber( ussdConfigurationDTO.getRecipientNumber() );
        uSSDConfiguration.setAmountCaptured( ussdConfigurationDTO.getAmountCaptured() );
        if ( ussdConfigurationDTO.getCompanyId() != null ) {
            uSSDConfiguration.setCompanyId( ussdConfigurationDTO.getCompanyId() );
        }
        uSSDConfiguration.setMiscellaneous( ussdConfigurationDTO.getMiscellaneous() );

        return uSSDConfiguration;
    }

    @Override
    public List<USSDConfiguration> mapToModel(List<USSDConfigurationDTO> ussdConfigurationDTOS) {
        if ( ussdConfigurationDTOS == null ) {
            return null;
        }

        // Sized to the input so adding never grows the backing array. An empty list gives a new
        // empty list, and a list [dto, null] becomes [model, null], since the single-item mapper
        // returns null for a null element.
        List<USSDConfiguration> list = new ArrayList<USSDConfiguration>( ussdConfigurationDTOS.size() );
        for ( USSDConfigurationDTO uSSDConfigurationDTO : ussdConfigurationDTOS ) {
            list.add( mapToModel( uSSDConfigurationDTO ) );
        }

        return list;
    }
}
