/*
 * Runnable that puts the filter activity's gender spinner back on its first entry, position 0,
 * when run.
 */
package app.event.listeners;

import com.lanterel.smartfarm.modules.event.activities.AddEventParticipantsFilterActivity;

public class ResetSelectionRunnable implements Runnable {

    public final AddEventParticipantsFilterActivity activity;

    public ResetSelectionRunnable(AddEventParticipantsFilterActivity addEventParticipantsFilterActivity) {
        this.activity = addEventParticipantsFilterActivity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(0);
    }
}
