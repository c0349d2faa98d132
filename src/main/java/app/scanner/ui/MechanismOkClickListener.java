/*
 * OK button of the mechanism selector. Bulk mode needs a present, non-zero total quantity; without
 * one it shows an error and keeps the dialog open. Individual mode is accepted as is.
 */
package app.scanner.ui;

import android.view.View;

import com.lanterel.smartfarm.R;

public class MechanismOkClickListener implements View.OnClickListener {
    public final MechanismSelectorDialog dialog;

    public MechanismOkClickListener(MechanismSelectorDialog mechanismSelectorDialog) {
        this.dialog = mechanismSelectorDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MechanismSelectorDialog mechanismSelectorDialog = this.dialog;
        // Read before the mode check, so it is also passed along in individual mode, where it may
        // be null or whatever the hidden field still holds.
        Double totalQty = mechanismSelectorDialog.totalQtyInput.getDouble();
        if (mechanismSelectorDialog.bulkRadio.isChecked()) {
            boolean isValid;
            if (totalQty != null && totalQty.doubleValue() != 0.0d) {
                isValid = Boolean.TRUE;
            } else {
                mechanismSelectorDialog.totalQtyLayout.setError(mechanismSelectorDialog.getString(R.string.msg_enterTotalWeight));
                isValid = Boolean.FALSE;
            }
            if (isValid) {
                mechanismSelectorDialog.listener.onMechanismSelected(mechanismSelectorDialog.bulkRadio.isChecked(), totalQty);
                mechanismSelectorDialog.dismiss();
                return;
            }
            return;
        }
        // Reached only when bulk is not checked, so isBulk is false here.
        mechanismSelectorDialog.listener.onMechanismSelected(mechanismSelectorDialog.bulkRadio.isChecked(), totalQty);
        mechanismSelectorDialog.dismiss();
    }
}
