/*
 * Opens the receipt screen for one harvest schedule entry, passing the harvest's farmer local id,
 * crop type and transaction number.
 */
package app.farmer.harvest.schedule;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptAddHarvest;

public class ReceiptOpenClickListener implements View.OnClickListener {
    private final HarvestScheduleAdapter adapter;
    private final ElnoTorHarvests harvest;

    public ReceiptOpenClickListener(HarvestScheduleAdapter adapter, ElnoTorHarvests harvest) {
        this.adapter = adapter;
        this.harvest = harvest;
    }

    @Override
    public void onClick(View v) {
        // The farmer local id is a string that must hold a decimal integer; otherwise
        // Integer.parseInt throws NumberFormatException.
        ReceiptAddHarvest.start(adapter.activity, Integer.parseInt(harvest.getFarmerLocalId()), harvest.getCropTypeId(), harvest.getTransactionNumber());
    }
}
