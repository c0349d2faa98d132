/*
 * Text watcher that recomputes a total field whenever the watched field changes. It multiplies the
 * new text, used as the factor, by the rate field and the quantity field. The total is cleared
 * first and refilled only when all three inputs are present and parse, so partial or invalid input
 * leaves it blank.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher that updates the total as the product of the typed value, the rate and the quantity.
 */
public class CountFactorTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final AdvancedEditText rateField;
    public final NumericEditText quantityField;

    public CountFactorTotalWatcher(CostOfProductionFragment fragment,
                                   NumericEditText totalField,
                                   AdvancedEditText rateField,
                                   NumericEditText quantityField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.rateField = rateField;
        this.quantityField = quantityField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared before any check so an empty or unparsable input never leaves a stale total
        // behind.
        totalField.setText("");
        if (!TextUtils.isEmpty(s) &&
                !TextUtils.isEmpty(rateField.getText()) &&
                !TextUtils.isEmpty(quantityField.getText())) {
            double factor;
            double rate;
            try {
                // The factor is read from s, the watched field's new text, not from a stored
                // field; a lone "." or "-" throws and ends the update with the total blank.
                factor = Double.valueOf(s.toString());
                rate = Double.valueOf(rateField.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            double quantity = quantityField.getDouble();
            // Example: factor 2, rate 50 and quantity 3 give 3 * (50 * 2) = 300.
            double total = quantity * (rate * factor);
            FormTextUtils.setFormattedDoubleInput(fragment.activity, total, totalField);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
