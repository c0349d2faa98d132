/*
 * Click handler that dismisses the USSD password dialog it was built with; that dialog uses it for
 * its cancel button.
 */
package app.payment.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final UssdPasswordDialog dialog;
    public DismissClickListener(UssdPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
