/*
 * Text watcher that sets the total to the rate field's value times the quantity field's value
 * whenever the watched text changes. It ignores the changed text itself, so it can be attached to
 * either field. It leaves the total blank while either field is empty.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Watcher that recalculates total amount based on unit price and quantity.
 */
public class UnitPriceTotalWatcher implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText rateField;
    public final NumericEditText quantityField;

    public UnitPriceTotalWatcher(CostOfProductionFragment fragment,
                                 NumericEditText totalField,
                                 NumericEditText rateField,
                                 NumericEditText quantityField) {
        this.fragment = fragment;
        this.totalField = totalField;
        this.rateField = rateField;
        this.quantityField = quantityField;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        totalField.setText("");
        if (!TextUtils.isEmpty(rateField.getText()) &&
                !TextUtils.isEmpty(quantityField.getText())) {
            // The local named quantity holds the rate field's value; nothing is parsed here, since
            // both values come from getDouble.
            double quantity = rateField.getDouble();
            // Example: rate 25 and quantity 4 give 100.
            double total = quantity * quantityField.getDouble();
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
