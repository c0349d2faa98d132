/*
 * Declares two-way conversion between DisbursementDelivery models and DisbursementDeliveryDTO
 * objects, for single objects and lists. An instance constant is resolved through MapStruct's
 * Mappers factory when the interface is first initialized.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementDeliveryDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementDelivery;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IDisbursementDeliveryDTOtoModel {
    IDisbursementDeliveryDTOtoModel instance = Mappers.getMapper(IDisbursementDeliveryDTOtoModel.class);
    
    DisbursementDeliveryDTO mapToDTO(DisbursementDelivery model);
    
    List<DisbursementDeliveryDTO> mapToDTO(List<DisbursementDelivery> modelList);
    
    DisbursementDelivery mapToModel(DisbursementDeliveryDTO dto);
    
    List<DisbursementDelivery> mapToModel(List<DisbursementDeliveryDTO> dtoList);
}
