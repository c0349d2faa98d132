package app.dalmelor.listeners;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class FinishActivityDialogListener implements DialogInterface.OnClickListener {
    public final UnScheduledDalmeLorActivity activity;

    public FinishActivityDialogListener(UnScheduledDalmeLorActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
