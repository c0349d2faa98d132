/*
 * Timer task that, when it fires, sets its LocationTask's volatile cancelled flag so the polling
 * loop in doInBackground stops.
 */
package app.repository;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {
    public final LocationFinder.LocationTask owner;

    public TimeoutTask(LocationFinder.LocationTask owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.cancelled = true;
    }
}
