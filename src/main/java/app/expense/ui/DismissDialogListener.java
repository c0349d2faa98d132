/*
 * Dismisses the dialog passed to its constructor whenever the view this listener is registered on
 * receives a click.
 */
package app.expense.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Listener for dialog dismiss.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(CostOfProductionFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
