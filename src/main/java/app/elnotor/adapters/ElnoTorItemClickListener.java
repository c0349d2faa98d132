/*
 * Forwards a tap on a farmer crop row to the HarvestListFragment held in the adapter's
 * itemListener, passing the record and the position captured when the row was bound.
 */
package app.elnotor.adapters;

import android.view.View;

import app.farmer.data.FarmerRecord;
import app.harvest.receive.HarvestListFragment;

public class ElnoTorItemClickListener implements View.OnClickListener {
	public final ElnoTorAdapter adapter;
	public final FarmerRecord farmer;
	public final int position;
	public ElnoTorItemClickListener(ElnoTorAdapter adapter, FarmerRecord farmer, int position) {
		this.adapter = adapter;
		this.farmer = farmer;
		this.position = position;
	}
	@Override
	public void onClick(final View v) {
		((HarvestListFragment) adapter.itemListener).queryFarmerCrops(farmer, position);
	}
}
