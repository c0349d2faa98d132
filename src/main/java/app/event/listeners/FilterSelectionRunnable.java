/*
 * Runnable that sets the filter activity's gender spinner to its stored selectedGenderPosition
 * whenever the runnable is run.
 */
package app.event.listeners;

import com.lanterel.smartfarm.modules.event.activities.AddEventParticipantsFilterActivity;

public class FilterSelectionRunnable implements Runnable {

    public final AddEventParticipantsFilterActivity activity;

    public FilterSelectionRunnable(AddEventParticipantsFilterActivity addEventParticipantsFilterActivity) {
        this.activity = addEventParticipantsFilterActivity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(activity.selectedGenderPosition);
    }
}
