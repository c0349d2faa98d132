/*
 * Holds the unscheduled activity as the selection listener given to DalmeLorSearchAdapter in the
 * product search dialog.
 */
package app.dalmelor.listeners;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.dalmelor.history.DalmeLorSearchAdapter;

public class UnScheduledPlanHolder implements DalmeLorSearchAdapter.SearchSelectionListener {
    public final UnScheduledDalmeLorActivity activity;

    public UnScheduledPlanHolder(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }
}
