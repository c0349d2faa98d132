/*
 * Copies data field by field between the Lands entity and LandsDTO for the abstract
 * LandMapperExternal. mapToDTO fills a new DTO, turns the entity's string coordinates into
 * numbers, and then passes the source and the filled DTO to calledWithSourceAndTarget. mapToModel
 * goes the other way: many fields are copied only when the DTO value is non-null, and coordinates
 * become strings again. The list overload of mapToModel sends each element through the single-item
 * mapToModel.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.LandsDTO;
import com.lanterel.smartfarm.core.entity.models.Lands;

import java.util.ArrayList;
import java.util.List;

public class LandMapperExternalImpl extends LandMapperExternal {

    /**
     * Returns null for a null entity. Otherwise every field is copied with no check, so a null in
     * the entity stays null in the DTO.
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
        // The entity holds latitude as a string. parseDouble turns "18.52" into 18.52 and throws
        // NumberFormatException for text that is not a number. A null string leaves the DTO's
        // latitude unset, and longitude is handled the same way below.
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

        // Runs only after every field is copied, so the hook inherited from LandMapperExternal
        // sees a fully populated DTO beside its source entity.
        calledWithSourceAndTarget(lands, landsDTO);

        return landsDTO;
    }

    /**
     * A field behind a null check keeps the value a new Lands already holds when the DTO leaves it
     * null. Fields without a check, such as village, landId or ownerName, are overwritten even
     * with null. The method returns without calling calledWithSourceAndTarget.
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
        // String.valueOf goes through Double.toString, so 18.52 becomes "18.52" and 0.00001
        // becomes "1.0E-5". A round trip can change the stored text: "18.520" comes back as
        // "18.52".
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
     * Returns null for a null list and an empty list for an empty one. Size and order are kept,
     * and a null element becomes a null entry because the single-item mapToModel returns null for
     * it.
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
