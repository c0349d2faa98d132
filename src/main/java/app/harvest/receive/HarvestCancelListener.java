/*
 * Sets the entry fragment's isCharged to true when its dialog is cancelled by back press or an
 * outside touch, as a confirm tap does.
 */
package app.harvest.receive;

import android.content.DialogInterface;

public class HarvestCancelListener implements DialogInterface.OnCancelListener{

    private final HarvestEntryFragment fragment;

    public HarvestCancelListener(HarvestEntryFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.isCharged = true;
    }
}
