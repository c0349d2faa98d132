/*
 * Builds a user model from a user DTO, carrying profile, sync, backup, locale and time-zone
 * settings; the list overload maps each element through the single-record method. Values copied
 * without a check, such as phone, email, role or utcOffSet, overwrite the model even when null.
 * Checked ones, such as geoId, level, userId, syncStartDate, dbBackupFlag, serverDate,
 * forceApkUpdate, forceClearData and dbBackupInterval, are skipped when null and keep the model's
 * constructor value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UsersDTO;
import com.lanterel.smartfarm.core.entity.models.Users;

import java.util.ArrayList;
import java.util.List;

public class IUsersDTOToModelImpl implements IUsersDTOToModel {
  /**
   * Returns null for a null DTO. For example, a DTO with forceClearData null and email null gives
   * a model whose forceClearData is left as constructed but whose email is set to null.
   */
  @Override
  public Users mapToModel(UsersDTO from) {
    if ( from == null ) {
      return null;
    }
    Users to = new Users();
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
    to.setPlantUnitId( from.getPlantUnitId() );
    to.setSyncCycleInHours( from.getSyncCycleInHours() );
    to.setFarmersPerSync( from.getFarmersPerSync() );
    to.setAreaUnitId( from.getAreaUnitId() );
    if ( from.getGeoId() != null ) {
      to.setGeoId( from.getGeoId() );
    }
    if ( from.getLevel() != null ) {
      to.setLevel( from.getLevel() );
    }
    to.setRole( from.getRole() );
    to.setPhone( from.getPhone() );
    to.setTimeZoneMobile( from.getTimeZoneMobile() );
    to.setLoginName( from.getLoginName() );
    if ( from.getUserId() != null ) {
      to.setUserId( from.getUserId() );
    }
    to.setFirstName( from.getFirstName() );
    to.setLastName( from.getLastName() );
    if ( from.getSyncStartDate() != null ) {
      to.setSyncStartDate( from.getSyncStartDate() );
    }
    if ( from.getDbBackupFlag() != null ) {
      to.setDbBackupFlag( from.getDbBackupFlag() );
    }
    if ( from.getServerDate() != null ) {
      to.setServerDate( from.getServerDate() );
    }
    to.setPreferredLanguageCode( from.getPreferredLanguageCode() );
    if ( from.getForceApkUpdate() != null ) {
      to.setForceApkUpdate( from.getForceApkUpdate() );
    }
    if ( from.getForceClearData() != null ) {
      to.setForceClearData( from.getForceClearData() );
    }
    to.setPreferredLocale( from.getPreferredLocale() );
    to.setTimeZoneName( from.getTimeZoneName() );
    to.setTimeZoneCode( from.getTimeZoneCode() );
    to.setUtcOffSet( from.getUtcOffSet() );
    to.setUserImage( from.getUserImage() );
    if ( from.getDbBackupInterval() != null ) {
      to.setDbBackupInterval( from.getDbBackupInterval() );
    }
    to.setEmail( from.getEmail() );
    return to;
  }

  /**
   * A null list gives null. Each element, including a null one, is mapped in order into a list
   * presized to the input.
   */
  @Override
  public List<Users> mapToModel(List<UsersDTO> from) {
    if ( from == null ) {
      return null;
    }
    List<Users> to = new ArrayList<Users>( from.size() );
    for ( UsersDTO usersDTO : from ) {
      to.add( mapToModel( usersDTO ) );
    }
    return to;
  }
}
