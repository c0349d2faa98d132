/*
 * Declares the mapping from AdditionalChargeConfigurationDTO to the AdditionalChargeConfiguration
 * model, for one object or a list, and exposes a shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.AdditionalChargeConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface AdditionalChargeConfigurationDtoToModel {
    /**
     * Mappers.getMapper finds the implementation by adding the Impl suffix to this interface's
     * name, so that class must keep that name.
     */
    AdditionalChargeConfigurationDtoToModel instance = Mappers.getMapper(AdditionalChargeConfigurationDtoToModel.class);
    AdditionalChargeConfiguration mapToModel(AdditionalChargeConfigurationDTO additionalChargeConfigurationDTO);
    List<AdditionalChargeConfiguration> mapToModel(List<AdditionalChargeConfigurationDTO> additionalChargeConfigurationDTOList);
}
