/*
 * Opens the plot selection screen from the unscheduled application flow. It passes the current
 * record's crop type, local id and farmer id, along with markers that name the unscheduled
 * input-plan source.
 */
package app.dalmelor.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

/**
 * Click listener to open plot filter activity for unscheduled application plan.
 */
public class GalnoRelClickListener implements View.OnClickListener {

    public final UnScheduledDalmeLorActivity activity;

    public GalnoRelClickListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Extras are keyed by plain strings, so renaming a key here changes what the launched
        // screen receives. The values are read from activity.elnoTor at click time, not at
        // construction.
        Intent i = new Intent(activity, GalnoRelActivity.class);
        i.putExtra("cropTypeId", activity.elnoTor.getCropTypeId());
        i.putExtra("elnoTorLocalId", activity.elnoTor.get_id());
        i.putExtra("farmerLocalId", activity.elnoTor.getFarmer_id());
        i.putExtra("plot_clonning", "unscheduled_inputPlan");
        i.putExtra("UNSCHEDULED_INPUTPLAN", true);
        i.putExtra("elnoTorLocalId", activity.elnoTor.get_id());
        i.putExtra("farmerLocalId", activity.elnoTor.getFarmer_id());
        activity.startActivity(i);
    }
}
