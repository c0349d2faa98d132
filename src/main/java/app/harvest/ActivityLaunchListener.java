/*
 * Click handler that opens the SKU type picker for the held activity, passing the activity twice,
 * its skuTypeMasters list and the fixed value 999.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

public class ActivityLaunchListener implements View.OnClickListener {
    public final EditReceiveHarvestActivity activity;

    public ActivityLaunchListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditReceiveHarvestActivity.showSkuTypeDialog(activity, activity, activity.skuTypeMasters, 999);
    }
}
