/*
 * Callback from the contact number dialog: a mobile update rebuilds the list fragment's adapters
 * and reloads data, while dismissal and visibility events copy their flag into pendingInit.
 */
package app.harvest.receive;

import app.farm.dashboard.ContactNumberDialog;

public class FilterChangeListener implements ContactNumberDialog.ContactDialogCallback{

    private final HarvestListFragment fragment;

    public FilterChangeListener(HarvestListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onMobileUpdated(String editedMobile,
            String farmerServerId) {
        // The edited number and server id go unused here; clearing, then setting up adapters
        // before loadData gives a freshly built list.
        fragment.clearAdapters();
        fragment.setupAdapters();
        fragment.loadData();

    }

    @Override
    public void onDialogDismissed(Boolean dialogState) {
        fragment.pendingInit=dialogState;

    }

    @Override
    public void onVisibilityChanged(Boolean state) {
        fragment.pendingInit = state;
    }
}
