/*
 * Dialog button handler that closes the dialog it belongs to; the activity passed to its
 * constructor is not stored.
 */
package app.lanlefen;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(EditCropActivity editCropActivity) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
