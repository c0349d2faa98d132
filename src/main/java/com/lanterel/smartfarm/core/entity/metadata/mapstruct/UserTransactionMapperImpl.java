/*
 * Converts user transaction records between the UserTransactions model and UserTransactionsDTO,
 * singly and as lists. Going to the DTO, each field is copied and then the inherited lookup may
 * replace farmerId and elnoTorId with values read through mDbHelper, so that helper has to be set
 * on the mapper first. Going to the model, values are copied with null guards on several fields
 * and no lookup runs, so farmerId and elnoTorId come straight from the DTO. The list methods call
 * the single-object methods once per element and keep nulls in place.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionMapperImpl extends UserTransactionMapper {

    /**
     * Returns null for a null model; each call otherwise creates a new DTO.
     */
    @Override
    public UserTransactionsDTO mapToDTO(UserTransactions userTransactions) {
        if ( userTransactions == null ) {
            return null;
        }

        UserTransactionsDTO userTransactionsDTO = new UserTransactionsDTO();

        userTransactionsDTO.setLastModifiedDate( userTransactions.getLastModifiedDate() );
        userTransactionsDTO.setLastModifiedBy( userTransactions.getLastModifiedBy() );
        userTransactionsDTO.setCreatedBy( userTransactions.getCreatedBy() );
        userTransactionsDTO.setCreatedDate( userTransactions.getCreatedDate() );
        userTransactionsDTO.setActive( userTransactions.isActive() );
        userTransactionsDTO.setUserId( userTransactions.getUserId() );
        // Both the server ids (farmerId, elnoTorId) and the local row ids (farmer_id, elnoTor_id)
        // reach the DTO; the server ids may be replaced below, the row ids are not.
        userTransactionsDTO.setFarmerId( userTransactions.getFarmerId() );
        userTransactionsDTO.setFarmer_id( userTransactions.getFarmer_id() );
        userTransactionsDTO.setElnoTor_id( userTransactions.getElnoTor_id() );
        userTransactionsDTO.setElnoTorId( userTransactions.getElnoTorId() );
        userTransactionsDTO.setTransactionName( userTransactions.getTransactionName() );
        userTransactionsDTO.setLatitude( userTransactions.getLatitude() );
        userTransactionsDTO.setLongitude( userTransactions.getLongitude() );
        userTransactionsDTO.setCapturedDate( userTransactions.getCapturedDate() );
        userTransactionsDTO.setCoordinatesCapturedDate( userTransactions.getCoordinatesCapturedDate() );
        userTransactionsDTO.setAccuracy( userTransactions.getAccuracy() );
        userTransactionsDTO.setCoordinatesSource( userTransactions.getCoordinatesSource() );
        userTransactionsDTO.setLatestCoordinates( userTransactions.isLatestCoordinates() );
        userTransactionsDTO.setReferenceId( userTransactions.getReferenceId() );
        userTransactionsDTO.setEntityType( userTransactions.getEntityType() );
        userTransactionsDTO.setGpsState( userTransactions.isGpsState() );

        // Must stay after the copies of farmerId and elnoTorId. The lookup overwrites them when
        // the local row ids are positive, and running it earlier would let the plain copies win.
        // It also needs mDbHelper to be set.
        calledWithSourceAndTarget( userTransactions, userTransactionsDTO );

        return userTransactionsDTO;
    }

    /**
     * Reverse direction; a null DTO gives null. Unlike mapToDTO it calls no hook, so no database
     * access happens and mDbHelper may be unset.
     */
    @Override
    public UserTransactions mapToModel(UserTransactionsDTO userTransactionsDTO) {
        if ( userTransactionsDTO == null ) {
            return null;
        }

        UserTransactions userTransactions = new UserTransactions();

        userTransactions.setLastModifiedDate( userTransactionsDTO.getLastModifiedDate() );
        // Guarded values (lastModifiedBy, createdBy, active, userId, farmer_id, elnoTor_id,
        // referenceId, latestCoordinates, accuracy) keep whatever new UserTransactions() set when
        // the DTO holds null; e.g. a DTO with accuracy null leaves the model's accuracy at its
        // default.
        if ( userTransactionsDTO.getLastModifiedBy() != null ) {
            userTransactions.setLastModifiedBy( userTransactionsDTO.getLastModifiedBy() );
        }
        if ( userTransactionsDTO.getCreatedBy() != null ) {
            userTransactions.setCreatedBy( userTransactionsDTO.getCreatedBy() );
        }
        userTransactions.setCreatedDate( userTransactionsDTO.getCreatedDate() );
        if ( userTransactionsDTO.getActive() != null ) {
            userTransactions.setActive( userTransactionsDTO.getActive() );
        }
        // Read through isGpsState with no null guard, unlike active and latestCoordinates.
        userTransactions.setGpsState( userTransactionsDTO.isGpsState() );
        userTransactions.setLatitude( userTransactionsDTO.getLatitude() );
        userTransactions.setLongitude( userTransactionsDTO.getLongitude() );
        if ( userTransactionsDTO.getUserId() != null ) {
            userTransactions.setUserId( userTransactionsDTO.getUserId() );
        }
        // Copied even when null, so a DTO without server ids sets null on the new model rather
        // than keeping a default.
        userTransactions.setFarmerId( userTransactionsDTO.getFarmerId() );
        userTransactions.setElnoTorId( userTransactionsDTO.getElnoTorId() );
        if ( userTransactionsDTO.getFarmer_id() != null ) {
            userTransactions.setFarmer_id( userTransactionsDTO.getFarmer_id() );
        }
        if ( userTransactionsDTO.getElnoTor_id() != null ) {
            userTransactions.setElnoTor_id( userTransactionsDTO.getElnoTor_id() );
        }
        userTransactions.setTransactionName( userTransactionsDTO.getTransactionName() );
        userTransactions.setCapturedDate( userTransactionsDTO.getCapturedDate() );
        userTransactions.setCoordinatesCapturedDate( userTransactionsDTO.getCoordinatesCapturedDate() );
        if ( userTransactionsDTO.getReferenceId() != null ) {
            userTransactions.setReferenceId( userTransactionsDTO.getReferenceId() );
        }
        if ( userTransactionsDTO.getLatestCoordinates() != null ) {
            userTransactions.setLatestCoordinates( userTransactionsDTO.getLatestCoordinates() );
        }
        if ( userTransactionsDTO.getAccuracy() != null ) {
            userTransactions.setAccuracy( userTransactionsDTO.getAccuracy() );
        }
        userTransactions.setCoordinatesSource( userTransactionsDTO.getCoordinatesSource() );
        userTransactions.setEntityType( userTransactionsDTO.getEntityType() );

        return userTransactions;
    }

    @Override
    public List<UserTransactionsDTO> mapToDTO(List<UserTransactions> userTransactionsList) {
        if ( userTransactionsList == null ) {
            return null;
        }

        // Presized to the input; a null list returns null and an empty list returns an empty list.
        List<UserTransactionsDTO> list = new ArrayList<UserTransactionsDTO>( userTransactionsList.size() );
        for ( UserTransactions userTransactions : userTransactionsList ) {
            // Each element goes through the single mapToDTO, so every non-null element triggers
            // the lookup and a null element stays null at its position.
            list.add( mapToDTO( userTransactions ) );
        }

        return list;
    }

    @Override
    public List<UserTransactions> mapToModel(List<UserTransactionsDTO> userTransactionsDTOs) {
        if ( userTransactionsDTOs == null ) {
            return null;
        }

        List<UserTransactions> list = new ArrayList<UserTransactions>( userTransactionsDTOs.size() );
        for ( UserTransactionsDTO userTransactionsDTO : userTransactionsDTOs ) {
            // Null elements come back as null at the same index, and no lookup runs in this
            // direction.
            list.add( mapToModel( userTransactionsDTO ) );
        }

        return list;
    }
}
