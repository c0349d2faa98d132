/*
 * Declares the conversions between UserTransactions and UserTransactionsDTO and supplies a
 * post-copy step that fills the DTO's farmerId and elnoTorId from database rows named by the
 * model's local row ids. That step goes through mDbHelper, which has to be set with setmDbHelper
 * before any mapping where a row id is positive, or the call throws NullPointerException.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

import app.database.DatabaseHelper;

import java.util.List;

public abstract class UserTransactionMapper {

    public DatabaseHelper mDbHelper;

    public abstract UserTransactionsDTO mapToDTO(UserTransactions userTransactions);
  
    public abstract UserTransactions mapToModel(UserTransactionsDTO userTransactionsDTO);
  
    public abstract List<UserTransactions> mapToModel(List<UserTransactionsDTO> userTransactionsDTOs);

    public abstract List<UserTransactionsDTO> mapToDTO(List<UserTransactions> userTransactionsList);

   // Resolves the server ids of the farmer and farmer crop from their local row ids.
   public void calledWithSourceAndTarget(UserTransactions userTransactions, UserTransactionsDTO userTransactionsDTO) {
        // A null model does nothing; a row id of zero or less skips its lookup and keeps the DTO's
        // copied value, e.g. farmer_id 7 replaces farmerId with row 7's, while farmer_id 0 leaves
        // it.
        if(userTransactions != null){
            int farmerRowId = userTransactions.getFarmer_id();
            int elnoTorId= userTransactions.getElnoTor_id();

            if(farmerRowId > 0){
                userTransactionsDTO.setFarmerId(mDbHelper.getFarmerByRowId(farmerRowId).getFarmerId());
            }

            if(elnoTorId > 0){
                userTransactionsDTO.setElnoTorId(mDbHelper.getElnoTorByRowId(elnoTorId).getElnoTorId());
            }
              
          }
    }

    public void setmDbHelper(DatabaseHelper mDbHelper) {
        this.mDbHelper = mDbHelper;
    }

}
