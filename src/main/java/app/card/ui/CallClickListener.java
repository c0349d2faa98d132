/*
 * Forwards a tap on a task's call icon to the adapter's action listener, passing the task with its
 * mobile number and farmer local id.
 */
package app.card.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.obj.TasksObj;

public class CallClickListener implements View.OnClickListener {

    public final TasksAdapter adapter;
    public final TasksObj task;

    public CallClickListener(TasksAdapter adapter, TasksObj task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // With no action listener set, the tap does nothing.
        if (adapter.actionListener != null) {
            ((LiveTaskFragment) adapter.actionListener).onItemIconClick(view, task, task.getMobileNumber(), task.getFarmerLocalId());
        }
    }
}
