/*
 * Converts disbursement request status records between the model and its DTO, each way, one object
 * or a whole list at a time. The list methods delegate to the single-object methods, so null
 * handling and field rules match. Only the audit fields, the active flag, the id and the status
 * are copied. Model-to-DTO copies all of them as they are, while DTO-to-model leaves
 * lastModifiedBy, createdBy and active at the new model's initial values when the DTO holds null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.DisbursementRequestStatusDTO;
import com.lanterel.smartfarm.core.entity.models.DisbursementRequestStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The generated no-argument constructor is what Mappers.getMapper calls when it creates the shared
 * instance held by the interface.
 */
@lombok.NoArgsConstructor()
public class IDisbursementRequestStatusDtoToModelImpl implements
    com.lanterel.smartfarm.core.entity.metadata.mapstruct.IDisbursementRequestStatusDtoToModel {

  /**
   * A null model gives null; otherwise each field is copied as it is, nulls included.
   */
  @Override
  public DisbursementRequestStatusDTO mapToDTO(DisbursementRequestStatus disbursementRequestStatus) {
    if ( disbursementRequestStatus == null ) {
      return null;
    }

    DisbursementRequestStatusDTO disbursementRequestStatusDTO = new DisbursementRequestStatusDTO();

    disbursementRequestStatusDTO.setLastModifiedDate( disbursementRequestStatus.getLastModifiedDate() );
    disbursementRequestStatusDTO.setLastModifiedBy( disbursementRequestStatus.getLastModifiedBy() );
    disbursementRequestStatusDTO.setCreatedBy( disbursementRequestStatus.getCreatedBy() );
    disbursementRequestStatusDTO.setCreatedDate( disbursementRequestStatus.getCreatedDate() );
    disbursementRequestStatusDTO.setActive( disbursementRequestStatus.isActive() );
    disbursementRequestStatusDTO.setDisbursementRequestStatusId( disbursementRequestStatus.getDisbursementRequestStatusId() );
    disbursementRequestStatusDTO.setStatus( disbursementRequestStatus.getStatus() );

    return disbursementRequestStatusDTO;
  }

  /**
   * A null DTO gives null. For example, a DTO with a status set and active == null produces a
   * model that carries that status but keeps the active value of a freshly constructed model.
   */
  @Override
  public DisbursementRequestStatus mapToModel(DisbursementRequestStatusDTO disbursementRequestStatusDTO) {
    if ( disbursementRequestStatusDTO == null ) {
      return null;
    }

    DisbursementRequestStatus disbursementRequestStatus = new DisbursementRequestStatus();

    disbursementRequestStatus.setLastModifiedDate( disbursementRequestStatusDTO.getLastModifiedDate() );
    if ( disbursementRequestStatusDTO.getLastModifiedBy() != null ) {
      disbursementRequestStatus.setLastModifiedBy( disbursementRequestStatusDTO.getLastModifiedBy() );
    }
    if ( disbursementRequestStatusDTO.getCreatedBy() != null ) {
      disbursementRequestStatus.setCreatedBy( disbursementRequestStatusDTO.getCreatedBy() );
    }
    disbursementRequestStatus.setCreatedDate( disbursementRequestStatusDTO.getCreatedDate() );
    if ( disbursementRequestStatusDTO.getActive() != null ) {
      disbursementRequestStatus.setActive( disbursementRequestStatusDTO.getActive() );
    }
    // The id and status are copied without a guard, so whatever the DTO holds, null included,
    // overwrites the model's value.
    disbursementRequestStatus.setDisbursementRequestStatusId( disbursementRequestStatusDTO.getDisbursementRequestStatusId() );
    disbursementRequestStatus.setStatus( disbursementRequestStatusDTO.getStatus() );

    return disbursementRequestStatus;
  }

  /**
   * A null list gives null; otherwise a new presized ArrayList is returned with one entry per
   * input element in the same order, and null elements stay null.
   */
  @Override
  public List<DisbursementRequestStatusDTO> mapToDTO(List<DisbursementRequestStatus> disbursementRequestStatusList) {
    if ( disbursementRequestStatusList == null ) {
      return null;
    }

    List<DisbursementRequestStatusDTO> list = new ArrayList<DisbursementRequestStatusDTO>( disbursementRequestStatusList.size() );
    for ( DisbursementRequestStatus disbursementRequestStatus : disbursementRequestStatusList ) {
      list.add( mapToDTO( disbursementRequestStatus ) );
    }

    return list;
  }

  /**
   * The same loop runs in the other direction through mapToModel, so each element gets the
   * DTO-to-model null guards.
   */
  @Override
  public List<DisbursementRequestStatus> mapToModel(List<DisbursementRequestStatusDTO> disbursementRequestStatusDTOList) {
    if ( disbursementRequestStatusDTOList == null ) {
      return null;
    }

    List<DisbursementRequestStatus> list = new ArrayList<DisbursementRequestStatus>( disbursementRequestStatusDTOList.size() );
    for ( DisbursementRequestStatusDTO disbursementRequestStatusDTO : disbursementRequestStatusDTOList ) {
      list.add( mapToModel( disbursementRequestStatusDTO ) );
    }

    return list;
  }
}
