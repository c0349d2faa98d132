/*
 * Handles a tap on a task's direction icon. A task with both coordinates goes to the adapter's
 * action listener; any other task shows a not-geotagged toast.
 */
package app.card.ui;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.obj.TasksObj;

public class DirectionClickListener implements View.OnClickListener {

    public final TasksAdapter adapter;
    public final TasksObj task;

    public DirectionClickListener(TasksAdapter adapter, TasksObj task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // actionListener must be a LiveTaskFragment, or the cast throws.
        if (adapter.actionListener != null  && task.getLongitude() != null && task.getLatitude() != null) {
            ((LiveTaskFragment) adapter.actionListener).onItemIconClick(view, task, task.getMobileNumber(), task.getFarmerLocalId());
        } else {
            // The toast also shows when the task has coordinates but no action listener is set,
            // because all three checks share one condition.
            adapter.activity.showToast(R.string.task_lbl_notGeoTagged);
        }
    }
}
