/*
 * Converts between the Farmers model and FarmerDTO, field by field, for one object or for a list.
 * The class implements IFarmersDTOToModel and follows MapStruct's naming rule for implementations:
 * Mappers.getMapper looks in the same package for the interface name plus Impl. mapToDTO copies
 * every listed field with no checks. mapToModel skips null DTO values for a subset of fields, and
 * the list overload hands each element to mapToModel. The class has no fields, so calls do not
 * affect each other.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.FarmerDTO;
import com.lanterel.smartfarm.core.entity.models.Farmers;

import java.util.ArrayList;
import java.util.List;

public class IFarmersDTOToModelImpl implements IFarmersDTOToModel {

    /**
     * Builds a fresh FarmerDTO and copies each model value across without null checks, so a null
     * reference in the model becomes null in the DTO. Boolean flags are read through the model's
     * is-prefixed getters. Any DTO field not set here keeps whatever the FarmerDTO constructor
     * gives it.
     */
    @Override
    public FarmerDTO mapToDTO(Farmers farmer) {
        // A null model yields a null DTO rather than an empty one, so callers must check the
        // result.
        if ( farmer == null ) {
            return null;
        }

        FarmerDTO farmerDTO = new FarmerDTO();

        farmerDTO.setLastModifiedDate( farmer.getLastModifiedDate() );
        farmerDTO.setLastModifiedBy( farmer.getLastModifiedBy() );
        farmerDTO.setCreatedBy( farmer.getCreatedBy() );
        farmerDTO.setCreatedDate( farmer.getCreatedDate() );
        // The flags read here through is-getters (active, synced, photoUploaded, imageCaptured,
        // mobileSynced, imageAvailable, newTransactionsFound, userCreated, directAssignment) all
        // come back through null-checked getters in mapToModel.
        farmerDTO.setActive( farmer.isActive() );
        farmerDTO.setIsdCode( farmer.getIsdCode() );
        farmerDTO.setLastModifiedDateOfTransaction( farmer.getLastModifiedDateOfTransaction() );
        farmerDTO.setGdprConsent( farmer.getGdprConsent() );
        farmerDTO.setFirstName( farmer.getFirstName() );
        farmerDTO.setAddress1( farmer.getAddress1() );
        farmerDTO.setAddress2( farmer.getAddress2() );
        farmerDTO.setVillage( farmer.getVillage() );
        farmerDTO.setTaluka( farmer.getTaluka() );
        farmerDTO.setPhoto( farmer.getPhoto() );
        farmerDTO.setAcarage( farmer.getAcarage() );
        farmerDTO.setAge( farmer.getAge() );
        farmerDTO.setFarmerCode( farmer.getFarmerCode() );
        farmerDTO.setMobileNumber( farmer.getMobileNumber() );
        farmerDTO.setFarmerId( farmer.getFarmerId() );
        farmerDTO.setCropexFarmerCode( farmer.getCropexFarmerCode() );
        farmerDTO.setSynced( farmer.isSynced() );
        farmerDTO.setSex( farmer.getSex() );
        farmerDTO.setPhotoUploaded( farmer.isPhotoUploaded() );
        farmerDTO.setImageCaptured( farmer.isImageCaptured() );
        farmerDTO.setMobileSynced( farmer.isMobileSynced() );
        farmerDTO.setFatherName( farmer.getFatherName() );
        farmerDTO.setLatLong( farmer.getLatLong() );
        farmerDTO.setDateOfBirth( farmer.getDateOfBirth() );
        farmerDTO.setImageAvailable( farmer.isImageAvailable() );
        farmerDTO.setNewTransactionsFound( farmer.isNewTransactionsFound() );
        farmerDTO.setClientId( farmer.getClientId() );
        farmerDTO.setAttribute1( farmer.getAttribute1() );
        farmerDTO.setAttribute2( farmer.getAttribute2() );
        farmerDTO.setAttribute3( farmer.getAttribute3() );
        farmerDTO.setAttribute4( farmer.getAttribute4() );
        farmerDTO.setAttribute5( farmer.getAttribute5() );
        farmerDTO.setAttribute6( farmer.getAttribute6() );
        farmerDTO.setAttribute7( farmer.getAttribute7() );
        farmerDTO.setAttribute8( farmer.getAttribute8() );
        farmerDTO.setAttribute9( farmer.getAttribute9() );
        farmerDTO.setAttribute10( farmer.getAttribute10() );
        farmerDTO.setGeoId( farmer.getGeoId() );
        farmerDTO.setFarmerLoginId( farmer.getFarmerLoginId() );
        farmerDTO.setUserCreated( farmer.isUserCreated() );
        farmerDTO.setActivePlotCount( farmer.getActivePlotCount() );
        farmerDTO.setAadharNo( farmer.getAadharNo() );
        farmerDTO.setDirectAssignment( farmer.isDirectAssignment() );
        farmerDTO.setLandHolding( farmer.getLandHolding() );
        farmerDTO.setAgricultureLandHolding( farmer.getAgricultureLandHolding() );

        return farmerDTO;
    }

    /**
     * Builds a new Farmers from the DTO. Most fields are passed to their setters as they are,
     * nulls included. The guarded fields are written only when the DTO value is non-null, so a
     * null there leaves that field at whatever the new Farmers starts with. Example: a DTO with
     * active null and firstName null yields a model whose active is its initial value and whose
     * firstName setter received null.
     */
    @Override
    public Farmers mapToModel(FarmerDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Farmers farmers = new Farmers();

        farmers.setLastModifiedDate( dto.getLastModifiedDate() );
        // lastModifiedBy and createdBy are guarded here even though mapToDTO copies them
        // unconditionally, so a null in the DTO never reaches these setters.
        if ( dto.getLastModifiedBy() != null ) {
            farmers.setLastModifiedBy( dto.getLastModifiedBy() );
        }
        if ( dto.getCreatedBy() != null ) {
            farmers.setCreatedBy( dto.getCreatedBy() );
        }
        farmers.setCreatedDate( dto.getCreatedDate() );
        if ( dto.getActive() != null ) {
            farmers.setActive( dto.getActive() );
        }
        if ( dto.getLastModifiedDateOfTransaction() != null ) {
            farmers.setLastModifiedDateOfTransaction( dto.getLastModifiedDateOfTransaction() );
        }
        farmers.setGdprConsent( dto.getGdprConsent() );
        farmers.setFirstName( dto.getFirstName() );
        farmers.setAddress1( dto.getAddress1() );
        farmers.setAddress2( dto.getAddress2() );
        farmers.setVillage( dto.getVillage() );
        farmers.setTaluka( dto.getTaluka() );
        farmers.setPhoto( dto.getPhoto() );
        // acarage, sex, geoId and activePlotCount are also guarded, unlike age, which is passed to
        // setAge even when null.
        if ( dto.getAcarage() != null ) {
            farmers.setAcarage( dto.getAcarage() );
        }
        farmers.setFarmerCode( dto.getFarmerCode() );
        farmers.setMobileNumber( dto.getMobileNumber() );
        farmers.setFarmerId( dto.getFarmerId() );
        farmers.setCropexFarmerCode( dto.getCropexFarmerCode() );
        if ( dto.getSynced() != null ) {
            farmers.setSynced( dto.getSynced() );
        }
        if ( dto.getSex() != null ) {
            farmers.setSex( dto.getSex() );
        }
        if ( dto.getPhotoUploaded() != null ) {
            farmers.setPhotoUploaded( dto.getPhotoUploaded() );
        }
        if ( dto.getMobileSynced() != null ) {
            farmers.setMobileSynced( dto.getMobileSynced() );
        }
        farmers.setFatherName( dto.getFatherName() );
        farmers.setLatLong( dto.getLatLong() );
        if ( dto.getImageCaptured() != null ) {
            farmers.setImageCaptured( dto.getImageCaptured() );
        }
        farmers.setDateOfBirth( dto.getDateOfBirth() );
        if ( dto.getImageAvailable() != null ) {
            farmers.setImageAvailable( dto.getImageAvailable() );
        }
        if ( dto.getNewTransactionsFound() != null ) {
            farmers.setNewTransactionsFound( dto.getNewTransactionsFound() );
        }
        farmers.setClientId( dto.getClientId() );
        farmers.setAttribute1( dto.getAttribute1() );
        farmers.setAttribute2( dto.getAttribute2() );
        farmers.setAttribute3( dto.getAttribute3() );
        farmers.setAttribute4( dto.getAttribute4() );
        farmers.setAttribute5( dto.getAttribute5() );
        farmers.setAttribute6( dto.getAttribute6() );
        farmers.setAttribute7( dto.getAttribute7() );
        farmers.setAttribute8( dto.getAttribute8() );
        farmers.setAttribute9( dto.getAttribute9() );
        farmers.setAttribute10( dto.getAttribute10() );
        if ( dto.getGeoId() != null ) {
            farmers.setGeoId( dto.getGeoId() );
        }
        farmers.setFarmerLoginId( dto.getFarmerLoginId() );
        if ( dto.getUserCreated() != null ) {
            farmers.setUserCreated( dto.getUserCreated() );
        }
        if ( dto.getActivePlotCount() != null ) {
            farmers.setActivePlotCount( dto.getActivePlotCount() );
        }
        farmers.setAadharNo( dto.getAadharNo() );
        farmers.setAge( dto.getAge() );
        if ( dto.getDirectAssignment() != null ) {
            farmers.setDirectAssignment( dto.getDirectAssignment() );
        }
        farmers.setLandHolding( dto.getLandHolding() );
        farmers.setAgricultureLandHolding( dto.getAgricultureLandHolding() );
        // isdCode is copied unconditionally, so a null isdCode in the DTO is handed to setIsdCode
        // as null.
        farmers.setIsdCode( dto.getIsdCode() );

        return farmers;
    }

    /**
     * Maps each DTO in order into a list presized to the input, so the output's size and positions
     * match the input: [dtoA, null, dtoB] becomes [farmerA, null, farmerB]. A null list returns
     * null and an empty list returns an empty ArrayList.
     */
    @Override
    public List<Farmers> mapToModel(List<FarmerDTO> dtos) {
        if ( dtos == null ) {
            return null;
        }

        List<Farmers> list = new ArrayList<Farmers>( dtos.size() );
        for ( FarmerDTO farmerDTO : dtos ) {
            list.add( mapToModel( farmerDTO ) );
        }

        return list;
    }
}
