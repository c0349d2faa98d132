/*
 * OK button of the add-quantity dialog: reads the input as a Double and, only when it is present
 * and non-zero, passes it to the listener and dismisses the dialog. A missing or zero value shows
 * an error on the input layout and leaves the dialog open.
 */
package app.scanner.ui;

import android.view.View;

import com.lanterel.smartfarm.R;

public class WeightOkClickListener implements View.OnClickListener {
    public final AddScannedItemQtyDialog dialog;

    public WeightOkClickListener(AddScannedItemQtyDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AddScannedItemQtyDialog addScannedItemQtyDialog = this.dialog;
        Double qty = addScannedItemQtyDialog.qtyInput.getDouble();
        boolean isValid;
        // A value of 0.0 is rejected the same way as an empty field.
        if (qty != null && qty.doubleValue() != 0.0d) {
            isValid = Boolean.TRUE;
        } else {
            addScannedItemQtyDialog.qtyLayout.setError(addScannedItemQtyDialog.getString(R.string.msg_enterWeight));
            isValid = Boolean.FALSE;
        }
        if (isValid) {
            addScannedItemQtyDialog.listener.onWeightEntered(qty);
            addScannedItemQtyDialog.dismiss();
        }
    }
}
