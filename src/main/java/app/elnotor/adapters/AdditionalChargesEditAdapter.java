/*
 * Backs a RecyclerView list of additional charge rows, each with a charge-type spinner, a per-unit
 * charge field and a total field. The constructor loads the transaction-type lookup values once
 * and builds the spinner labels from them. Binding restores each row's chosen type and numbers,
 * then attaches a ChargeTypeSelectListener and a ChargeRemoveListener for that position. Edits go
 * out through the callback, cast to HarvestEntryFragment, and the two text watchers keep per-unit
 * and total in step through the shared quantity. The charges list is the row data, and
 * ChargeRemoveListener swaps it for the fragment's list before a full refresh.
 */
package app.elnotor.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.AdditionalChargeConfiguration;
import com.lanterel.smartfarm.core.entity.models.AdditionalCharges;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.farmer.form.FormTextUtils;
import app.elnotor.harvest.Marker;
import app.harvest.receive.HarvestEntryFragment;
import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter to manage Additional charges
 */
public class AdditionalChargesEditAdapter extends RecyclerView.Adapter {
	public BaseActivity activity;
	public List<AdditionalChargeConfiguration> configurations;
	public List<AdditionalCharges> charges;
	public Marker callback;
	public String unitLabel;
	public String currencyLabel;
	/**
	 * Multiplier between per-unit charge and total. It is not assigned in this class, and while it
	 * is null the watchers store only the edited field and leave the other one as typed.
	 */
	public Double quantity;
	public LookupValues creditType;
	/**
	 * Index 0 is the "Select" placeholder, so configuration i sits at spinner position i + 1.
	 */
	public List<String> spinnerLabels = new ArrayList<>();
	public List<LookupValues> transactionTypes = new ArrayList<>();
	/**
	 * Keyed by each transaction type's lookup value parsed as an int.
	 */
	public HashMap<Integer, String> transactionTypeNames = new HashMap<>();
	/**
	 * Initialise the charges adapters
	 * @param activity The parent activity, used for its context
	 * @param configurations The total possible configuration types
	 * @param charges The list with which the adapter is initialised
	 * @param callback The item listener
	 * @param unitLabel The label for the quantity mentioning the units
	 * @param currencyLabel The label for the cost mentioning the currency
	 */
	public AdditionalChargesEditAdapter(
		final BaseActivity activity, final List<AdditionalChargeConfiguration> configurations,
		final List<AdditionalCharges> charges, final Marker callback,
		final String unitLabel, final String currencyLabel
	) {
		this.activity = activity;
		this.configurations = configurations;
		this.charges = charges;
		this.callback = callback;
		this.unitLabel = unitLabel;
		this.currencyLabel = currencyLabel;
		this.transactionTypes = this.activity.getHelper()
		    .getLookupValues(
				    this.activity.getString(R.string.lookUpValues_tableName_transactionType));
		for(LookupValues transactionType: transactionTypes) {
			// Each lookup value must be a numeric string, or parseInt throws and construction
			// fails. The translated long code is used unless it is null or empty, in which case
			// the plain long code is used. A repeated value overwrites the earlier name.
			transactionTypeNames.put(Integer.parseInt(transactionType.getValues()),
				transactionType.getLongCodeTrn() == null || transactionType.getLongCodeTrn().isEmpty() ?
					transactionType.getLongCode() : transactionType.getLongCodeTrn());
		}
		// The parsed value of this lookup decides which badge a bound row shows.
		this.creditType = this.activity.getHelper().getLookupValue(
			this.activity.getString(R.string.lookUpValues_longCode_credit),
			this.activity.getString(R.string.lookUpValues_tableName_transactionType)
		);
		LookupValues debitType = this.activity.getHelper().getLookupValue(
			this.activity.getString(R.string.lookUpValues_longCode_debit),
			this.activity.getString(R.string.lookUpValues_tableName_transactionType)
		);
		if (spinnerLabels != null && configurations != null && transactionTypeNames != null) {
			// Labels follow configuration order after the placeholder. For example, a
			// configuration named Loading whose type name is Cash appears as "Loading ( Cash ) ".
			// A type id with no name in the map shows as "null".
			spinnerLabels.add("Select");
			for (AdditionalChargeConfiguration configuration: configurations) {
				String name = transactionTypeNames.get(configuration.getTransactionTypeId());
				spinnerLabels.add(configuration.getName() + " ( " + name + " ) ");
			}
		}
	}
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		ChargeViewHolder chargeHolder = (ChargeViewHolder) holder;
		int adapterPosition = position;
		// The bound position picks the row data and is also handed to both listeners.
		AdditionalCharges chargeObj = charges.get(adapterPosition);
		// A row with no configuration id shows the placeholder and hides the type badge.
		if (chargeObj.getAdditionalChargeConfigurationId() == null) {
			// A fresh ArrayAdapter is built on every bind over the shared label list.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.my_simple_list_view,
				spinnerLabels);
			chargeHolder.chargeTypeSpinner.setAdapter(adapter);
			chargeHolder.chargeTypeSpinner.setSelection(0, false);
			chargeHolder.chargeTypeText.setVisibility(View.GONE);
		}
		else {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.my_simple_list_view,
				spinnerLabels
			);
			chargeHolder.chargeTypeSpinner.setAdapter(adapter);
			// Rows with a configuration id must also hold a spinner position, because it is
			// unboxed here and below.
			chargeHolder.chargeTypeSpinner.setSelection(chargeObj.getSpinnerPosition(), false);
			// The position is shifted down by one for the placeholder, so spinner position 2 reads
			// configurations.get(1). That configuration's type id is compared with creditType's
			// parsed value.
			if (configurations.get(chargeObj.getSpinnerPosition() - 1).getTransactionTypeId()
			    .equals(Integer.parseInt(creditType.getValues()))) {
				// When the ids match, the badge shows the name keyed 1 in green with the add icon.
				// Otherwise it shows the name keyed 2 in red with the remove icon.
				chargeHolder.chargeTypeText.setText(transactionTypeNames.get(1));
				chargeHolder.chargeTypeText
					.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green7));
				chargeHolder.chargeTypeText
					.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_big, 0, 0, 0);
			}
			else {
				chargeHolder.chargeTypeText.setText(transactionTypeNames.get(2));
				chargeHolder.chargeTypeText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.red1));
				chargeHolder.chargeTypeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove, 0, 0, 0);
			}
			chargeHolder.chargeTypeText.setVisibility(View.VISIBLE);
		}
		// Hints are filled per bind from the format strings with the unit and currency labels.
		chargeHolder.unitLayout.setHint(String.format(activity.getString(R.string.harvest_additional_charges_unit),
			unitLabel
		));
		chargeHolder.totalLayout.setHint(String
			.format(activity.getString(R.string.harvest_additional_charges_currency), currencyLabel));
		// The watcher is detached while the stored number is written back. Otherwise rebinding a
		// recycled holder would report that text to the fragment as a user edit. A null value
		// shows as empty.
		chargeHolder.chargesInput.removeTextChangedListener(chargeHolder.chargesWatcher);
		if (chargeObj.getChargesPerUnit() != null) {
			chargeHolder.chargesInput.setText(NumberFormatUtils
				.formatDouble(chargeObj.getChargesPerUnit(), activity.getLocale()));
		}
		else { chargeHolder.chargesInput.setText(""); }
		chargeHolder.chargesInput.addTextChangedListener(chargeHolder.chargesWatcher);
		// Same detach, write and reattach order for the total field.
		chargeHolder.totalInput.removeTextChangedListener(chargeHolder.totalWatcher);
		if (chargeObj.getTotalCharges() != null) {
			chargeHolder.totalInput.setText(NumberFormatUtils.formatDouble(
				chargeObj.getTotalCharges(),
				activity.getLocale()
			));
		}
		else { chargeHolder.totalInput.setText(""); }
		chargeHolder.totalInput.addTextChangedListener(chargeHolder.totalWatcher);
		// Both listeners are recreated on each bind so that they capture this row's position and
		// charge object rather than a recycled holder's old ones.
		chargeHolder.chargeTypeSpinner.setOnItemSelectedListener(
			new ChargeTypeSelectListener(this, adapterPosition, chargeHolder, chargeObj));
		chargeHolder.deleteButton.setOnClickListener(new ChargeRemoveListener(this, adapterPosition, chargeObj));
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		// Each created holder builds its own pair of watchers, which binding detaches and
		// reattaches.
		View view = FormTextUtils.inflateView(parent, R.layout.harvest_additional_charges_item, parent, false);
		return new ChargeViewHolder(view);
	}
	
	@Override
	public int getItemCount() {
		// One row per charge; an empty list shows no rows.
		return charges.size();
	}
	
	/**
	 * View holder for additional charges
	 */
	public class ChargeViewHolder extends RecyclerView.ViewHolder {
		public AdvancedTextView chargeTypeText;
		public Spinner chargeTypeSpinner;
		public TextInputLayout unitLayout;
		public TextInputEditText chargesInput;
		public TextInputLayout totalLayout;
		public TextInputEditText totalInput;
		public ImageView deleteButton;
		/**
		 * Textwatcher to listen to edits in cost per unit quantity
		 */
		public TextWatcher chargesWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
			
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}
			
			@Override
			public void afterTextChanged(final Editable s) {
				// Clearing the field reports a null per-unit charge and also blanks the total.
				if (!s.toString().isEmpty()) {
					// The text is parsed with the activity's locale, the same one used to format
					// it on bind.
					Double charges = NumberFormatUtils.parseNumber(s.toString(),
						outerAdapter().activity.getLocale()).doubleValue();
					((HarvestEntryFragment) outerAdapter().callback).updateChargePerUnit(getAdapterPosition(), charges);
					if (outerAdapter().quantity != null) {
						Double quantity = outerAdapter().quantity;
						// Total is quantity times the stored per-unit charge, e.g. 20 × 2.5 = 50.
						// It reads the value just passed to updateChargePerUnit back from charges.
						Double total = quantity * outerAdapter().charges.get(getAdapterPosition()).getChargesPerUnit();
						((HarvestEntryFragment) outerAdapter().callback).updateChargeTotal(getAdapterPosition(), total);
						// totalWatcher is detached while the computed total is written. If it
						// stayed attached, it would divide the total back into a per-unit value
						// and rewrite this field.
						totalInput.removeTextChangedListener(totalWatcher);
						totalInput.setText(NumberFormatUtils.formatDouble(total, outerAdapter().activity.getLocale()));
						totalInput.addTextChangedListener(totalWatcher);
					}
				}
				else {
					((HarvestEntryFragment) outerAdapter().callback).updateChargePerUnit(getAdapterPosition(), null);
					// The blank total is written without triggering totalWatcher, so the fragment
					// receives only the null per-unit update.
					totalInput.removeTextChangedListener(totalWatcher);
					totalInput.setText("");
					totalInput.addTextChangedListener(totalWatcher);
				}
			}
		};
		/**
		 * Textwatcher to listen to edits in the total costs
		 */
		public TextWatcher totalWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
			
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}
			
			@Override
			public void afterTextChanged(final Editable s) {
				// Mirror of chargesWatcher: the total is the edited value and the per-unit charge
				// is derived from it.
				if (!s.toString().isEmpty()) {
					Double total = NumberFormatUtils.parseNumber(s.toString(),
						outerAdapter().activity.getLocale()).doubleValue();
					((HarvestEntryFragment) outerAdapter().callback).updateChargeTotal(getAdapterPosition(), total);
					if (outerAdapter().quantity != null) {
						Double quantity = outerAdapter().quantity;
						// The per-unit charge is the stored total divided by quantity, e.g. 50 /
						// 20 = 2.5. Because these are doubles, a quantity of 0 gives infinity, or
						// NaN when the total is also 0.
						Double chargesPerUnit = outerAdapter().charges.get(getAdapterPosition()).getTotalCharges() / quantity;
						((HarvestEntryFragment) outerAdapter().callback).updateChargePerUnit(getAdapterPosition(), chargesPerUnit);
						// chargesWatcher is detached so that writing the derived value does not
						// multiply it back into the total.
						chargesInput.removeTextChangedListener(chargesWatcher);
						chargesInput.setText(NumberFormatUtils
							.formatDouble(chargesPerUnit, outerAdapter().activity.getLocale()));
						chargesInput.addTextChangedListener(chargesWatcher);
					}
				}
				else {
					((HarvestEntryFragment) outerAdapter().callback).updateChargeTotal(getAdapterPosition(), null);
					// The per-unit field is cleared silently after the fragment receives a null
					// total.
					chargesInput.removeTextChangedListener(chargesWatcher);
					chargesInput.setText("");
					chargesInput.addTextChangedListener(chargesWatcher);
				}
			}
		};
		/**
		 * Constructor to initialise inner views
		 * @param itemView The parent layout
		 */
		public ChargeViewHolder(final View itemView) {
			super(itemView);
			chargeTypeText = itemView.findViewById(R.id.atvChargesType);
			chargeTypeSpinner = itemView.findViewById(R.id.spinnerChargesTypes);
			unitLayout = itemView.findViewById(R.id.tilCharges);
			chargesInput = itemView.findViewById(R.id.tietCharges);
			totalLayout = itemView.findViewById(R.id.tilTotalCharges);
			totalInput = itemView.findViewById(R.id.tietTotalCharges);
			deleteButton = itemView.findViewById(R.id.ivDeleteAdditionalCharges);
		}
		
		/**
		 * access the outer class's state
		 * @return the outer class
		 */
		private AdditionalChargesEditAdapter outerAdapter() {
			// Watchers read the adapter's fields at edit time, so they see a charges list or
			// quantity that was replaced after binding.
			return AdditionalChargesEditAdapter.this;
		}
		
	}
}
