/*
 * Dismisses the dialog passed at construction each time the view this listener is attached to is
 * clicked.
 */
package app.expense.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(CostOfProductionFragment owner, Dialog newExpenseDialog) {
        this.dialog = newExpenseDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
