/*
 * Sets the entry fragment's isCharged flag to true whenever the attached dialog is cancelled,
 * exactly as HarvestCancelListener does.
 */
package app.harvest.receive;

import android.content.DialogInterface;

public class ReceiptCancelListener implements DialogInterface.OnCancelListener{

    private final HarvestEntryFragment fragment;

    public ReceiptCancelListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.isCharged = true;
    }
}
