/*
 * Click handler for a history card's edit icon. It keeps the row's ActivityMaster and
 * ElnoTorActivities from bind time. On click it passes that master and the entry's local id to the
 * adapter's ActivityActionListener.
 */
package app.activities.adapter;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorActivities;

public class ActivityClickListener implements View.OnClickListener {
    public final FormHistoryAdapter adapter;
    public final ActivityMaster activityMaster;
    public final ElnoTorActivities activities;

    public ActivityClickListener(FormHistoryAdapter adapter, ActivityMaster activityMaster, ElnoTorActivities elnoTorActivity) {
        this.adapter = adapter;
        this.activityMaster = activityMaster;
        activities = elnoTorActivity;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onActivityClick(activityMaster, activities.get_id());
    }
}
