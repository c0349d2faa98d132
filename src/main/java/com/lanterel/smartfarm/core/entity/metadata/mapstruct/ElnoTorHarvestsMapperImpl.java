/*
 * Converts harvest records between the stored model and the transfer DTO in both directions, along
 * with their nested quality and additional-charge lists. mapToDTO copies the fields one by one and
 * fills the child lists through converters in this class. Only then does it pass source and target
 * to calledWithSourceAndTarget from the parent mapper, so that hook works on a filled DTO.
 * mapToModel builds a fresh model, skips a handful of DTO fields when they are null so the model
 * keeps its own value, and runs no hook. All list helpers keep size and order, map a null list to
 * null and map a null element to a null entry.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestAdditionalChargeDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestsQualityDTO;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestAdditionalCharge;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestsQuality;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the harvest conversions declared by ElnoTorHarvestsMapper and adds public helpers for
 * the charge and quality children that the two main conversions call.
 */
public class ElnoTorHarvestsMapperImpl extends ElnoTorHarvestsMapper {

    /**
     * Builds a new DTO from a stored harvest, and the nested quality and charge lists become new
     * lists with one entry per source element.
     */
    @Override
    public ElnoTorHarvestDTO mapToDTO(ElnoTorHarvests elnoTorHarvests) {
        // A null harvest gives a null DTO, and the hook at the end is not called.
        if ( elnoTorHarvests == null ) {
            return null;
        }

        ElnoTorHarvestDTO elnoTorHarvestDTO = new ElnoTorHarvestDTO();

        // Audit fields are passed straight to the DTO setters with no null check, unlike the
        // reverse path in mapToModel.
        elnoTorHarvestDTO.setLastModifiedDate( elnoTorHarvests.getLastModifiedDate() );
        elnoTorHarvestDTO.setLastModifiedBy( elnoTorHarvests.getLastModifiedBy() );
        elnoTorHarvestDTO.setCreatedBy( elnoTorHarvests.getCreatedBy() );
        elnoTorHarvestDTO.setCreatedDate( elnoTorHarvests.getCreatedDate() );
        // active, synced and received are read here with is-getters, while mapToModel reads the
        // DTO side with get-getters and skips them when null.
        elnoTorHarvestDTO.setActive( elnoTorHarvests.isActive() );
        elnoTorHarvestDTO.setFinalQuantity( elnoTorHarvests.getFinalQuantity() );
        elnoTorHarvestDTO.setTransactionNumber( elnoTorHarvests.getTransactionNumber() );
        // location_id and locationId are copied as separate fields, as are elnoTor_id here and
        // elnoTorId further down, and neither is derived from the other in this method.
        elnoTorHarvestDTO.setLocation_id( elnoTorHarvests.getLocation_id() );
        elnoTorHarvestDTO.setElnoTor_id( elnoTorHarvests.getElnoTor_id() );
        elnoTorHarvestDTO.setElnoTorHarvestId( elnoTorHarvests.getElnoTorHarvestId() );
        elnoTorHarvestDTO.setHarvestDate( elnoTorHarvests.getHarvestDate() );
        elnoTorHarvestDTO.setHarvestQuantity( elnoTorHarvests.getHarvestQuantity() );
        elnoTorHarvestDTO.setSynced( elnoTorHarvests.isSynced() );
        elnoTorHarvestDTO.setHarvestKey( elnoTorHarvests.getHarvestKey() );
        elnoTorHarvestDTO.setSta( elnoTorHarvests.getSta() );
        elnoTorHarvestDTO.setStaDate( elnoTorHarvests.getStaDate() );
        elnoTorHarvestDTO.setTotalPrice( elnoTorHarvests.getTotalPrice() );
        elnoTorHarvestDTO.setHarvestPrice( elnoTorHarvests.getHarvestPrice() );
        elnoTorHarvestDTO.setTotalHarvestPrice( elnoTorHarvests.getTotalHarvestPrice() );
        elnoTorHarvestDTO.setAttribute1( elnoTorHarvests.getAttribute1() );
        elnoTorHarvestDTO.setAttribute2( elnoTorHarvests.getAttribute2() );
        elnoTorHarvestDTO.setAttribute3( elnoTorHarvests.getAttribute3() );
        elnoTorHarvestDTO.setVehicleId( elnoTorHarvests.getVehicleId() );
        elnoTorHarvestDTO.setScanKey( elnoTorHarvests.getScanKey() );
        elnoTorHarvestDTO.setStandardDeductionPercentage( elnoTorHarvests.getStandardDeductionPercentage() );
        elnoTorHarvestDTO.setClientId( elnoTorHarvests.getClientId() );
        elnoTorHarvestDTO.setSkuTypeId( elnoTorHarvests.getSkuTypeId() );
        elnoTorHarvestDTO.setReceived( elnoTorHarvests.isReceived() );
        elnoTorHarvestDTO.setInventoryId( elnoTorHarvests.getInventoryId() );
        elnoTorHarvestDTO.setReceivedQuantity( elnoTorHarvests.getReceivedQuantity() );
        elnoTorHarvestDTO.setReceivedHarvestSync( elnoTorHarvests.getReceivedHarvestSync() );
        elnoTorHarvestDTO.setLocationId( elnoTorHarvests.getLocationId() );
        elnoTorHarvestDTO.setElnoTorId( elnoTorHarvests.getElnoTorId() );
        // Nested qualities use this class's own converter, not
        // ElnoTorHarvestsQualityMapperImpl. The quality hook that replaces actualBags with the
        // received bag count does not run for them. A quality with actualBags 35 and 40 bags
        // received stays 35 here.
        elnoTorHarvestDTO.setElnoTorHarvestQualityList( elnoTorHarvestsQualityListToElnoTorHarvestsQualityDTOList( elnoTorHarvests.getElnoTorHarvestQualityList() ) );
        // Sack and used counts are copied as stored, and nothing here checks them against the
        // quality rows.
        elnoTorHarvestDTO.setNoOfSacks( elnoTorHarvests.getNoOfSacks() );
        elnoTorHarvestDTO.setUsedQuantity( elnoTorHarvests.getUsedQuantity() );
        elnoTorHarvestDTO.setUsedSacks( elnoTorHarvests.getUsedSacks() );
        // Schedule and batch-group ids are copied as plain values, and no lookup of the schedule
        // or batch is made.
        elnoTorHarvestDTO.setElnoTorHarvestScheduleId( elnoTorHarvests.getElnoTorHarvestScheduleId() );
        elnoTorHarvestDTO.setElnoTorHarvestBatchGroupId( elnoTorHarvests.getElnoTorHarvestBatchGroupId() );
        elnoTorHarvestDTO.setNoOfLabourers( elnoTorHarvests.getNoOfLabourers() );
        elnoTorHarvestDTO.setBatchNumber( elnoTorHarvests.getBatchNumber() );
        elnoTorHarvestDTO.setBatchCreationDate( elnoTorHarvests.getBatchCreationDate() );
        elnoTorHarvestDTO.setScheduleDateTime( elnoTorHarvests.getScheduleDateTime() );
        elnoTorHarvestDTO.setHarvestSettled( elnoTorHarvests.getHarvestSettled() );
        // Charges go through the in-class converter, which has no hook, and a null list stays null
        // rather than becoming empty.
        elnoTorHarvestDTO.setElnoTorHarvestAdditionalCharge( elnoTorHarvestAdditionalChargeListToElnoTorHarvestAdditionalChargeDTOList( elnoTorHarvests.getElnoTorHarvestAdditionalCharge() ) );

        // Runs after every setter above, so anything the parent hook writes to the DTO replaces
        // the copied value; if it were called earlier, the copies would undo its changes.
        calledWithSourceAndTarget(elnoTorHarvests,elnoTorHarvestDTO);

        return elnoTorHarvestDTO;
    }

    /**
     * Copies one additional charge to a new DTO field by field, with no null checks and no hook; a
     * null charge gives null.
     */
    public ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeToElnoTorHarvestAdditionalChargeDTO(ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge) {
        if ( elnoTorHarvestAdditionalCharge == null ) {
            return null;
        }

        ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO = new ElnoTorHarvestAdditionalChargeDTO();

        elnoTorHarvestAdditionalChargeDTO.setLastModifiedDate( elnoTorHarvestAdditionalCharge.getLastModifiedDate() );
        elnoTorHarvestAdditionalChargeDTO.setLastModifiedBy( elnoTorHarvestAdditionalCharge.getLastModifiedBy() );
        elnoTorHarvestAdditionalChargeDTO.setCreatedBy( elnoTorHarvestAdditionalCharge.getCreatedBy() );
        elnoTorHarvestAdditionalChargeDTO.setCreatedDate( elnoTorHarvestAdditionalCharge.getCreatedDate() );
        elnoTorHarvestAdditionalChargeDTO.setActive( elnoTorHarvestAdditionalCharge.isActive() );
        elnoTorHarvestAdditionalChargeDTO.setAdditionalChargeId( elnoTorHarvestAdditionalCharge.getAdditionalChargeId() );
        elnoTorHarvestAdditionalChargeDTO.setUnitPrice( elnoTorHarvestAdditionalCharge.getUnitPrice() );
        elnoTorHarvestAdditionalChargeDTO.setTotalPrice( elnoTorHarvestAdditionalCharge.getTotalPrice() );
        elnoTorHarvestAdditionalChargeDTO.setFchAdditionalChargeId( elnoTorHarvestAdditionalCharge.getFchAdditionalChargeId() );
        elnoTorHarvestAdditionalChargeDTO.setFchTransactionNumber( elnoTorHarvestAdditionalCharge.getFchTransactionNumber() );
        elnoTorHarvestAdditionalChargeDTO.setClientId( elnoTorHarvestAdditionalCharge.getClientId() );

        return elnoTorHarvestAdditionalChargeDTO;
    }

    /**
     * Builds a new charge model from a DTO, and the ids, prices, transaction number and client id
     * are copied even when null.
     */
    public ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalChargeDTOToElnoTorHarvestAdditionalCharge(ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO) {
        if ( elnoTorHarvestAdditionalChargeDTO == null ) {
            return null;
        }

        ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge = new ElnoTorHarvestAdditionalCharge();

        elnoTorHarvestAdditionalCharge.setLastModifiedDate( elnoTorHarvestAdditionalChargeDTO.getLastModifiedDate() );
        // A null lastModifiedBy or createdBy is not passed on, so the new charge keeps whatever
        // its constructor set instead of being overwritten with null.
        if ( elnoTorHarvestAdditionalChargeDTO.getLastModifiedBy() != null ) {
            elnoTorHarvestAdditionalCharge.setLastModifiedBy( elnoTorHarvestAdditionalChargeDTO.getLastModifiedBy() );
        }
        if ( elnoTorHarvestAdditionalChargeDTO.getCreatedBy() != null ) {
            elnoTorHarvestAdditionalCharge.setCreatedBy( elnoTorHarvestAdditionalChargeDTO.getCreatedBy() );
        }
        elnoTorHarvestAdditionalCharge.setCreatedDate( elnoTorHarvestAdditionalChargeDTO.getCreatedDate() );
        if ( elnoTorHarvestAdditionalChargeDTO.getActive() != null ) {
            elnoTorHarvestAdditionalCharge.setActive( elnoTorHarvestAdditionalChargeDTO.getActive() );
        }
        elnoTorHarvestAdditionalCharge.setFchAdditionalChargeId( elnoTorHarvestAdditionalChargeDTO.getFchAdditionalChargeId() );
        elnoTorHarvestAdditionalCharge.setAdditionalChargeId( elnoTorHarvestAdditionalChargeDTO.getAdditionalChargeId() );
        elnoTorHarvestAdditionalCharge.setUnitPrice( elnoTorHarvestAdditionalChargeDTO.getUnitPrice() );
        elnoTorHarvestAdditionalCharge.setTotalPrice( elnoTorHarvestAdditionalChargeDTO.getTotalPrice() );
        elnoTorHarvestAdditionalCharge.setFchTransactionNumber( elnoTorHarvestAdditionalChargeDTO.getFchTransactionNumber() );
        elnoTorHarvestAdditionalCharge.setClientId( elnoTorHarvestAdditionalChargeDTO.getClientId() );

        return elnoTorHarvestAdditionalCharge;
    }

    /**
     * Maps a charge list to DTOs in the same order and size, so an empty list gives a new empty
     * list and a null element gives a null entry.
     */
    public List<ElnoTorHarvestAdditionalChargeDTO> elnoTorHarvestAdditionalChargeListToElnoTorHarvestAdditionalChargeDTOList(List<ElnoTorHarvestAdditionalCharge> list) {
        if ( list == null ) {
            return null;
        }

        // Sized to the input so the list never has to grow while filling, and it is a new list, so
        // adding to it does not touch the source list.
        List<ElnoTorHarvestAdditionalChargeDTO> list1 = new ArrayList<ElnoTorHarvestAdditionalChargeDTO>( list.size() );
        for ( ElnoTorHarvestAdditionalCharge elnoTorHarvestAdditionalCharge : list ) {
            // Each element goes through the public single-charge converter, so a subclass that
            // overrides it changes this result too.
            list1.add( elnoTorHarvestAdditionalChargeToElnoTorHarvestAdditionalChargeDTO( elnoTorHarvestAdditionalCharge ) );
        }

        return list1;
    }

    /**
     * The reverse of the list above: it uses the DTO-to-model charge converter for each element,
     * with the same order, null and empty rules.
     */
    public List<ElnoTorHarvestAdditionalCharge> elnoTorHarvestAdditionalChargeDTOListToElnoTorHarvestAdditionalChargeList(List<ElnoTorHarvestAdditionalChargeDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<ElnoTorHarvestAdditionalCharge> list1 = new ArrayList<ElnoTorHarvestAdditionalCharge>( list.size() );
        for ( ElnoTorHarvestAdditionalChargeDTO elnoTorHarvestAdditionalChargeDTO : list ) {
            list1.add( elnoTorHarvestAdditionalChargeDTOToElnoTorHarvestAdditionalCharge( elnoTorHarvestAdditionalChargeDTO ) );
        }

        return list1;
    }

    /**
     * Same field list as ElnoTorHarvestsQualityMapperImpl.mapToDTO, but without its closing
     * hook call. So actualBags is always the stored value here.
     */
    public ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityToElnoTorHarvestsQualityDTO(ElnoTorHarvestsQuality elnoTorHarvestsQuality) {
        // A null quality maps to null, so a list holding a null quality yields a null entry at the
        // same index.
        if ( elnoTorHarvestsQuality == null ) {
            return null;
        }

        ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO = new ElnoTorHarvestsQualityDTO();

        // The order of these setters has no effect on the result because no step reads the DTO
        // back.
        elnoTorHarvestsQualityDTO.setLastModifiedDate( elnoTorHarvestsQuality.getLastModifiedDate() );
        elnoTorHarvestsQualityDTO.setLastModifiedBy( elnoTorHarvestsQuality.getLastModifiedBy() );
        elnoTorHarvestsQualityDTO.setCreatedBy( elnoTorHarvestsQuality.getCreatedBy() );
        elnoTorHarvestsQualityDTO.setCreatedDate( elnoTorHarvestsQuality.getCreatedDate() );
        elnoTorHarvestsQualityDTO.setActive( elnoTorHarvestsQuality.isActive() );
        elnoTorHarvestsQualityDTO.setFinalQuantity( elnoTorHarvestsQuality.getFinalQuantity() );
        elnoTorHarvestsQualityDTO.setUsedQuantity( elnoTorHarvestsQuality.getUsedQuantity() );
        elnoTorHarvestsQualityDTO.setUsedBags( elnoTorHarvestsQuality.getUsedBags() );
        elnoTorHarvestsQualityDTO.setActualQuantity( elnoTorHarvestsQuality.getActualQuantity() );
        elnoTorHarvestsQualityDTO.setActualBags( elnoTorHarvestsQuality.getActualBags() );
        elnoTorHarvestsQualityDTO.setElnoTorHarvestQualityId( elnoTorHarvestsQuality.getElnoTorHarvestQualityId() );
        elnoTorHarvestsQualityDTO.setQualityId( elnoTorHarvestsQuality.getQualityId() );
        elnoTorHarvestsQualityDTO.setElnoTorHarvest_id( elnoTorHarvestsQuality.getElnoTorHarvest_id() );
        elnoTorHarvestsQualityDTO.setClientId( elnoTorHarvestsQuality.getClientId() );
        elnoTorHarvestsQualityDTO.setTotalPrice( elnoTorHarvestsQuality.getTotalPrice() );
        elnoTorHarvestsQualityDTO.setPricePerUnit( elnoTorHarvestsQuality.getPricePerUnit() );
        elnoTorHarvestsQualityDTO.setReceivedQuantity( elnoTorHarvestsQuality.getReceivedQuantity() );
        elnoTorHarvestsQualityDTO.setStandardDeductionPercentage( elnoTorHarvestsQuality.getStandardDeductionPercentage() );
        elnoTorHarvestsQualityDTO.setBatchNumber( elnoTorHarvestsQuality.getBatchNumber() );
        elnoTorHarvestsQualityDTO.setBatchCreationDate( elnoTorHarvestsQuality.getBatchCreationDate() );

        return elnoTorHarvestsQualityDTO;
    }

    /**
     * Builds a new quality model with the same rules as
     * ElnoTorHarvestsQualityMapperImpl.mapToModel. The audit users, active, usedQuantity,
     * actualQuantity, actualBags, receivedQuantity, totalPrice, pricePerUnit and deduction
     * percentage are set only when non-null. The two dates, usedBags, finalQuantity, the ids and
     * the batch fields are copied even when null.
     */
    public ElnoTorHarvestsQuality elnoTorHarvestsQualityDTOToElnoTorHarvestsQuality(ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO) {
        if ( elnoTorHarvestsQualityDTO == null ) {
            return null;
        }

        // A fresh model is made on each call, so a field skipped for null keeps the model's
        // initial value, not the value of any stored row.
        ElnoTorHarvestsQuality elnoTorHarvestsQuality = new ElnoTorHarvestsQuality();

        elnoTorHarvestsQuality.setLastModifiedDate( elnoTorHarvestsQualityDTO.getLastModifiedDate() );
        if ( elnoTorHarvestsQualityDTO.getLastModifiedBy() != null ) {
            elnoTorHarvestsQuality.setLastModifiedBy( elnoTorHarvestsQualityDTO.getLastModifiedBy() );
        }
        if ( elnoTorHarvestsQualityDTO.getCreatedBy() != null ) {
            elnoTorHarvestsQuality.setCreatedBy( elnoTorHarvestsQualityDTO.getCreatedBy() );
        }
        elnoTorHarvestsQuality.setCreatedDate( elnoTorHarvestsQualityDTO.getCreatedDate() );
        if ( elnoTorHarvestsQualityDTO.getActive() != null ) {
            elnoTorHarvestsQuality.setActive( elnoTorHarvestsQualityDTO.getActive() );
        }
        if ( elnoTorHarvestsQualityDTO.getUsedQuantity() != null ) {
            elnoTorHarvestsQuality.setUsedQuantity( elnoTorHarvestsQualityDTO.getUsedQuantity() );
        }
        // usedBags has no null check, unlike usedQuantity just above, so a null here is handed to
        // the model setter as it is.
        elnoTorHarvestsQuality.setUsedBags( elnoTorHarvestsQualityDTO.getUsedBags() );
        if ( elnoTorHarvestsQualityDTO.getActualQuantity() != null ) {
            elnoTorHarvestsQuality.setActualQuantity( elnoTorHarvestsQualityDTO.getActualQuantity() );
        }
        // Only null is skipped here, so an actualBags of 0 is copied onto the model.
        if ( elnoTorHarvestsQualityDTO.getActualBags() != null ) {
            elnoTorHarvestsQuality.setActualBags( elnoTorHarvestsQualityDTO.getActualBags() );
        }
        elnoTorHarvestsQuality.setElnoTorHarvestQualityId( elnoTorHarvestsQualityDTO.getElnoTorHarvestQualityId() );
        elnoTorHarvestsQuality.setQualityId( elnoTorHarvestsQualityDTO.getQualityId() );
        elnoTorHarvestsQuality.setElnoTorHarvest_id( elnoTorHarvestsQualityDTO.getElnoTorHarvest_id() );
        elnoTorHarvestsQuality.setClientId( elnoTorHarvestsQualityDTO.getClientId() );
        if ( elnoTorHarvestsQualityDTO.getTotalPrice() != null ) {
            elnoTorHarvestsQuality.setTotalPrice( elnoTorHarvestsQualityDTO.getTotalPrice() );
        }
        if ( elnoTorHarvestsQualityDTO.getPricePerUnit() != null ) {
            elnoTorHarvestsQuality.setPricePerUnit( elnoTorHarvestsQualityDTO.getPricePerUnit() );
        }
        if ( elnoTorHarvestsQualityDTO.getReceivedQuantity() != null ) {
            elnoTorHarvestsQuality.setReceivedQuantity( elnoTorHarvestsQualityDTO.getReceivedQuantity() );
        }
        if ( elnoTorHarvestsQualityDTO.getStandardDeductionPercentage() != null ) {
            elnoTorHarvestsQuality.setStandardDeductionPercentage( elnoTorHarvestsQualityDTO.getStandardDeductionPercentage() );
        }
        // finalQuantity is copied without a null check, unlike the other quantities above.
        elnoTorHarvestsQuality.setFinalQuantity( elnoTorHarvestsQualityDTO.getFinalQuantity() );
        elnoTorHarvestsQuality.setBatchNumber( elnoTorHarvestsQualityDTO.getBatchNumber() );
        elnoTorHarvestsQuality.setBatchCreationDate( elnoTorHarvestsQualityDTO.getBatchCreationDate() );

        return elnoTorHarvestsQuality;
    }

    /**
     * Converts each quality through the in-class converter above and keeps order and size; a null
     * list gives null and a null element gives a null entry.
     */
    public List<ElnoTorHarvestsQualityDTO> elnoTorHarvestsQualityListToElnoTorHarvestsQualityDTOList(List<ElnoTorHarvestsQuality> list) {
        if ( list == null ) {
            return null;
        }

        List<ElnoTorHarvestsQualityDTO> list1 = new ArrayList<ElnoTorHarvestsQualityDTO>( list.size() );
        for ( ElnoTorHarvestsQuality elnoTorHarvestsQuality : list ) {
            list1.add( elnoTorHarvestsQualityToElnoTorHarvestsQualityDTO( elnoTorHarvestsQuality ) );
        }

        return list1;
    }

    /**
     * The reverse list conversion that mapToModel uses for a harvest's qualities, with the same
     * order, size and null rules.
     */
    public List<ElnoTorHarvestsQuality> elnoTorHarvestsQualityDTOListToElnoTorHarvestsQualityList(List<ElnoTorHarvestsQualityDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<ElnoTorHarvestsQuality> list1 = new ArrayList<ElnoTorHarvestsQuality>( list.size() );
        for ( ElnoTorHarvestsQualityDTO elnoTorHarvestsQualityDTO : list ) {
            list1.add( elnoTorHarvestsQualityDTOToElnoTorHarvestsQuality( elnoTorHarvestsQualityDTO ) );
        }

        return list1;
    }

    /**
     * Builds a new harvest model from a DTO, calling no hook, so each model field comes only from
     * the DTO's own getters.
     */
    @Override
    public ElnoTorHarvests mapToModel(ElnoTorHarvestDTO elnoTorHarvestDTO) {
        // A null DTO gives null, which mapToModel(List) puts into its result as a null entry.
        if ( elnoTorHarvestDTO == null ) {
            return null;
        }

        // A new object is made on each call, and nothing is merged into an existing stored harvest
        // here.
        ElnoTorHarvests elnoTorHarvests = new ElnoTorHarvests();

        elnoTorHarvests.setLastModifiedDate( elnoTorHarvestDTO.getLastModifiedDate() );
        // These null checks keep the new model's own default when the DTO leaves the value out,
        // while the dates around them are copied even when null.
        if ( elnoTorHarvestDTO.getLastModifiedBy() != null ) {
            elnoTorHarvests.setLastModifiedBy( elnoTorHarvestDTO.getLastModifiedBy() );
        }
        if ( elnoTorHarvestDTO.getCreatedBy() != null ) {
            elnoTorHarvests.setCreatedBy( elnoTorHarvestDTO.getCreatedBy() );
        }
        elnoTorHarvests.setCreatedDate( elnoTorHarvestDTO.getCreatedDate() );
        if ( elnoTorHarvestDTO.getActive() != null ) {
            elnoTorHarvests.setActive( elnoTorHarvestDTO.getActive() );
        }
        // A null charge list on the DTO stays null on the model, not empty.
        elnoTorHarvests.setElnoTorHarvestAdditionalCharge( elnoTorHarvestAdditionalChargeDTOListToElnoTorHarvestAdditionalChargeList( elnoTorHarvestDTO.getElnoTorHarvestAdditionalCharge() ) );
        elnoTorHarvests.setTransactionNumber( elnoTorHarvestDTO.getTransactionNumber() );
        // Child qualities go through the in-class converter with its null-skipping rules. Their
        // elnoTorHarvest_id is copied as sent and is not set from this harvest.
        elnoTorHarvests.setElnoTorHarvestQualityList( elnoTorHarvestsQualityDTOListToElnoTorHarvestsQualityList( elnoTorHarvestDTO.getElnoTorHarvestQualityList() ) );
        elnoTorHarvests.setFinalQuantity( elnoTorHarvestDTO.getFinalQuantity() );
        // The harvest id is copied as sent, so a DTO without an id gives a model without one.
        elnoTorHarvests.setElnoTorHarvestId( elnoTorHarvestDTO.getElnoTorHarvestId() );
        elnoTorHarvests.setHarvestDate( elnoTorHarvestDTO.getHarvestDate() );
        elnoTorHarvests.setHarvestQuantity( elnoTorHarvestDTO.getHarvestQuantity() );
        elnoTorHarvests.setElnoTor_id( elnoTorHarvestDTO.getElnoTor_id() );
        // synced and received get the same null-skip treatment as active, while the other harvest
        // fields, prices and quantities included, are copied even when null.
        if ( elnoTorHarvestDTO.getSynced() != null ) {
            elnoTorHarvests.setSynced( elnoTorHarvestDTO.getSynced() );
        }
        elnoTorHarvests.setHarvestKey( elnoTorHarvestDTO.getHarvestKey() );
        elnoTorHarvests.setSta( elnoTorHarvestDTO.getSta() );
        elnoTorHarvests.setStaDate( elnoTorHarvestDTO.getStaDate() );
        elnoTorHarvests.setTotalPrice( elnoTorHarvestDTO.getTotalPrice() );
        elnoTorHarvests.setHarvestPrice( elnoTorHarvestDTO.getHarvestPrice() );
        elnoTorHarvests.setTotalHarvestPrice( elnoTorHarvestDTO.getTotalHarvestPrice() );
        elnoTorHarvests.setAttribute1( elnoTorHarvestDTO.getAttribute1() );
        elnoTorHarvests.setAttribute2( elnoTorHarvestDTO.getAttribute2() );
        elnoTorHarvests.setAttribute3( elnoTorHarvestDTO.getAttribute3() );
        elnoTorHarvests.setVehicleId( elnoTorHarvestDTO.getVehicleId() );
        elnoTorHarvests.setScanKey( elnoTorHarvestDTO.getScanKey() );
        elnoTorHarvests.setClientId( elnoTorHarvestDTO.getClientId() );
        elnoTorHarvests.setSkuTypeId( elnoTorHarvestDTO.getSkuTypeId() );
        if ( elnoTorHarvestDTO.getReceived() != null ) {
            elnoTorHarvests.setReceived( elnoTorHarvestDTO.getReceived() );
        }
        elnoTorHarvests.setInventoryId( elnoTorHarvestDTO.getInventoryId() );
        elnoTorHarvests.setNoOfSacks( elnoTorHarvestDTO.getNoOfSacks() );
        elnoTorHarvests.setReceivedQuantity( elnoTorHarvestDTO.getReceivedQuantity() );
        // location_id and locationId, and likewise elnoTor_id and elnoTorId, are each set straight
        // from the DTO, so a DTO with only one of a pair filled leaves the other as sent.
        elnoTorHarvests.setLocation_id( elnoTorHarvestDTO.getLocation_id() );
        elnoTorHarvests.setLocationId( elnoTorHarvestDTO.getLocationId() );
        elnoTorHarvests.setStandardDeductionPercentage( elnoTorHarvestDTO.getStandardDeductionPercentage() );
        elnoTorHarvests.setElnoTorId( elnoTorHarvestDTO.getElnoTorId() );
        elnoTorHarvests.setElnoTorHarvestScheduleId( elnoTorHarvestDTO.getElnoTorHarvestScheduleId() );
        elnoTorHarvests.setElnoTorHarvestBatchGroupId( elnoTorHarvestDTO.getElnoTorHarvestBatchGroupId() );
        elnoTorHarvests.setNoOfLabourers( elnoTorHarvestDTO.getNoOfLabourers() );
        elnoTorHarvests.setBatchNumber( elnoTorHarvestDTO.getBatchNumber() );
        elnoTorHarvests.setBatchCreationDate( elnoTorHarvestDTO.getBatchCreationDate() );
        elnoTorHarvests.setScheduleDateTime( elnoTorHarvestDTO.getScheduleDateTime() );
        elnoTorHarvests.setUsedQuantity( elnoTorHarvestDTO.getUsedQuantity() );
        elnoTorHarvests.setUsedSacks( elnoTorHarvestDTO.getUsedSacks() );
        elnoTorHarvests.setHarvestSettled( elnoTorHarvestDTO.getHarvestSettled() );
        elnoTorHarvests.setReceivedHarvestSync( elnoTorHarvestDTO.getReceivedHarvestSync() );

        return elnoTorHarvests;
    }

    /**
     * Converts a DTO list in order with one model per element, and a null list gives null.
     */
    @Override
    public List<ElnoTorHarvests> mapToModel(List<ElnoTorHarvestDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<ElnoTorHarvests> list1 = new ArrayList<ElnoTorHarvests>( list.size() );
        for ( ElnoTorHarvestDTO elnoTorHarvestDTO : list ) {
            // Calls the single-item mapToModel through normal virtual dispatch, so a subclass that
            // overrides it also changes list results.
            list1.add( mapToModel( elnoTorHarvestDTO ) );
        }

        return list1;
    }
}
