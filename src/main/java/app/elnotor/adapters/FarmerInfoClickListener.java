/*
 * Handles a tap on a farmer name in a harvest schedule row. It reads the schedule at the stored
 * position from the adapter's list at click time. It then opens the farmer related info screen,
 * passing that schedule's farmer local id under the "farmerLocalId" extra.
 */
package app.elnotor.adapters;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerRelatedInfoScreen;

import app.harvest.receive.HarvestScheduleListFragment;

public class FarmerInfoClickListener implements View.OnClickListener {
    /**
     * This is the row index captured at bind time, but the list is read only at click time, so the
     * list must still hold an entry at this index when the tap happens.
     */
    public final int position;
    public final HarvestScheduleAdapter scheduleAdapter;

    public FarmerInfoClickListener(HarvestScheduleAdapter scheduleAdapter, int position) {
        this.scheduleAdapter = scheduleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ElnoTorHarvestSchedule harvestSchedule =
                scheduleAdapter.schedules.get(position);
        HarvestScheduleListFragment fragment = scheduleAdapter.fragment;
        String farmerId = harvestSchedule.getFarmerLocalId();
        if (fragment == null) {
            throw null;
        }
        // The intent is built from the fragment's base activity but started through the fragment.
        Intent intent = new Intent(fragment.getBaseActivity(), FarmerRelatedInfoScreen.class);
        intent.putExtra("farmerLocalId", farmerId);
        fragment.startActivity(intent);
    }
}
