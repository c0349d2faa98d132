/*
 * Dialog button handler that only dismisses the dialog it belongs to; the activity given to the
 * constructor is not kept.
 */
package app.dalmelor.listeners;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(UnScheduledDalmeLorActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
