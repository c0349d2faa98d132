/*
 * Text watcher that recomputes a total when the watched field changes: the new text is multiplied
 * by the quantity field's value and then by the rate field. The total is cleared first and written
 * back, formatted, only when all three inputs are non-empty and the parsing succeeds.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher for quantity, rate and total calculation.
 */
public class QuantityRateTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText quantityField;
    public final AdvancedEditText rateField;

    public QuantityRateTotalWatcher(CostOfProductionFragment fragment,
                                    NumericEditText totalField,
                                    NumericEditText quantityField,
                                    AdvancedEditText rateField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.quantityField = quantityField;
        this.rateField = rateField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing first leaves the total blank on every path that does not reach the formatted
        // write below.
        totalField.setText("");
        if (!TextUtils.isEmpty(s) &&
                !TextUtils.isEmpty(quantityField.getText()) &&
                !TextUtils.isEmpty(rateField.getText())) {
            try {
                double quantity = Double.valueOf(s.toString());
                // Example: typed 2 and a quantity field of 5 give 10; with rate 12.5 the total
                // becomes 125.
                double quantityTotal = quantityField.getDouble() * quantity;
                double rate = Double.valueOf(rateField.getText().toString());
                double total = quantityTotal * rate;
                FormTextUtils.setFormattedDoubleInput(fragment.activity, total, totalField);
            } catch (NumberFormatException e) {
                // Incomplete number such as "."; the total stays blank.
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
