/*
 * Declares the LabourMasterDTO to LabourMaster conversions. The shared instance is produced by
 * Mappers.getMapper, which locates the class named after this interface plus Impl.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LabourMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LabourMaster;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface ILabourMasterDTOToModel {
    ILabourMasterDTOToModel instance = Mappers.getMapper(ILabourMasterDTOToModel.class);

    LabourMaster mapToModel(LabourMasterDTO mapCount);

    List<LabourMaster> mapToModel(List<LabourMasterDTO> mapCount);
}
