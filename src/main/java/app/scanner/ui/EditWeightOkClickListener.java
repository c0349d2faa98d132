/*
 * OK button of the edit dialog. It accepts the entered quantity only if it is present and
 * non-zero; otherwise it shows an error on the input layout and keeps the dialog open.
 */
package app.scanner.ui;

import android.view.View;

import com.lanterel.smartfarm.R;

public class EditWeightOkClickListener implements View.OnClickListener {
    public final EditScannedItemQtyDialog dialog;

    public EditWeightOkClickListener(EditScannedItemQtyDialog editScannedItemQtyDialog) {
        this.dialog = editScannedItemQtyDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EditScannedItemQtyDialog editScannedItemQtyDialog = this.dialog;
        Double qty = editScannedItemQtyDialog.qtyInput.getDouble();
        boolean isValid;
        if (qty != null && qty.doubleValue() != 0.0d) {
            isValid = Boolean.TRUE;
        } else {
            editScannedItemQtyDialog.qtyLayout.setError(editScannedItemQtyDialog.getString(R.string.msg_enterWeight));
            isValid = Boolean.FALSE;
        }
        if (isValid) {
            // Example: key ABC,2.0 and input 3.5 report ABC,2.0 as the original key and ABC,3.5 as
            // the edited one.
            editScannedItemQtyDialog.listener.onQtyEdited(editScannedItemQtyDialog.key, editScannedItemQtyDialog.qrCode + "," + qty);
            editScannedItemQtyDialog.dismiss();
        }
    }
}
