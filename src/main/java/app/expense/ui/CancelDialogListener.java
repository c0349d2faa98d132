/*
 * Click listener that dismisses the dialog handed to its constructor each time the view it is
 * registered on is clicked.
 */
package app.expense.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Listener to cancel dialog.
 */
public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(CostOfProductionFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
