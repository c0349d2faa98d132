/*
 * Closes a bottom-sheet dialog when the attached view is clicked. The dialog reference is fixed at
 * construction, so one listener serves exactly one dialog.
 */
package app.dalmelor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ScheduledApplicationFormActivity;

/**
 * Click listener to dismiss a dialog.
 */
public class DismissClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener(ScheduledApplicationFormActivity activity, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
