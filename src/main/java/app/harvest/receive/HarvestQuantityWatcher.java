/*
 * Keeps a grade row's quantity in step with its text field. The value is stored on that row's
 * quality item, the row's sack field is refilled from the selected SKU capacity, and the
 * fragment's total quantity and harvest quantity are updated before the payable amount is
 * recomputed. Typing before a grade is chosen shows an error and empties the field. A quantity
 * above the row's actual lot quantity is replaced by the lot quantity.
 */
package app.harvest.receive;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.SKUTypeMaster;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.util.NumberFormatUtils;

public class HarvestQuantityWatcher implements TextWatcher {
    public final NumericEditText quantityEdit;
    public final NumericEditText sackCountEdit;
    public final HarvestEntryFragment fragment;

    public HarvestQuantityWatcher(HarvestEntryFragment fragment,
                                  NumericEditText quantityEdit,
                                  NumericEditText sackCountEdit) {
        this.fragment = fragment;
        this.quantityEdit = quantityEdit;
        this.sackCountEdit = sackCountEdit;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if(!HarvestEntryFragment.hasGradeSelected(fragment, quantityEdit)) {
            fragment.activity.showToast(R.string.harvest_grade_error);
            // Clear edit text without triggering watcher
            quantityEdit.removeTextChangedListener(this);
            quantityEdit.setText("");
            quantityEdit.addTextChangedListener(this);
            return;
        }

        int index = fragment.getGradeIndex(quantityEdit);

        if(index < 0) {
            return;
        }

        // A null from getDouble, such as for an empty field, is stored as 0.
        double qty = (quantityEdit.getDouble() == null) ? 0 : quantityEdit.getDouble();
        fragment.qualityItems.get(index).setQuantity(qty);

        SKUTypeMaster selectedSKU = fragment.skuType;

        // With no SKU selected, the sack field is left as it was.
        if(selectedSKU != null) {
            int sackCount = NumberFormatUtils.divideRoundUp(qty, selectedSKU.getCapacity());
            sackCountEdit.setText(String.valueOf(sackCount));
        }

        // The total is pushed only when the amount field exists; the row quantity above is stored
        // either way.
        if (fragment.amountEditText != null) {
            double quantity = fragment.getTotalQuantity();
            fragment.amountEditText.setText(NumberFormatUtils.formatDouble(quantity, fragment.activity.getLocale()));
            fragment.harvest.setHarvestQuantity(quantity);
        }
        //Show error if quantity is greater than lot qty
        if (fragment.qualityItems.get(index).getActualQuantity() != null && (fragment.qualityItems.get(index).getActualQuantity() < fragment.qualityItems.get(index).getQuantity())) {
            fragment.activity.showToast(R.string.quantitycannotbegreater);
            // This setText runs while the watcher is still attached, so it re-enters this method.
            // That call stores the lot quantity, redoes the totals, and passes the lot check
            // because the two values are then equal.
            quantityEdit.setText(NumberFormatUtils.formatNumericString(fragment.qualityItems.get(index).getActualQuantity().toString(), fragment.activity.getLocale()));
        }

        fragment.updatePayableAmount();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
