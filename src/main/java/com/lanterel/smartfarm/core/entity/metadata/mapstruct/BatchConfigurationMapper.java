/*
 * Declares the single-object and list conversions between BatchConfiguration and
 * BatchConfigurationDTO.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.BatchConfigurationDTO;
import com.lanterel.smartfarm.core.entity.models.BatchConfiguration;

import java.util.List;

import org.mapstruct.factory.Mappers;

/**
 * This class uses for the Batch Configuration Mapper
 */
public abstract class BatchConfigurationMapper extends BaseMapper{
    /**
     * Mappers.getMapper loads the class named BatchConfigurationMapperImpl by convention and
     * creates it once, when this class is initialised. Every caller then shares this one instance
     * and its mDbHelper.
     */
    public static BatchConfigurationMapper instance= Mappers.getMapper(BatchConfigurationMapper.class);
    public abstract BatchConfiguration mapToModel(BatchConfigurationDTO batchConfigurationDTO);
    public abstract List<BatchConfiguration> mapToModel(List<BatchConfigurationDTO> batchConfigurationDTO);
    public abstract BatchConfigurationDTO mapToDTO(BatchConfiguration batchConfiguration);
    public abstract List<BatchConfigurationDTO> mapToDTO(List<BatchConfiguration> batchConfiguration);
}
