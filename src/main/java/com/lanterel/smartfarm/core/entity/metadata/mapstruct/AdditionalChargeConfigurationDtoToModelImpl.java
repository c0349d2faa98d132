/*
 * Copies an AdditionalChargeConfigurationDTO onto a new AdditionalChargeConfiguration field by
 * field, and maps a list by running the single-object mapping on each element in order. Nothing is
 * looked up or validated, so the result holds either the DTO's values or the model's defaults.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AdditionalChargeConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AdditionalChargeConfigurationDtoToModelImpl implements AdditionalChargeConfigurationDtoToModel {

    @Override
    public AdditionalChargeConfiguration mapToModel(AdditionalChargeConfigurationDTO additionalChargeConfigurationDTO) {
        // A null DTO gives a null model rather than an empty one, so callers must check the
        // result.
        if (additionalChargeConfigurationDTO == null) {
            return null;
        }

        AdditionalChargeConfiguration additionalChargeConfiguration = new AdditionalChargeConfiguration();

        additionalChargeConfiguration.setLastModifiedDate(additionalChargeConfigurationDTO.getLastModifiedDate());
        // lastModifiedBy, createdBy and active are set only when non-null, so a null in the DTO
        // keeps whatever the model's constructor set; the dates, ids and name are copied even when
        // null.
        if (additionalChargeConfigurationDTO.getLastModifiedBy() != null) {
            additionalChargeConfiguration.setLastModifiedBy(additionalChargeConfigurationDTO.getLastModifiedBy());
        }
        if (additionalChargeConfigurationDTO.getCreatedBy() != null) {
            additionalChargeConfiguration.setCreatedBy(additionalChargeConfigurationDTO.getCreatedBy());
        }
        additionalChargeConfiguration.setCreatedDate(additionalChargeConfigurationDTO.getCreatedDate());
        if (additionalChargeConfigurationDTO.getActive() != null) {
            additionalChargeConfiguration.setActive(additionalChargeConfigurationDTO.getActive());
        }
        additionalChargeConfiguration.setAdditionalChargeId(additionalChargeConfigurationDTO.getAdditionalChargeId());
        additionalChargeConfiguration.setName(additionalChargeConfigurationDTO.getName());
        additionalChargeConfiguration.setTransactionTypeId(additionalChargeConfigurationDTO.getTransactionTypeId());
        additionalChargeConfiguration.setCompanyId(additionalChargeConfigurationDTO.getCompanyId());

        return additionalChargeConfiguration;
    }

    @Override
    public List<AdditionalChargeConfiguration> mapToModel(List<AdditionalChargeConfigurationDTO> additionalChargeConfigurationDTOList) {
        if (additionalChargeConfigurationDTOList == null) {
            return null;
        }

        // Presized to the input length; the output keeps the input's order and length.
        List<AdditionalChargeConfiguration> list = new ArrayList<AdditionalChargeConfiguration>( additionalChargeConfigurationDTOList.size() );
        for ( AdditionalChargeConfigurationDTO additionalChargeConfigurationDTO : additionalChargeConfigurationDTOList ) {
            // A null element yields a null entry rather than being skipped, so the output can hold
            // nulls.
            list.add( mapToModel( additionalChargeConfigurationDTO ) );
        }

        return list;
    }
}
