package app.farmer.harvest.schedule;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest;

import app.database.DatabaseHelper;
import app.database.LocalDataRepository;

/**
 * Prints a harvest from the schedule history: opens the add-harvest receipt of the harvest whose
 * local _id comes in the extra "elnoTorHarvestId" (its farmer, crop type and transaction number),
 * then closes.
 */
public class HarvestHistoryPrintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int harvestId = getIntent().getIntExtra("elnoTorHarvestId", 0);
        ElnoTorHarvests harvest = new LocalDataRepository<ElnoTorHarvests>(this)
                .findFirstBy(ElnoTorHarvests.class, "_id", harvestId);
        if (harvest != null) {
            DatabaseHelper helper = ((AppController) getApplication()).getDatabaseHelper();
            FarmerCrops elnoTor = helper.getElnoTor(harvest.getElnoTor_id());
            if (elnoTor != null) {
                ReceiptAddHarvest.start(this, elnoTor.getFarmer_id(), elnoTor.getCropTypeId(), harvest.getTransactionNumber());
            }
        }
        finish();
    }
}
