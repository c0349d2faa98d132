/*
 * Builds a new BatchConfiguration from a BatchConfigurationDTO, and the list overload maps each
 * element through that method in input order. Only lastModifiedBy, createdBy and active are
 * null-checked; every other field, including the dates, batch prefixes and counter, is copied
 * straight through.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;

import java.util.ArrayList;
import java.util.List;

public class IBatchConfigurationDTOToModelImpl implements IBatchConfigurationDTOToModel {

    @Override
    public BatchConfiguration mapToModel(BatchConfigurationDTO from) {
        if ( from == null ) {
            return null;
        }

        BatchConfiguration batchConfiguration = new BatchConfiguration();

        batchConfiguration.setLastModifiedDate( from.getLastModifiedDate() );
        // When the DTO's user value is null, the model keeps its constructor value, so a partial
        // DTO does not blank these fields.
        if ( from.getLastModifiedBy() != null ) {
            batchConfiguration.setLastModifiedBy( from.getLastModifiedBy() );
        }
        if ( from.getCreatedBy() != null ) {
            batchConfiguration.setCreatedBy( from.getCreatedBy() );
        }
        batchConfiguration.setCreatedDate( from.getCreatedDate() );
        if ( from.getActive() != null ) {
            batchConfiguration.setActive( from.getActive() );
        }
        // From here on, a null in any DTO field is passed to the model setter as it is, with no
        // check.
        batchConfiguration.setBatchConfigurationId( from.getBatchConfigurationId() );
        batchConfiguration.setModuleId( from.getModuleId() );
        batchConfiguration.setConfigurationType( from.getConfigurationType() );
        batchConfiguration.setProductName( from.getProductName() );
        batchConfiguration.setCropVarietyPrefix( from.getCropVarietyPrefix() );
        batchConfiguration.setHarvestGradePrefix( from.getHarvestGradePrefix() );
        batchConfiguration.setDatePrefix( from.getDatePrefix() );
        batchConfiguration.setAdditionalBatch( from.getAdditionalBatch() );
        batchConfiguration.setBatchNumberCounter( from.getBatchNumberCounter() );
        batchConfiguration.setCompanyId( from.getCompanyId() );

        return batchConfiguration;
    }

    @Override
    public List<BatchConfiguration> mapToModel(List<BatchConfigurationDTO> from) {
        if ( from == null ) {
            return null;
        }

        // A null list gives null; otherwise the result has one entry per input element, with null
        // elements mapped to null entries.
        List<BatchConfiguration> list = new ArrayList<BatchConfiguration>( from.size() );
        for ( BatchConfigurationDTO batchConfigurationDTO : from ) {
            list.add( mapToModel( batchConfigurationDTO ) );
        }

        return list;
    }
}
