package app.card.ui;

import app.farm.dashboard.ContactNumberDialog;

/**
 * Reloads the live tasks once a farmer's mobile number is saved, and records whether the contact
 * number dialog may be shown again.
 */
public class ContactNumberListener implements ContactNumberDialog.ContactDialogCallback {
    public final LiveTaskFragment fragment;

    public ContactNumberListener(LiveTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMobileUpdated(String mobileNumber, String isdCode) {
        if (fragment.getBaseActivity() != null && fragment.isAdded()) {
            fragment.loadTasks();
        }
    }

    @Override
    public void onDialogDismissed(Boolean visible) {
        fragment.setPermissionsDilogVisible(visible);
    }

    @Override
    public void onVisibilityChanged(Boolean visible) {
        fragment.setPermissionsDilogVisible(visible);
    }
}
