/*
 * Text watcher that recomputes a total as rate times unit times quantity, reading every operand
 * from its own field. It ignores the text passed in, so it yields the same result whichever field
 * it is attached to. The total is blanked first and refilled only when all three fields are
 * non-empty and the rate and quantity parse.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher that calculates the total from three fields.
 */
public class ThreeFieldTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText unitField;
    public final AdvancedEditText rateField;
    public final AdvancedEditText quantityField;

    public ThreeFieldTotalWatcher(CostOfProductionFragment fragment,
                                  NumericEditText totalField,
                                  NumericEditText unitField,
                                  AdvancedEditText rateField,
                                  AdvancedEditText quantityField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.unitField = unitField;
        this.rateField = rateField;
        this.quantityField = quantityField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cleared before the checks so an empty field or a failed parse leaves no outdated total.
        totalField.setText("");
        if (!TextUtils.isEmpty(unitField.getText()) &&
                !TextUtils.isEmpty(rateField.getText()) &&
                !TextUtils.isEmpty(quantityField.getText())) {
            double unit = unitField.getDouble();
            double rate;
            double quantity;
            try {
                // Rate and quantity come from plain text fields and are parsed here; unit uses the
                // numeric field's getDouble above.
                rate = Double.valueOf(rateField.getText().toString());
                quantity = Double.valueOf(quantityField.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // Example: rate 20, unit 2.5 and quantity 4 give 200.
            double total = rate * unit * quantity;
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
