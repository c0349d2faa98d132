/*
 * Holds the unscheduled activity as the listener object that SelectedApplicationAdapter calls
 * back; it declares no members beyond that reference.
 */
package app.dalmelor.listeners;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.dalmelor.history.SelectedApplicationAdapter;

public class UnScheduledItemHolder implements SelectedApplicationAdapter.SelectedApplicationListener {
    public final UnScheduledDalmeLorActivity activity;

    public UnScheduledItemHolder(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }
}
