/*
 * Lists additional charges in a RecyclerView, one row per charge that is non-null and has a charge
 * type. Each row shows a label with the unit and a signed amount. The constructor loads the
 * transaction-type lookup values once and resolves the credit and debit entries. Binding compares
 * each charge's type number with those two entries to pick the sign. getItemCount and
 * typedChargeAt apply the same filter, so row positions map onto the filtered sequence rather than
 * onto raw list indexes.
 */
package app.elnotor.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.farmer.form.FormTextUtils;
import app.util.NumberFormatUtils;

import java.util.HashMap;
import java.util.List;

public class AdditionalChargesAdapter extends RecyclerView.Adapter {

	public BaseActivity activity;
	public List<AdditionalCharges> charges;
	public String unit;
	public List<LookupValues> transactionTypes;
	public HashMap<Integer, String> chargeTypeNames = new HashMap<>();
	public LookupValues creditType;
	public LookupValues debitType;

	public AdditionalChargesAdapter(final BaseActivity activity, final List<AdditionalCharges> charges, final String unit) {
		this.activity = activity;
		this.charges = charges;
		this.unit = unit;

		transactionTypes = activity.getHelper().getLookupValues(activity.getString(R.string.lookUpValues_tableName_transactionType));
		// Maps each transaction-type number, parsed from getValues, to its translated long code
		// when one is set and otherwise to the plain long code. parseInt throws on a non-numeric
		// value, and a repeated number keeps the last name seen.
		for (LookupValues v : transactionTypes) {
			chargeTypeNames.put(Integer.parseInt(v.getValues()), (v.getLongCodeTrn() != null && !v.getLongCodeTrn().isEmpty()) ? v.getLongCodeTrn() : v.getLongCode());
		}

		// Both lookups must return an entry with a numeric value, because every bind parses
		// creditType and debitType with Integer.valueOf.
		creditType = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_credit), activity.getString(R.string.lookUpValues_tableName_transactionType));
		debitType = activity.getHelper().getLookupValue(activity.getString(R.string.lookUpValues_longCode_debit), activity.getString(R.string.lookUpValues_tableName_transactionType));
	}

	public class ChargeViewHolder extends RecyclerView.ViewHolder {

		public AdvancedTextView chargeNameView;
		public AdvancedTextView chargeValueView;

		public ChargeViewHolder(final View itemView) {
			super(itemView);
			chargeNameView = (AdvancedTextView) itemView.findViewById(R.id.atvAdditionalChargesItemName);
			chargeValueView = (AdvancedTextView) itemView.findViewById(R.id.atvAdditionalChargesValue);

		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = FormTextUtils.inflateView(parent, R.layout.additional_charges_calculation_items, parent, false);
		return new ChargeViewHolder(view);

	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		ChargeViewHolder chargeHolder = ((ChargeViewHolder) holder);
		AdditionalCharges charge = typedChargeAt(position);

		if(charge != null && charge.getChargeType() != null){
			// The label is the charge type text followed by the unit in parentheses, or an empty
			// string when there is no type text.
			chargeHolder.chargeNameView.setText(charge.getChargeTypeStr() == null ? "" : FormTextUtils.appendTwoStrings(new StringBuilder().append(charge.getChargeTypeStr()).append(" ("),unit,")"));

			// Credits are shown with a leading "+", debits with a leading "-"
			if(Integer.valueOf(creditType.getValues()).equals(charge.getChargeType())){
				// A missing total shows "0" with no sign. A credit total of 12.5 shows "+ "
				// followed by the locale's rendering of 12.5, and an empty string if formatDouble
				// returns null.
				if (charge.getTotalCharges() != null) {
					chargeHolder.chargeValueView.setText((NumberFormatUtils.formatDouble(charge.getTotalCharges().doubleValue(),activity.getLocale()) != null) ? FormTextUtils.startBuilder("+ ").append(NumberFormatUtils.formatDouble(charge.getTotalCharges().doubleValue(),activity.getLocale())).toString() : "");
				}else{
					chargeHolder.chargeValueView.setText("0");
				}
			}else if(Integer.valueOf(debitType.getValues()).equals(charge.getChargeType())){
				if (charge.getTotalCharges() != null) {
					chargeHolder.chargeValueView.setText((NumberFormatUtils.formatDouble(charge.getTotalCharges().doubleValue(),activity.getLocale()) != null) ? FormTextUtils.startBuilder("- ").append(NumberFormatUtils.formatDouble(charge.getTotalCharges().doubleValue(),activity.getLocale())).toString() : "");
				}else{
					chargeHolder.chargeValueView.setText("0");
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		// Counts only non-null charges that have a charge type, the same test typedChargeAt uses.
		// The two must stay in step, or the item count and the positions disagree.
		int count =0;
		for (AdditionalCharges charge : charges) {
			if(charge != null && charge.getChargeType() != null){
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the position-th charge that passes the filter, scanning from the start on each call.
	 * With charges [A type 1, null, B type null, C type 2], position 0 gives A, position 1 gives
	 * C, and position 2 gives null.
	 */
	private AdditionalCharges typedChargeAt(final int position) {
		int index = 0;
		for (AdditionalCharges charge : charges) {
			if (charge != null && charge.getChargeType() != null) {
				if (index == position) {
					return charge;
				}
				index++;
			}
		}
		return null;
	}
}
