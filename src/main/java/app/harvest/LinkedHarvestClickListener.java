/*
 * Opens the linked-harvest information screen for the activity's current batch when the attached
 * view is tapped, passing the batch number in a bundle.
 */
package app.harvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.LinkedHarvestInformationActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

public class LinkedHarvestClickListener implements View.OnClickListener {

    public final EditReceiveHarvestActivity activity;

    public LinkedHarvestClickListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent harvestInformationIntent = new Intent(activity, LinkedHarvestInformationActivity.class);
        Bundle harvestDetailsBundle = new Bundle();
        // The receiving screen must read the batch number under this exact key, including its
        // casing.
        harvestDetailsBundle.putString("batch_Number", activity.batchNumber);
        harvestInformationIntent.putExtras(harvestDetailsBundle);
        activity.startActivity(harvestInformationIntent);
    }

}
