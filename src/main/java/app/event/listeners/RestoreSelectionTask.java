/*
 * When run, sets the demo screen's gender spinner to the value genderPosition holds at that
 * moment, not the value it held at construction.
 */
package app.event.listeners;

import com.lanterel.smartfarm.modules.event.activities.DemoGalnoRelActivity;

public class RestoreSelectionTask implements Runnable {
    public final DemoGalnoRelActivity activity;

    public RestoreSelectionTask(DemoGalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(activity.genderPosition);
    }
}
