package com.lanterel.smartfarm.modules.base;

import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;

/**
 * Hooks driven by TransactionActivity. Setup runs during creation; a save runs validate, pre-save,
 * local save, remote save, then post-save.
 */
public interface ITransactionEvents {
    void onPreSave();

    /**
     * The returned id becomes the referenceId of the built transaction.
     */
    int onLocalSave();

    void onRemoteSave(UserTransactions transactions);

    void onSaveClick(String trnxName, String entities) throws ValidationFailedException;


    void onPostSave();

    void onFinish();

    boolean validate();


    String getEventLabel();

    String getEventCategory();

    String getEventAction();

    Farmers getFarmer();

    FarmerCrops getElnoTor();

    void initializeListeners();

    void initializeViews();

    void renderViews();

    void extractIntentData();

    void setToolBar();
}
