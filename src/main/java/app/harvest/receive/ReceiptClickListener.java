/*
 * Opens the ReceiptReceiveHarvest screen for one harvest, passing its local id and a batch code
 * built by the entry fragment.
 */
package app.harvest.receive;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptReceiveHarvest;

import java.util.ArrayList;

public class ReceiptClickListener implements View.OnClickListener{

    private final HarvestEntryFragment fragment;
    private final ElnoTorHarvests harvests;

    public ReceiptClickListener(HarvestEntryFragment fragment,
            ElnoTorHarvests harvests) {
        this.fragment = fragment;
        this.harvests = harvests;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> farmerCropsIdsLocal = new ArrayList<>();
        // The id travels as a one-item string list, e.g. id 42 becomes ["42"].
        farmerCropsIdsLocal.add(String.valueOf(harvests.get_id()));
        Context baseActivity = fragment.getBaseActivity();
        String batchNumber = fragment.buildHarvestCode();
        Intent intent = new Intent(baseActivity, ReceiptReceiveHarvest.class);
        intent.putStringArrayListExtra("ARG_FARMER_CROP_LOCAL_ID", farmerCropsIdsLocal);
        intent.putExtra("ARG_BATCH_NUMBER", batchNumber);
        // Started from the base activity rather than the fragment, and startActivity returns no
        // result to either.
        baseActivity.startActivity(intent);
    }
}
