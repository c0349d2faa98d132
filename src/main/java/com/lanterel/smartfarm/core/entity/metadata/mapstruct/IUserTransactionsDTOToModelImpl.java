/*
 * Copies user transaction records, with their location and capture details, between model and DTO
 * in both directions, one at a time or as lists. Going to the DTO, every field is copied. Going to
 * the model, nullable DTO values such as active, userId, referenceId, latestCoordinates and
 * accuracy are skipped when null, so the model keeps its own value, while latitude, longitude and
 * the dates are copied even when null. The list methods call the single-record overloads per
 * element.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import java.util.ArrayList;
import java.util.List;

public class IUserTransactionsDTOToModelImpl implements IUserTransactionsDTOToModel {
  /**
   * Both forms of the farmer and elnoTor identifiers are copied separately; neither is derived
   * from the other here.
   */
  @Override
  public UserTransactionsDTO mapToDTO(UserTransactions from) {
    if ( from == null ) {
      return null;
    }
    UserTransactionsDTO to = new UserTransactionsDTO();
    to.setLastModifiedDate( from.getLastModifiedDate() );
    to.setLastModifiedBy( from.getLastModifiedBy() );
    to.setCreatedBy( from.getCreatedBy() );
    to.setCreatedDate( from.getCreatedDate() );
    to.setActive( from.isActive() );
    to.setUserId( from.getUserId() );
    to.setFarmerId( from.getFarmerId() );
    to.setFarmer_id( from.getFarmer_id() );
    to.setElnoTor_id( from.getElnoTor_id() );
    to.setElnoTorId( from.getElnoTorId() );
    to.setTransactionName( from.getTransactionName() );
    to.setLatitude( from.getLatitude() );
    to.setLongitude( from.getLongitude() );
    to.setCapturedDate( from.getCapturedDate() );
    to.setCoordinatesCapturedDate( from.getCoordinatesCapturedDate() );
    to.setAccuracy( from.getAccuracy() );
    to.setCoordinatesSource( from.getCoordinatesSource() );
    to.setLatestCoordinates( from.isLatestCoordinates() );
    to.setReferenceId( from.getReferenceId() );
    to.setEntityType( from.getEntityType() );
    to.setGpsState( from.isGpsState() );
    return to;
  }

  /**
   * A null DTO returns null; otherwise a new model is filled one field at a time.
   */
  @Override
  public UserTransactions mapToModel(UserTransactionsDTO from) {
    if ( from == null ) {
      return null;
    }
    UserTransactions to = new UserTransactions();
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
    // gpsState is read through isGpsState and copied with no null check, unlike active just above,
    // so whatever that getter returns is always written.
    to.setGpsState( from.isGpsState() );
    to.setLatitude( from.getLatitude() );
    to.setLongitude( from.getLongitude() );
    if ( from.getUserId() != null ) {
      to.setUserId( from.getUserId() );
    }
    to.setFarmerId( from.getFarmerId() );
    to.setElnoTorId( from.getElnoTorId() );
    // farmer_id and elnoTor_id are set only when present, whereas farmerId and elnoTorId above are
    // copied even if null. For example, a DTO carrying just farmerId leaves the model's farmer_id
    // at its constructor value.
    if ( from.getFarmer_id() != null ) {
      to.setFarmer_id( from.getFarmer_id() );
    }
    if ( from.getElnoTor_id() != null ) {
      to.setElnoTor_id( from.getElnoTor_id() );
    }
    to.setTransactionName( from.getTransactionName() );
    to.setCapturedDate( from.getCapturedDate() );
    to.setCoordinatesCapturedDate( from.getCoordinatesCapturedDate() );
    if ( from.getReferenceId() != null ) {
      to.setReferenceId( from.getReferenceId() );
    }
    if ( from.getLatestCoordinates() != null ) {
      to.setLatestCoordinates( from.getLatestCoordinates() );
    }
    if ( from.getAccuracy() != null ) {
      to.setAccuracy( from.getAccuracy() );
    }
    to.setCoordinatesSource( from.getCoordinatesSource() );
    to.setEntityType( from.getEntityType() );
    return to;
  }

  /**
   * A null list maps to null, an empty list to an empty one, and a null element to a null entry,
   * keeping the input order.
   */
  @Override
  public List<UserTransactionsDTO> mapToDTO(List<UserTransactions> from) {
    if ( from == null ) {
      return null;
    }
    List<UserTransactionsDTO> to = new ArrayList<UserTransactionsDTO>( from.size() );
    for ( UserTransactions userTransactions : from ) {
      to.add( mapToDTO( userTransactions ) );
    }
    return to;
  }

  @Override
  public List<UserTransactions> mapToModel(List<UserTransactionsDTO> from) {
    if ( from == null ) {
      return null;
    }
    List<UserTransactions> to = new ArrayList<UserTransactions>( from.size() );
    for ( UserTransactionsDTO userTransactionsDTO : from ) {
      to.add( mapToModel( userTransactionsDTO ) );
    }
    return to;
  }
}
