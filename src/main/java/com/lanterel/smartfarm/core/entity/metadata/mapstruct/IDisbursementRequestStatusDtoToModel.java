/*
 * Declares the two-way mapping between disbursement request status models and DTOs, for single
 * objects and for lists.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestStatusDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequestStatus;

import java.util.List;

import org.mapstruct.factory.Mappers;

public interface IDisbursementRequestStatusDtoToModel {

  /**
   * This field is implicitly public static final. Mappers.getMapper loads the class named after
   * this interface plus an Impl suffix, here IDisbursementRequestStatusDtoToModelImpl, and creates
   * it through its no-argument constructor.
   */
  IDisbursementRequestStatusDtoToModel instance = Mappers
      .getMapper(IDisbursementRequestStatusDtoToModel.class);

  DisbursementRequestStatusDTO mapToDTO(DisbursementRequestStatus disbursementRequestStatus);

  List<DisbursementRequestStatusDTO> mapToDTO(
      List<DisbursementRequestStatus> disbursementRequestStatusList);

  DisbursementRequestStatus mapToModel(
      DisbursementRequestStatusDTO disbursementRequestStatusDTO);

  List<DisbursementRequestStatus> mapToModel(
      List<DisbursementRequestStatusDTO> disbursementRequestStatusDTOList);
}
