package app.scanner.ui;

import android.view.View;

/**
 * Sets the total-quantity layout back to VISIBLE so it can be filled in.
 */
public class ShowErrorClickListener implements View.OnClickListener {
    public final MechanismSelectorDialog dialog;

    public ShowErrorClickListener(MechanismSelectorDialog mechanismSelectorDialog) {
        this.dialog = mechanismSelectorDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.totalQtyLayout.setVisibility(View.VISIBLE);
    }
}
