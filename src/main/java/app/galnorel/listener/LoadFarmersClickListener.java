/*
 * Each click starts a fresh VarietyLoadTask. The qualified activity.new is needed because the task
 * is an inner class bound to that activity.
 */
package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

public class LoadFarmersClickListener implements View.OnClickListener {
    public final GalnoRelActivity activity;

    public LoadFarmersClickListener(GalnoRelActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.new VarietyLoadTask().execute();
    }
}
