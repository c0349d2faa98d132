/*
 * Starts the harvest details form for the activity's current harvest when the attached view is
 * tapped.
 */
package app.harvest;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.HarvestDetailsFormActivity;

public class OpenHarvestDetailsClickListener implements View.OnClickListener {

    public final EditReceiveHarvestActivity activity;

    public OpenHarvestDetailsClickListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent harvestDetailsIntent = new Intent(activity, HarvestDetailsFormActivity.class);
        // The form receives the harvest id under this key; the extra's type follows the activity's
        // harvestId field.
        harvestDetailsIntent.putExtra("mElnoTorHarvestLocalId", activity.harvestId);
        activity.startActivity(harvestDetailsIntent);
    }

}
