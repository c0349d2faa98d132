/*
 * Receives contact-number dialog events for the schedule list. A mobile-number update rebuilds the
 * list and reloads it from the first page, but only while the fragment is attached and its
 * user-visible hint is set. Dismiss and visibility events copy their flag into hintVisible.
 */
package app.harvest.receive;

import app.farm.dashboard.ContactNumberDialog;

public class ScheduleStateListener implements ContactNumberDialog.ContactDialogCallback {

    public final HarvestScheduleListFragment fragment;

    public ScheduleStateListener(HarvestScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMobileUpdated(String mobileNumber, String gstNumber) {
        if (fragment.getBaseActivity() != null && fragment.isAdded() && fragment.getUserVisibleHint()) {
            fragment.setupList();
            fragment.restartLoad();
        }
    }

    @Override
    public void onDialogDismissed(Boolean visible) {
        fragment.hintVisible = visible;
    }

    @Override
    public void onVisibilityChanged(Boolean visible) {
        fragment.hintVisible = visible;
    }
}
