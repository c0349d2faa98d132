/*
 * Turns a USSD failure message DTO into a new model, and a list of them into a new list element by
 * element in input order, with null input giving null output. Identifiers, audit users and the
 * active flag are copied only when present, leaving the new model's initial value otherwise. The
 * message text and the dates are copied even when null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.USSDFailureMessageDTO;
import com.lanterel.smartfarm.core.entity.models.USSDFailureMessage;

import java.util.ArrayList;
import java.util.List;

public class IUSSDFailureMessageDTOToModelImpl implements IUSSDFailureMessageDTOToModel {

    //DTO -> Model
    @Override
    public USSDFailureMessage mapToModel(USSDFailureMessageDTO ussdFailureMessageDTO) {
        if ( ussdFailureMessageDTO == null ) {
            return null;
        }

        USSDFailureMessage uSSDFailureMessage = new USSDFailureMessage();

        uSSDFailureMessage.setLastModifiedDate( ussdFailureMessageDTO.getLastModifiedDate() );
        if ( ussdFailureMessageDTO.getLastModifiedBy() != null ) {
            uSSDFailureMessage.setLastModifiedBy( ussdFailureMessageDTO.getLastModifiedBy() );
        }
        if ( ussdFailureMessageDTO.getCreatedBy() != null ) {
            uSSDFailureMessage.setCreatedBy( ussdFailureMessageDTO.getCreatedBy() );
        }
        uSSDFailureMessage.setCreatedDate( ussdFailureMessageDTO.getCreatedDate() );
        if ( ussdFailureMessageDTO.getActive() != null ) {
            uSSDFailureMessage.setActive( ussdFailureMessageDTO.getActive() );
        }
        // The failure, configuration and error ids are each guarded on their own, so a DTO
        // carrying only some of them leaves the rest at the model's initial values.
        if ( ussdFailureMessageDTO.getUssdFailureId() != null ) {
            uSSDFailureMessage.setUssdFailureId( ussdFailureMessageDTO.getUssdFailureId() );
        }
        if ( ussdFailureMessageDTO.getUssdConfigurationId() != null ) {
            uSSDFailureMessage.setUssdConfigurationId( ussdFailureMessageDTO.getUssdConfigurationId() );
        }
        uSSDFailureMessage.setUssdFailureMessage( ussdFailureMessageDTO.getUssdFailureMessage() );
        if ( ussdFailureMessageDTO.getCompanyId() != null ) {
            uSSDFailureMessage.setCompanyId( ussdFailureMessageDTO.getCompanyId() );
        }
        if ( ussdFailureMessageDTO.getUssdErrorId() != null ) {
            uSSDFailureMessage.setUssdErrorId( ussdFailureMessageDTO.getUssdErrorId() );
        }

        return uSSDFailureMessage;
    }

    @Override
    public List<USSDFailureMessage> mapToModel(List<USSDFailureMessageDTO> ussdFailureMessageDTOS) {
        if ( ussdFailureMessageDTOS == null ) {
            return null;
        }

        // Null elements stay as null entries. For example, three DTOs with the middle one null map
        // to a three-entry list whose middle entry is null.
        List<USSDFailureMessage> list = new ArrayList<USSDFailureMessage>( ussdFailureMessageDTOS.size() );
        for ( USSDFailureMessageDTO uSSDFailureMessageDTO : ussdFailureMessageDTOS ) {
            list.add( mapToModel( uSSDFailureMessageDTO ) );
        }

        return list;
    }
}
