/*
 * Expands the moreLL section on tap: viewMoreRL is hidden while moreLL and viewLessRL become
 * visible, the exact reverse of ShowViewModeClickListener.
 */
package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

public class ShowEditModeClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public ShowEditModeClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewMoreRL.setVisibility(View.GONE);
        activity.moreLL.setVisibility(View.VISIBLE);
        activity.viewLessRL.setVisibility(View.VISIBLE);
    }
}
