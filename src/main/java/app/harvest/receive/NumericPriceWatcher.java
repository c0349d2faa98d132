/*
 * Watches one grade's price field: with no grade selected it shows an error and empties the field;
 * otherwise it stores the price on the matching quality item, mirrors it into the amount field and
 * recomputes the payable amount.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.views.NumericEditText;

public class NumericPriceWatcher implements TextWatcher{

    private final HarvestEntryFragment fragment;
    private final NumericEditText editText;

    public NumericPriceWatcher(HarvestEntryFragment fragment, NumericEditText editText) {
        this.fragment = fragment;
        this.editText = editText;

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1,
            int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (!HarvestEntryFragment.hasGradeSelected(fragment, editText)) {
            fragment.activity.showToast(R.string.harvest_grade_error);
            // clear the input without re-triggering this watcher
            editText.removeTextChangedListener(this);
            editText.setText("");
            editText.addTextChangedListener(this);
            return;
        }
        int index = fragment.getGradeIndex(editText);
        // A negative index means the field matches no grade, so nothing is stored or recomputed.
        if (index < 0) {
            return;
        }
        // A null reading counts as 0, and double concatenation prints one decimal, so the amount
        // field then shows "0.0"; 12 becomes "12.0".
        double value = editText.getDouble() == null ? 0 : editText.getDouble();
        // The price is stored before updatePayableAmount runs, so the recomputation sees the new
        // value.
        fragment.qualityItems.get(index).setPrice(value);
        fragment.amountEditText.setText(value + "");
        fragment.updatePayableAmount();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
