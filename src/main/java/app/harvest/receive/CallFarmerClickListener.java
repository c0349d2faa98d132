/*
 * Handles a tap in the call dialog of HarvestListFragment by closing that dialog and then having
 * the base activity call the farmer given at construction.
 */
package app.harvest.receive;

import android.view.View;

import app.farmer.data.FarmerRecord;

public class CallFarmerClickListener implements View.OnClickListener {

    public final FarmerRecord farmer;
    public final HarvestListFragment fragment;

    public CallFarmerClickListener(HarvestListFragment fragment, FarmerRecord farmer) {
        this.fragment = fragment;
        this.farmer = farmer;
    }

    @Override
    public void onClick(View view) {
        // makeCallDialog must already be set on the fragment, because it is dismissed without a
        // null check.
        fragment.makeCallDialog.dismiss();
        fragment.getBaseActivity().callFarmer(fragment.getBaseActivity(), farmer);
    }
}
