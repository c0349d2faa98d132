package app.scanner.ui;

import android.view.View;

/**
 * Sets the total-quantity layout to GONE, taking it out of the layout entirely.
 */
public class HideErrorClickListener implements View.OnClickListener {
    public final MechanismSelectorDialog dialog;

    public HideErrorClickListener(MechanismSelectorDialog mechanismSelectorDialog) {
        this.dialog = mechanismSelectorDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.totalQtyLayout.setVisibility(View.GONE);
    }
}
