/*
 * When the crop chooser dialog is cancelled, sets the list fragment's showCropChooser back to
 * true, the same state a crop pick leaves.
 */
package app.harvest.receive;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener{

    private final HarvestListFragment fragment;

    public DialogCancelListener(HarvestListFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        fragment.showCropChooser = true;
    }
}
