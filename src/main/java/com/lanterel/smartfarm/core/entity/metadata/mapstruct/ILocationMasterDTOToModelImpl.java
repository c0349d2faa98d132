/*
 * Converts between LocationMaster models and LocationMasterDTO objects in both directions.
 * mapToDTO copies every field unconditionally, reading active and synced through isActive and
 * isSynced. mapToModel writes most ids, the coordinates pair, pincode and the flags only when the
 * DTO value is non-null, leaving the new model's default otherwise. The address lines,
 * coordinates, name and audit dates pass through as they are. The list method calls mapToModel for
 * each element in order. Because of the null checks, a DTO to model to DTO round trip does not
 * keep a skipped null unless the model's own default is null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LocationMasterDTO;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;

import java.util.ArrayList;
import java.util.List;

public class ILocationMasterDTOToModelImpl implements ILocationMasterDTOToModel {

    @Override
    public LocationMasterDTO mapToDTO(LocationMaster locationMaster) {
        // A null model maps to a null DTO; every other input gets a fresh DTO.
        if ( locationMaster == null ) {
            return null;
        }

        LocationMasterDTO locationMasterDTO = new LocationMasterDTO();

        locationMasterDTO.setLastModifiedDate( locationMaster.getLastModifiedDate() );
        locationMasterDTO.setLastModifiedBy( locationMaster.getLastModifiedBy() );
        locationMasterDTO.setCreatedBy( locationMaster.getCreatedBy() );
        locationMasterDTO.setCreatedDate( locationMaster.getCreatedDate() );
        // The model exposes active and synced through is-style getters, and their values are
        // written to the DTO without any null check.
        locationMasterDTO.setActive( locationMaster.isActive() );
        locationMasterDTO.setAddressLine1( locationMaster.getAddressLine1() );
        locationMasterDTO.setAddressLine2( locationMaster.getAddressLine2() );
        locationMasterDTO.setGeoId( locationMaster.getGeoId() );
        locationMasterDTO.setPincode( locationMaster.getPincode() );
        // Latitude and longitude are copied as the model holds them, so a DTO built here always
        // carries the model's values, including any defaults set when the model was created.
        locationMasterDTO.setLatitude( locationMaster.getLatitude() );
        locationMasterDTO.setLongitude( locationMaster.getLongitude() );
        locationMasterDTO.setCoordinates( locationMaster.getCoordinates() );
        locationMasterDTO.setParentLocationId( locationMaster.getParentLocationId() );
        locationMasterDTO.setContactPersonId( locationMaster.getContactPersonId() );
        locationMasterDTO.setName( locationMaster.getName() );
        locationMasterDTO.setLocationId( locationMaster.getLocationId() );
        locationMasterDTO.setLocationTypeId( locationMaster.getLocationTypeId() );
        locationMasterDTO.setSynced( locationMaster.isSynced() );

        return locationMasterDTO;
    }

    @Override
    public LocationMaster mapToModel(LocationMasterDTO locationMasterDTO) {
        // A null DTO returns null, which the list method stores as a null entry.
        if ( locationMasterDTO == null ) {
            return null;
        }

        LocationMaster locationMaster = new LocationMaster();

        locationMaster.setLastModifiedDate( locationMasterDTO.getLastModifiedDate() );
        if ( locationMasterDTO.getLastModifiedBy() != null ) {
            locationMaster.setLastModifiedBy( locationMasterDTO.getLastModifiedBy() );
        }
        if ( locationMasterDTO.getCreatedBy() != null ) {
            locationMaster.setCreatedBy( locationMasterDTO.getCreatedBy() );
        }
        locationMaster.setCreatedDate( locationMasterDTO.getCreatedDate() );
        if ( locationMasterDTO.getActive() != null ) {
            locationMaster.setActive( locationMasterDTO.getActive() );
        }
        // synced is skipped when null, like active, so a DTO that omits it leaves the model's sync
        // flag at its default.
        if ( locationMasterDTO.getSynced() != null ) {
            locationMaster.setSynced( locationMasterDTO.getSynced() );
        }
        locationMaster.setAddressLine1( locationMasterDTO.getAddressLine1() );
        locationMaster.setAddressLine2( locationMasterDTO.getAddressLine2() );
        if ( locationMasterDTO.getGeoId() != null ) {
            locationMaster.setGeoId( locationMasterDTO.getGeoId() );
        }
        if ( locationMasterDTO.getPincode() != null ) {
            locationMaster.setPincode( locationMasterDTO.getPincode() );
        }
        // Each coordinate is checked on its own. A DTO with a latitude and a null longitude gives
        // a model whose latitude is copied and whose longitude keeps its default.
        if ( locationMasterDTO.getLatitude() != null ) {
            locationMaster.setLatitude( locationMasterDTO.getLatitude() );
        }
        if ( locationMasterDTO.getLongitude() != null ) {
            locationMaster.setLongitude( locationMasterDTO.getLongitude() );
        }
        // coordinates, unlike latitude and longitude, is copied without a check, so a null here
        // does reach the model.
        locationMaster.setCoordinates( locationMasterDTO.getCoordinates() );
        if ( locationMasterDTO.getParentLocationId() != null ) {
            locationMaster.setParentLocationId( locationMasterDTO.getParentLocationId() );
        }
        if ( locationMasterDTO.getContactPersonId() != null ) {
            locationMaster.setContactPersonId( locationMasterDTO.getContactPersonId() );
        }
        locationMaster.setName( locationMasterDTO.getName() );
        // A null locationId is skipped, so a DTO without an id yields a model with the default id
        // rather than null.
        if ( locationMasterDTO.getLocationId() != null ) {
            locationMaster.setLocationId( locationMasterDTO.getLocationId() );
        }
        if ( locationMasterDTO.getLocationTypeId() != null ) {
            locationMaster.setLocationTypeId( locationMasterDTO.getLocationTypeId() );
        }

        return locationMaster;
    }

    @Override
    public List<LocationMaster> mapToModel(List<LocationMasterDTO> mapCount) {
        if ( mapCount == null ) {
            return null;
        }

        // The list is presized to the input; a null input returns null, an empty one an empty
        // list, and the output keeps the input's order.
        List<LocationMaster> list = new ArrayList<LocationMaster>( mapCount.size() );
        for ( LocationMasterDTO locationMasterDTO : mapCount ) {
            list.add( mapToModel( locationMasterDTO ) );
        }

        return list;
    }
}
