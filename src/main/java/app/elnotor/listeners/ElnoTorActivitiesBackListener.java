/*
 * Click listener that forwards a press to the activities tab activity's onBackPressed, so an
 * on-screen back button acts like the system back key.
 */
package app.elnotor.listeners;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivitiesTabActivity;

public class ElnoTorActivitiesBackListener implements View.OnClickListener {

    private final ElnoTorActivitiesTabActivity activity;

    public ElnoTorActivitiesBackListener(ElnoTorActivitiesTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
