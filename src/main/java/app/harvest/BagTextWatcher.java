/*
 * On every text change, sets the skuQtyChanged flag on the row held by its BagFocusListener; the
 * other two callbacks do nothing.
 */
package app.harvest;

import android.text.Editable;
import android.text.TextWatcher;

public class BagTextWatcher implements TextWatcher {
    public final BagFocusListener focusListener;
    public BagTextWatcher(BagFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        focusListener.rowObj.setSkuQtyChanged(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
