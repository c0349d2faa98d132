/*
 * Dialog button handler that finishes the activity it holds, whatever button was pressed; it does
 * not dismiss the dialog itself.
 */
package app.dalmelor.listeners;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final UnScheduledDalmeLorActivity activity;

    public FinishActivityDialogListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
