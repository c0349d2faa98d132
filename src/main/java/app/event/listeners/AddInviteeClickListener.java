/*
 * Click handler on the invitees screen that opens the add-invitees screen for the same event and
 * waits for its result.
 */
package app.event.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.event.activities.AddInviteesActivity;
import com.lanterel.smartfarm.modules.event.activities.EventInviteesActivity;

public class AddInviteeClickListener implements View.OnClickListener {
    public final EventInviteesActivity activity;

    public AddInviteeClickListener(EventInviteesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent addInviteesIntent = new Intent(activity, AddInviteesActivity.class);
        // The event's local id is taken from the extras that started the current activity, so both
        // screens work on the same event.
        addInviteesIntent.putExtra("EventLocalId", activity.getIntent().getExtras().getInt("EventLocalId"));
        EventInviteesActivity.getInviteesRequestCode();
        // Request code 1001 is what the invitees activity receives back with the result from the
        // add-invitees screen.
        activity.startActivityForResult(addInviteesIntent, 1001);
    }
}
