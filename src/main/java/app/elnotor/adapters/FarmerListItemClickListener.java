/*
 * Forwards a tap on a farmer list row to the HarvestListFragment held in FarmerListAdapter's
 * listener field, passing the farmer and the position captured at bind time. The field must hold
 * that fragment when the tap happens.
 */
package app.elnotor.adapters;

import android.view.View;

import app.farmer.data.FarmerRecord;
import app.harvest.receive.HarvestListFragment;

public class FarmerListItemClickListener implements View.OnClickListener {
	public final FarmerListAdapter adapter;
	public final FarmerRecord farmer;
	public final int position;
	public FarmerListItemClickListener(FarmerListAdapter adapter, FarmerRecord farmer, int position) {
		this.adapter = adapter;
		this.farmer = farmer;
		this.position = position;
	}
	@Override
	public void onClick(final View v) {
		((HarvestListFragment) adapter.listener).queryFarmerCrops(farmer, position);
	}
}
