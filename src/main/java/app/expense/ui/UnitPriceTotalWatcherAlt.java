/*
 * Text watcher whose update is step for step the same as UnitPriceTotalWatcher. On any text change
 * it blanks the total, then writes back the formatted product of the rate and quantity fields when
 * both are non-empty.
 */
package app.expense.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.farmer.form.FormTextUtils;

import com.lanterel.smartfarm.modules.views.NumericEditText;

/**
 * Alternative watcher for unit price and quantity.
 */
public class UnitPriceTotalWatcherAlt implements TextWatcher {
    public final CostOfProductionFragment fragment;
    public final NumericEditText totalField;
    public final NumericEditText rateField;
    public final NumericEditText quantityField;

    public UnitPriceTotalWatcherAlt(CostOfProductionFragment fragment,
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
        // Blanking first means an emptied rate or quantity field leaves no earlier total on
        // screen.
        totalField.setText("");
        if (!TextUtils.isEmpty(rateField.getText()) &&
                !TextUtils.isEmpty(quantityField.getText())) {
            double quantity = rateField.getDouble();
            // Example: rate 12.5 and quantity 8 give 100.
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
