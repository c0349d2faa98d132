/*
 * Enables the follow-up days field in the event completion screen while the toggle is checked, and
 * disables and empties it when unchecked.
 */
package app.event.listeners;

import android.widget.CompoundButton;

import com.lanterel.smartfarm.modules.event.activities.EventCompleteActivity;

public class TextToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EventCompleteActivity activity;

    public TextToggleListener(EventCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.followUpDaysEdit.setEnabled(true);
        } else {
            activity.followUpDaysEdit.setEnabled(false);
            // Clearing the text means an earlier entry is not kept once follow-up is turned off.
            activity.followUpDaysEdit.setText("");
        }
    }
}
