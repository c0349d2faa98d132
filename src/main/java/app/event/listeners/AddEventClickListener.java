/*
 * Opens the add-event screen when a view is clicked, and asks for a result so the events screen
 * can react once that screen finishes.
 */
package app.event.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.event.activities.AddEventActivity;
import com.lanterel.smartfarm.modules.event.activities.EventsActivity;

public class AddEventClickListener implements View.OnClickListener {
    public final EventsActivity activity;

    public AddEventClickListener(EventsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent eventActivity = new Intent(activity, AddEventActivity.class);
        // The result comes back to the events screen tagged with request code 222.
        activity.startActivityForResult(eventActivity, 222);
    }
}
