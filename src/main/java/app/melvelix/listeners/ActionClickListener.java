/*
 * Opens the add-plot flow on each tap by passing the activity this listener was built with to
 * MelveLixActivity.launchAddPlot.
 */
package app.melvelix.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.melveLix.MelveLixActivity;

public class ActionClickListener implements View.OnClickListener {

    public final MelveLixActivity activity;

    public ActionClickListener(MelveLixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MelveLixActivity.launchAddPlot(activity);
    }
}
