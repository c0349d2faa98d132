/*
 * Moves the demo screen's gender spinner back to position 0, its first entry, each time it runs.
 */
package app.event.listeners;

import com.lanterel.smartfarm.modules.event.activities.DemoGalnoRelActivity;

public class ResetSelectionTask implements Runnable {
    public final DemoGalnoRelActivity activity;

    public ResetSelectionTask(DemoGalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.genderSpinner.setSelection(0);
    }
}
