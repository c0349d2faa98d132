package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivityUpdate;

public class DismissDialogClickListener implements View.OnClickListener {

    private final ElnoTorActivityUpdate activity;

    public DismissDialogClickListener(ElnoTorActivityUpdate activity) {
        this.activity = activity;
    }

    /**
     * Closes the terms dialog opened by TermsClickListener; gdprPopup must exist when this is
     * clicked.
     */
    @Override
    public void onClick(View v) {
        activity.gdprPopup.dismiss();
    }
}
