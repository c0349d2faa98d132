/*
 * Each click starts a fresh TagLoadTask, created through activity.new because it is an inner class
 * of that activity.
 */
package app.galnorel.listener;

import android.view.View;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

public class RefreshClickListener implements View.OnClickListener {
    public final GalnoRelActivity activity;

    public RefreshClickListener(GalnoRelActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.new TagLoadTask().execute();
    }
}
