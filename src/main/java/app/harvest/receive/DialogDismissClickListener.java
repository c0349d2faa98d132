/*
 * Click handler that sets the entry fragment's isCharged flag and closes the dialog passed in,
 * unlike ConfirmClickListener, which closes the fragment's progressDialog.
 */
package app.harvest.receive;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    private final HarvestEntryFragment fragment;
    private final Dialog dialog;

    public DialogDismissClickListener(HarvestEntryFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View view) {
        fragment.isCharged = true;
        dialog.dismiss();
    }
}
