/*
 * Text watcher that recomputes the total whenever the watched quantity field changes, as the typed
 * quantity times the unit field times the rate field. It blanks the total first and writes a
 * formatted value back only when all three inputs are non-empty and both the typed quantity and
 * the rate parse as numbers.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher that updates the total as the product of the typed quantity, the unit field and the rate.
 */
public class CountQuantityTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText unitField;
    public final AdvancedEditText rateField;

    public CountQuantityTotalWatcher(CostOfProductionFragment fragment,
                                     NumericEditText totalField,
                                     NumericEditText unitField,
                                     AdvancedEditText rateField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.unitField = unitField;
        this.rateField = rateField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Blanking here means any early exit below leaves the total empty rather than showing the
        // previous result.
        totalField.setText("");
        if (!TextUtils.isEmpty(s) &&
                !TextUtils.isEmpty(unitField.getText()) &&
                !TextUtils.isEmpty(rateField.getText())) {
            double quantity;
            double rate;
            try {
                quantity = Double.valueOf(s.toString());
                rate = Double.valueOf(rateField.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // The unit value comes from the field's own getDouble rather than Double.valueOf, so
            // it sits outside the try block.
            double unit = unitField.getDouble();
            double quantityTotal = unit * quantity;
            // Example: unit 10, typed quantity 4 and rate 2.5 give 10 * 4 = 40, then 40 * 2.5 =
            // 100.
            double total = quantityTotal * rate;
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
