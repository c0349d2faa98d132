/*
 * Fills a new vehicle model from a vehicle DTO, and maps lists element by element through that
 * single-record method.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.VehicleMasterDTO;
import com.lanterel.smartfarm.core.entity.models.VehicleMaster;

import java.util.ArrayList;
import java.util.List;

public class IVehicleMasterDTOToModelImpl implements IVehicleMasterDTOToModel {
  /**
   * Returns null for a null DTO. Audit dates, the vehicle number and the driver and owner fields
   * are copied as they are, null included.
   */
  @Override
  public VehicleMaster mapToModel(VehicleMasterDTO from) {
    if ( from == null ) {
      return null;
    }
    VehicleMaster to = new VehicleMaster();
    to.setLastModifiedDate( from.getLastModifiedDate() );
    if ( from.getLastModifiedBy() != null ) {
      to.setLastModifiedBy( from.getLastModifiedBy() );
    }
    if ( from.getCreatedBy() != null ) {
      to.setCreatedBy( from.getCreatedBy() );
    }
    to.setCreatedDate( from.getCreatedDate() );
    if ( from.getActive() != null ) {
      to.setActive( from.getActive() );
    }
    // vehicleId, supplierId and capacity are set only when non-null, so a DTO without a vehicleId
    // leaves the model's id at its constructor value.
    if ( from.getVehicleId() != null ) {
      to.setVehicleId( from.getVehicleId() );
    }
    to.setVehicleNo( from.getVehicleNo() );
    to.setDriverName( from.getDriverName() );
    to.setDriverContactNo( from.getDriverContactNo() );
    to.setOwnerName( from.getOwnerName() );
    if ( from.getSupplierId() != null ) {
      to.setSupplierId( from.getSupplierId() );
    }
    if ( from.getCapacity() != null ) {
      to.setCapacity( from.getCapacity() );
    }
    return to;
  }

  /**
   * A null list gives null, and a null element gives a null entry.
   */
  @Override
  public List<VehicleMaster> mapToModel(List<VehicleMasterDTO> from) {
    if ( from == null ) {
      return null;
    }
    List<VehicleMaster> to = new ArrayList<VehicleMaster>( from.size() );
    for ( VehicleMasterDTO vehicleMasterDTO : from ) {
      to.add( mapToModel( vehicleMasterDTO ) );
    }
    return to;
  }
}
