/*
 * Builds GeoMaster models from GeoMasterDTO objects, singly or as a list, with no conversion in
 * the other direction. The list method calls the single-object method for each element in order.
 * Fields are copied by name. A null check comes before the audit users, active, the id and level
 * fields, defaultTimeZone and leafNode, so null values there are skipped.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.GeoMasterDTO;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;

import java.util.ArrayList;
import java.util.List;

public class IGeoMasterDTOToModelImpl implements IGeoMasterDTOToModel {

    /**
     * A null DTO gives null. The fields ending in Trn are copied separately from the like-named
     * plain fields, so one can be set while the other receives null.
     */
    @Override
    public GeoMaster mapToModel(GeoMasterDTO dto) {
        if ( dto == null ) {
            return null;
        }

        GeoMaster geoMaster = new GeoMaster();

        geoMaster.setLastModifiedDate( dto.getLastModifiedDate() );
        if ( dto.getLastModifiedBy() != null ) {
            geoMaster.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            geoMaster.setCreatedBy( dto.getCreatedBy() );
        }
        geoMaster.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            geoMaster.setActive( dto.getActive() );
        }
        geoMaster.setGeoNameTrn( dto.getGeoNameTrn() );
        geoMaster.setGeoTypeNameTrn( dto.getGeoTypeNameTrn() );
        geoMaster.setIdToRootTrn( dto.getIdToRootTrn() );
        geoMaster.setNameToRootTrn( dto.getNameToRootTrn() );
        geoMaster.setAttribute1Trn( dto.getAttribute1Trn() );
        geoMaster.setAttribute2Trn( dto.getAttribute2Trn() );
        geoMaster.setAttribute3Trn( dto.getAttribute3Trn() );
        geoMaster.setAttribute4Trn( dto.getAttribute4Trn() );
        geoMaster.setAttribute5Trn( dto.getAttribute5Trn() );
        // geoId, geoTypeId, geoLevel and parentGeoId are set only when non-null. A DTO missing
        // parentGeoId therefore yields a model whose parentGeoId keeps its initial value.
        if ( dto.getGeoId() != null ) {
            geoMaster.setGeoId( dto.getGeoId() );
        }
        geoMaster.setGeoName( dto.getGeoName() );
        if ( dto.getGeoTypeId() != null ) {
            geoMaster.setGeoTypeId( dto.getGeoTypeId() );
        }
        if ( dto.getGeoLevel() != null ) {
            geoMaster.setGeoLevel( dto.getGeoLevel() );
        }
        if ( dto.getParentGeoId() != null ) {
            geoMaster.setParentGeoId( dto.getParentGeoId() );
        }
        geoMaster.setGeoTypeName( dto.getGeoTypeName() );
        geoMaster.setIdToRoot( dto.getIdToRoot() );
        geoMaster.setIsoCode( dto.getIsoCode() );
        geoMaster.setIsdCode( dto.getIsdCode() );
        geoMaster.setPreferredLanguageCode( dto.getPreferredLanguageCode() );
        // defaultTimeZone is skipped when null, unlike isoCode, isdCode and preferredLanguageCode
        // above, which are passed through as null.
        if ( dto.getDefaultTimeZone() != null ) {
            geoMaster.setDefaultTimeZone( dto.getDefaultTimeZone() );
        }
        geoMaster.setAttribute1( dto.getAttribute1() );
        geoMaster.setAttribute2( dto.getAttribute2() );
        geoMaster.setAttribute3( dto.getAttribute3() );
        geoMaster.setAttribute4( dto.getAttribute4() );
        geoMaster.setAttribute5( dto.getAttribute5() );
        geoMaster.setNametoRoot( dto.getNametoRoot() );
        if ( dto.getLeafNode() != null ) {
            geoMaster.setLeafNode( dto.getLeafNode() );
        }

        return geoMaster;
    }

    /**
     * A null list gives null. Otherwise the result is an ArrayList presized to the input with one
     * entry per DTO, and null entries map to null.
     */
    @Override
    public List<GeoMaster> mapToModel(List<GeoMasterDTO> dtos) {
        if ( dtos == null ) {
            return null;
        }

        List<GeoMaster> list = new ArrayList<GeoMaster>( dtos.size() );
        for ( GeoMasterDTO geoMasterDTO : dtos ) {
            list.add( mapToModel( geoMasterDTO ) );
        }

        return list;
    }
}
