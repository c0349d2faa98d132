/*
 * Converts between the Lands entity and LandsDTO for the abstract LandMapper, one field at a time.
 * The entity-to-DTO path parses the stored coordinate strings into numbers and then calls
 * calledWithSourceAndTarget with the source and the finished DTO. The DTO-to-entity path
 * null-guards many fields and formats the coordinates back into strings. The list form of
 * mapToModel loops over the single-item version.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.models.Lands;

import java.util.ArrayList;
import java.util.List;

public class LandMapperImpl extends LandMapper {

    /**
     * A null entity gives null. Each getter's value goes to the DTO as is, nulls included, so the
     * DTO mirrors the entity apart from the two coordinates.
     */
    @Override
    public LandsDTO mapToDTO(Lands lands) {
        if ( lands == null ) {
            return null;
        }

        LandsDTO landsDTO = new LandsDTO();

        landsDTO.setLastModifiedDate( lands.getLastModifiedDate() );
        landsDTO.setLastModifiedBy( lands.getLastModifiedBy() );
        landsDTO.setCreatedBy( lands.getCreatedBy() );
        landsDTO.setCreatedDate( lands.getCreatedDate() );
        landsDTO.setActive( lands.isActive() );
        landsDTO.setVillage( lands.getVillage() );
        landsDTO.setTaluka( lands.getTaluka() );
        landsDTO.setSynced( lands.isSynced() );
        landsDTO.setLeased( lands.isLeased() );
        landsDTO.setFarmerId( lands.getFarmerId() );
        landsDTO.setUsableArea( lands.getUsableArea() );
        landsDTO.setSoilTypeId( lands.getSoilTypeId() );
        landsDTO.setLandName( lands.getLandName() );
        landsDTO.setLandAddress( lands.getLandAddress() );
        // Only a non-null latitude string is parsed. A value such as "73.85" becomes 73.85, while
        // non-numeric text makes parseDouble throw NumberFormatException and aborts the whole
        // mapping.
        if ( lands.getLatitude() != null ) {
            landsDTO.setLatitude( Double.parseDouble( lands.getLatitude() ) );
        }
        if ( lands.getLongitude() != null ) {
            landsDTO.setLongitude( Double.parseDouble( lands.getLongitude() ) );
        }
        landsDTO.setIrrigationTypeId( lands.getIrrigationTypeId() );
        landsDTO.setLandId( lands.getLandId() );
        landsDTO.setGpsTime( lands.getGpsTime() );
        landsDTO.setFarmer_id( lands.getFarmer_id() );
        landsDTO.setClientId( lands.getClientId() );
        landsDTO.setUserId( lands.getUserId() );
        landsDTO.setSurveyNumber( lands.getSurveyNumber() );
        landsDTO.setIrrigatedArea( lands.getIrrigatedArea() );
        landsDTO.setOwnerName( lands.getOwnerName() );
        landsDTO.setGeoId( lands.getGeoId() );

        // Placed after all setters so the LandMapper hook works on a complete DTO. Moving it
        // earlier would let it see half-filled fields.
        calledWithSourceAndTarget(lands, landsDTO);

        return landsDTO;
    }

    /**
     * Builds a fresh Lands. Guarded fields, such as active, soilTypeId, userId, geoId, synced and
     * leased, keep the entity's own value when the DTO holds null. Unguarded fields, such as the
     * dates, village, taluka and landId, take the DTO value even when it is null. No hook runs
     * before the entity is returned.
     */
    @Override
    public Lands mapToModel(LandsDTO landsDTO) {
        if ( landsDTO == null ) {
            return null;
        }

        Lands lands = new Lands();

        lands.setLastModifiedDate( landsDTO.getLastModifiedDate() );
        if ( landsDTO.getLastModifiedBy() != null ) {
            lands.setLastModifiedBy( landsDTO.getLastModifiedBy() );
        }
        if ( landsDTO.getCreatedBy() != null ) {
            lands.setCreatedBy( landsDTO.getCreatedBy() );
        }
        lands.setCreatedDate( landsDTO.getCreatedDate() );
        if ( landsDTO.getActive() != null ) {
            lands.setActive( landsDTO.getActive() );
        }
        lands.setVillage( landsDTO.getVillage() );
        lands.setTaluka( landsDTO.getTaluka() );
        // The Double is written back as its Double.toString text, for example 18.52 to "18.52", so
        // the entity string may differ from the text it was first parsed from.
        if ( landsDTO.getLatitude() != null ) {
            lands.setLatitude( String.valueOf( landsDTO.getLatitude() ) );
        }
        if ( landsDTO.getLongitude() != null ) {
            lands.setLongitude( String.valueOf( landsDTO.getLongitude() ) );
        }
        lands.setFarmerId( landsDTO.getFarmerId() );
        lands.setUsableArea( landsDTO.getUsableArea() );
        if ( landsDTO.getSoilTypeId() != null ) {
            lands.setSoilTypeId( landsDTO.getSoilTypeId() );
        }
        lands.setLandName( landsDTO.getLandName() );
        lands.setLandAddress( landsDTO.getLandAddress() );
        if ( landsDTO.getIrrigationTypeId() != null ) {
            lands.setIrrigationTypeId( landsDTO.getIrrigationTypeId() );
        }
        lands.setLandId( landsDTO.getLandId() );
        if ( landsDTO.getGpsTime() != null ) {
            lands.setGpsTime( landsDTO.getGpsTime() );
        }
        if ( landsDTO.getFarmer_id() != null ) {
            lands.setFarmer_id( landsDTO.getFarmer_id() );
        }
        lands.setClientId( landsDTO.getClientId() );
        if ( landsDTO.getUserId() != null ) {
            lands.setUserId( landsDTO.getUserId() );
        }
        lands.setSurveyNumber( landsDTO.getSurveyNumber() );
        lands.setIrrigatedArea( landsDTO.getIrrigatedArea() );
        lands.setOwnerName( landsDTO.getOwnerName() );
        if ( landsDTO.getGeoId() != null ) {
            lands.setGeoId( landsDTO.getGeoId() );
        }
        if ( landsDTO.getSynced() != null ) {
            lands.setSynced( landsDTO.getSynced() );
        }
        if ( landsDTO.getLeased() != null ) {
            lands.setLeased( landsDTO.getLeased() );
        }

        return lands;
    }

    /**
     * Null in gives null out. Otherwise a list of the same size is built in input order, with null
     * entries wherever the input has null DTOs.
     */
    @Override
    public List<Lands> mapToModel(List<LandsDTO> lands) {
        if ( lands == null ) {
            return null;
        }

        List<Lands> list = new ArrayList<Lands>( lands.size() );
        for ( LandsDTO landsDTO : lands ) {
            list.add( mapToModel( landsDTO ) );
        }

        return list;
    }
}
