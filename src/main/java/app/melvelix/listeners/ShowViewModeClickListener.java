/*
 * Collapses the moreLL section on tap: moreLL and viewLessRL are hidden and viewMoreRL is shown
 * again, the exact reverse of ShowEditModeClickListener.
 */
package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

public class ShowViewModeClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public ShowViewModeClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMoreRL.setVisibility(View.VISIBLE);
        activity.moreLL.setVisibility(View.GONE);
        activity.viewLessRL.setVisibility(View.GONE);
    }
}
