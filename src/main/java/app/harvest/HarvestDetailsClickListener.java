/*
 * Opens HarvestDetailsFormActivity for the activity's current harvest record, reading the local
 * record id and, when known, the harvest's server id from that activity at click time.
 */
package app.harvest;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.HarvestDetailsFormActivity;

public class HarvestDetailsClickListener implements View.OnClickListener{

    public final AddReceivedHarvestActivity activity;

    public HarvestDetailsClickListener(AddReceivedHarvestActivity activity) {

        this.activity = activity;

    }
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, HarvestDetailsFormActivity.class);
        intent.putExtra("elnoTorHarvests_id", activity.harvestRecordId);

            ElnoTorHarvests harvest = activity.harvest;
            // The server id extra is added only when both harvest and id are non-null; otherwise
            // the form receives only the local id.
            if (harvest != null && harvest.getElnoTorHarvestId() != null) {
                intent.putExtra("elnoTorHarvestServerId", activity.harvest.getElnoTorHarvestId());
            }

        activity.startActivity(intent);

    }

}
