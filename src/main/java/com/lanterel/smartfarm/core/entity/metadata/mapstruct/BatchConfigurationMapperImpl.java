/*
 * Implements BatchConfigurationMapper by copying fields one by one between BatchConfiguration and
 * BatchConfigurationDTO. Each list overload loops over its input and calls the matching
 * single-object overload, so each direction keeps its field list in one place. DTO-to-model guards
 * only the audit user fields and the active flag against null; the batch-specific fields are
 * copied as they are. Model-to-DTO copies everything without checks.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;

import java.util.ArrayList;
import java.util.List;

public class BatchConfigurationMapperImpl extends BatchConfigurationMapper {

    @Override
    public BatchConfiguration mapToModel(BatchConfigurationDTO batchConfigurationDTO) {
        // A null DTO maps to null rather than to an empty model, so callers must handle a null
        // result.
        if ( batchConfigurationDTO == null ) {
            return null;
        }

        BatchConfiguration batchConfiguration = new BatchConfiguration();

        // The dates are copied unconditionally, so a null date in the DTO becomes a null date on
        // the model.
        batchConfiguration.setLastModifiedDate( batchConfigurationDTO.getLastModifiedDate() );
        // Because of the null checks on lastModifiedBy, createdBy and active, a missing DTO value
        // leaves the new model's own initial value in place instead of setting null.
        if ( batchConfigurationDTO.getLastModifiedBy() != null ) {
            batchConfiguration.setLastModifiedBy( batchConfigurationDTO.getLastModifiedBy() );
        }
        if ( batchConfigurationDTO.getCreatedBy() != null ) {
            batchConfiguration.setCreatedBy( batchConfigurationDTO.getCreatedBy() );
        }
        batchConfiguration.setCreatedDate( batchConfigurationDTO.getCreatedDate() );
        if ( batchConfigurationDTO.getActive() != null ) {
            batchConfiguration.setActive( batchConfigurationDTO.getActive() );
        }
        // From here on, every field, including the counter and company id below, is set without a
        // null check, so nulls in the DTO pass straight to the model's setters.
        batchConfiguration.setBatchConfigurationId( batchConfigurationDTO.getBatchConfigurationId() );
        batchConfiguration.setModuleId( batchConfigurationDTO.getModuleId() );
        batchConfiguration.setConfigurationType( batchConfigurationDTO.getConfigurationType() );
        batchConfiguration.setProductName( batchConfigurationDTO.getProductName() );
        batchConfiguration.setCropVarietyPrefix( batchConfigurationDTO.getCropVarietyPrefix() );
        batchConfiguration.setHarvestGradePrefix( batchConfigurationDTO.getHarvestGradePrefix() );
        batchConfiguration.setDatePrefix( batchConfigurationDTO.getDatePrefix() );
        batchConfiguration.setAdditionalBatch( batchConfigurationDTO.getAdditionalBatch() );

            batchConfiguration.setBatchNumberCounter( batchConfigurationDTO.getBatchNumberCounter() );

            batchConfiguration.setCompanyId( batchConfigurationDTO.getCompanyId() );

        return batchConfiguration;
    }

    @Override
    public List<BatchConfiguration> mapToModel(List<BatchConfigurationDTO> list) {
        if ( list == null ) {
            return null;
        }

        // The output list is presized to the input length. Each DTO, including a null one, gives
        // exactly one entry in the same position, so index i of the result matches index i of the
        // input.
        List<BatchConfiguration> list1 = new ArrayList<BatchConfiguration>( list.size() );
        for ( BatchConfigurationDTO batchConfigurationDTO : list ) {
            list1.add( mapToModel( batchConfigurationDTO ) );
        }

        return list1;
    }

    @Override
    public BatchConfigurationDTO mapToDTO(BatchConfiguration batchConfiguration) {
        if ( batchConfiguration == null ) {
            return null;
        }

        BatchConfigurationDTO batchConfigurationDTO = new BatchConfigurationDTO();

        // Every field is copied without null checks, so the DTO mirrors the model; active is read
        // through isActive and written with setActive.
        batchConfigurationDTO.setLastModifiedDate( batchConfiguration.getLastModifiedDate() );
        batchConfigurationDTO.setLastModifiedBy( batchConfiguration.getLastModifiedBy() );
        batchConfigurationDTO.setCreatedBy( batchConfiguration.getCreatedBy() );
        batchConfigurationDTO.setCreatedDate( batchConfiguration.getCreatedDate() );
        batchConfigurationDTO.setActive( batchConfiguration.isActive() );
        batchConfigurationDTO.setBatchConfigurationId( batchConfiguration.getBatchConfigurationId() );
        batchConfigurationDTO.setModuleId( batchConfiguration.getModuleId() );
        batchConfigurationDTO.setConfigurationType( batchConfiguration.getConfigurationType() );
        batchConfigurationDTO.setProductName( batchConfiguration.getProductName() );
        batchConfigurationDTO.setCropVarietyPrefix( batchConfiguration.getCropVarietyPrefix() );
        batchConfigurationDTO.setHarvestGradePrefix( batchConfiguration.getHarvestGradePrefix() );
        batchConfigurationDTO.setDatePrefix( batchConfiguration.getDatePrefix() );
        batchConfigurationDTO.setAdditionalBatch( batchConfiguration.getAdditionalBatch() );
        batchConfigurationDTO.setBatchNumberCounter( batchConfiguration.getBatchNumberCounter() );
        batchConfigurationDTO.setCompanyId( batchConfiguration.getCompanyId() );

        return batchConfigurationDTO;
    }

    @Override
    public List<BatchConfigurationDTO> mapToDTO(List<BatchConfiguration> list) {
        if ( list == null ) {
            return null;
        }

        // A null list gives null and an empty list gives an empty list. Null elements become null
        // entries because mapToDTO returns null for them.
        List<BatchConfigurationDTO> list1 = new ArrayList<BatchConfigurationDTO>( list.size() );
        for ( BatchConfiguration batchConfiguration : list ) {
            list1.add( mapToDTO( batchConfiguration ) );
        }

        return list1;
    }
}
