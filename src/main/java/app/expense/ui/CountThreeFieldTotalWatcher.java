/*
 * Text watcher that recomputes a total as rate times quantity times hours, reading all three
 * values from their own fields. It ignores the changed text it is given, so it gives the same
 * result whichever of the three fields it is registered on. The total is blanked first and
 * refilled only when all three fields are non-empty and the quantity and hours parse.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher that calculates the total as the product of three fields.
 */
public class CountThreeFieldTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText rateField;
    public final AdvancedEditText quantityField;
    public final AdvancedEditText hoursField;

    public CountThreeFieldTotalWatcher(CostOfProductionFragment fragment,
                                       NumericEditText totalField,
                                       NumericEditText rateField,
                                       AdvancedEditText quantityField,
                                       AdvancedEditText hoursField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.rateField = rateField;
        this.quantityField = quantityField;
        this.hoursField = hoursField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared up front so an empty field or an unparsable entry leaves the total blank instead
        // of stale.
        totalField.setText("");
        if (!TextUtils.isEmpty(rateField.getText()) &&
                !TextUtils.isEmpty(quantityField.getText()) &&
                !TextUtils.isEmpty(hoursField.getText())) {
            double rate = rateField.getDouble();
            double quantity;
            double hours;
            try {
                // Quantity and hours are parsed as doubles here; text such as "." throws and the
                // update stops with the total empty.
                quantity = Double.valueOf(quantityField.getText().toString());
                hours = Double.valueOf(hoursField.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            double quantityTotal = rate * quantity;
            // Example: rate 100, quantity 2 and hours 4 give 200, then 800.
            double total = quantityTotal * hours;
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
