/*
 * Reacts to a charge-type choice in one row's spinner and keeps any configuration from being
 * chosen by two rows. It tentatively stores the new spinner position, counts the rows holding that
 * position, and rolls back with a toast if another row already has it. Otherwise it reports the
 * choice to the fragment and updates the row's type badge. Choosing the placeholder clears the
 * row's configuration id and hides the badge.
 */
package app.elnotor.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;

import app.harvest.receive.HarvestEntryFragment;

public class ChargeTypeSelectListener implements AdapterView.OnItemSelectedListener {
	public final AdditionalChargesEditAdapter adapter;
	public final int position;
	public final AdditionalChargesEditAdapter.ChargeViewHolder holder;
	public final AdditionalCharges charges;
	/**
	 * Initialise a charge selection listener
	 * @param adapter The parent to check conditions from
	 * @param position The position of the charge item
	 * @param holder The holder to make changes in
	 * @param charges The charge item to change in
	 */
	public ChargeTypeSelectListener(
		final AdditionalChargesEditAdapter adapter, final int position,
		final AdditionalChargesEditAdapter.ChargeViewHolder holder, final AdditionalCharges charges
	) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.charges = charges;
	}
	
	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int selectedPosition, final long id) {
		if (selectedPosition > 0) {
			// The previous position is kept so that the spinner and row can be restored if the
			// choice is rejected.
			final Integer spinnerPosition = adapter.charges.get(position).getSpinnerPosition();
			// The row is updated before counting, so a count of 1 means only this row holds the
			// choice and 2 or more means another row already does.
			adapter.charges.get(position).setSpinnerPosition(selectedPosition);
			// a charge type may be chosen for only one charge item
			int sameTypeCount = 0;
			for (AdditionalCharges otherCharges : adapter.charges) {
				if (otherCharges.getSpinnerPosition() != null && selectedPosition != 0
				    && otherCharges.getSpinnerPosition().equals(selectedPosition)) {
					sameTypeCount++;
				}
			}
			final boolean typeSelected = sameTypeCount > 1;
			if (typeSelected) {
				// The spinner goes back to the earlier choice, or to the placeholder when the row
				// had none.
				if (spinnerPosition == null) {holder.chargeTypeSpinner.setSelection(0, false);}
				else {holder.chargeTypeSpinner.setSelection(spinnerPosition, false);}
				adapter.charges.get(position).setSpinnerPosition(spinnerPosition);
				// The toast names the rejected configuration, found one index below the spinner
				// position because of the placeholder, e.g. position 3 reads
				// configurations.get(2).
				adapter.activity.showToast(String
					.format(adapter.activity.getString(R.string.harvest_additional_charges_type_selection_error),
						adapter.configurations.get(selectedPosition - 1).getName()
					));
			}
			else {
				((HarvestEntryFragment) adapter.callback).onChargeTypeSelected(position, selectedPosition);
				holder.chargeTypeText.setVisibility(View.VISIBLE);
				// The type id is compared with the literal 1 here. Onbind compares it with the
				// credit lookup's value instead, and picks the same badge styles.
				if (adapter.configurations.get(selectedPosition - 1).getTransactionTypeId() == 1) {
					holder.chargeTypeText.setText(adapter.transactionTypeNames.get(1));
					holder.chargeTypeText.setTextColor(androidx.core.content.ContextCompat.getColor(adapter.activity, R.color.green7));
					holder.chargeTypeText
						.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_big, 0, 0, 0);
				}
				else {
					holder.chargeTypeText.setText(adapter.transactionTypeNames.get(2));
					holder.chargeTypeText.setTextColor(androidx.core.content.ContextCompat.getColor(adapter.activity, R.color.red1));
					holder.chargeTypeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove, 0, 0, 0);
				}
			}
		}
		else {
			// This clears the charge object captured at bind time, not the list entry at position.
			charges.setAdditionalChargeConfigurationId(null);
			((HarvestEntryFragment) adapter.callback).onChargeTypeSelected(position, selectedPosition);
			holder.chargeTypeText.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
	
	}
}
