/*
 * Launches the unscheduled-harvest screen with the fragment's arguments and a schedule id of 0,
 * which is also left in the shared bundle.
 */
package app.harvest.receive;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.FarmerCropsAddUnscheduledHarvestTabActivity;

public class AddUnscheduledClickListener implements View.OnClickListener {

    public final HarvestScheduleListFragment fragment;

    public AddUnscheduledClickListener(HarvestScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getBaseActivity(), FarmerCropsAddUnscheduledHarvestTabActivity.class);
        fragment.arguments.putInt("elnoTorHarvestScheduleId", 0);
        intent.putExtras(fragment.arguments);
        // When the home filter is checked, the fragment starts the screen with 10009, and on
        // return its handler either reruns the returned query or unchecks the filter. Otherwise
        // the host activity starts it with 252.
        if (fragment.filterCheckBox != null && fragment.filterCheckBox.isChecked()) {
            fragment.startActivityForResult(intent, 10009);
        } else {
            fragment.getBaseActivity().startActivityForResult(intent, 252);
        }
    }
}
