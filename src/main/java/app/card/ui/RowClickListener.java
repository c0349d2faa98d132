package app.card.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.obj.TasksObj;

/**
 * Reports a row tap with its task and bind-time position. taskClickListener must be a
 * LiveTaskFragment.
 */
public class RowClickListener implements View.OnClickListener {

    public final TasksAdapter adapter;
    public final TasksObj task;
    public final int position;

    public RowClickListener(TasksAdapter adapter, TasksObj task, int position) {
        this.adapter = adapter;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((LiveTaskFragment) adapter.taskClickListener).onItemClick(v, task, position);
    }
}
