package app.elnotor.adapters;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;

import app.harvest.receive.HarvestEntryFragment;

/**
 * Removes one charge row when its delete button is pressed.
 */
public class ChargeRemoveListener implements View.OnClickListener {
	public final AdditionalChargesEditAdapter adapter;
	public final int position;
	public final AdditionalCharges charges;
	/**
	 * Initialize a listener to remove charges
	 * @param adapter Parent adapter for access
	 * @param position Position of the charges item
	 * @param charges Additional charges item to change
	 */
	public ChargeRemoveListener(final AdditionalChargesEditAdapter adapter, final int position, final AdditionalCharges charges) {
		this.adapter = adapter;
		this.position = position;
		this.charges = charges;
	}
	
	@Override
	public void onClick(final View v) {
		HarvestEntryFragment fragment = (HarvestEntryFragment) adapter.callback;
		charges.getAdditionalChargeConfigurationId();
		// Removes by the index captured at bind time. Rows after it shift down, so the refresh
		// below must rebind them to get their new indices.
		fragment.additionalCharges.remove(position);
		AdditionalChargesEditAdapter chargesAdapter = fragment.additionalChargesAdapter;
		chargesAdapter.charges = fragment.additionalCharges;
		// notify the adapter's observers that the data set changed
		chargesAdapter.notifyDataSetChanged();
		// The fragment is told only after the adapter holds the shortened list.
		fragment.updatePayableAmount();
	}
}
