/*
 * Declares single and list mapping from BatchConfigurationDTO to BatchConfiguration, with one
 * shared instance.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IBatchConfigurationDTOToModel {

	/**
	 * Resolved through Mappers.getMapper, which loads the Impl-suffixed class beside this
	 * interface.
	 */
	IBatchConfigurationDTOToModel instance = Mappers.getMapper(IBatchConfigurationDTOToModel.class);

	BatchConfiguration mapToModel(BatchConfigurationDTO from);

	List<BatchConfiguration> mapToModel(List<BatchConfigurationDTO> from);

}
