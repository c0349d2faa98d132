/*
 * Opens the SKU type dialog when a row's SKU type view is tapped. It passes the activity, that
 * activity's skuTypeMasters list and the row position. The activity comes from the adapter's
 * listener, which must be an EditReceiveHarvestActivity.DetailsCallback.
 */
package app.harvest.details;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

public class DetailsItemClickListener implements View.OnClickListener {

    public final HarvestDetailsAdapter adapter;
    public final int position;

    public DetailsItemClickListener(HarvestDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so replacing adapter.listener after binding takes
        // effect.
        HarvestDetailsAdapter.DetailsListener listener = adapter.listener;
        int position = this.position;

        EditReceiveHarvestActivity.showSkuTypeDialog(((EditReceiveHarvestActivity.DetailsCallback) listener).activity, ((EditReceiveHarvestActivity.DetailsCallback) listener).activity, ((EditReceiveHarvestActivity.DetailsCallback) listener).activity.skuTypeMasters, position);
    }
}
