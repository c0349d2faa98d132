/*
 * Checkbox listener for one invitee row that copies the checkbox state into the farmer's
 * isSelected flag and reports the whole adapter list.
 */
package app.event.listeners;

import android.widget.CompoundButton;

import app.farmer.data.FarmerRecord;

public class InviteeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final InviteeAdapter adapter;
    public final InviteeAdapter.InviteeViewHolder holder;
    public final FarmerRecord invitee;

    public InviteeCheckChangeListener(InviteeAdapter inviteeAdapter, InviteeAdapter.InviteeViewHolder inviteeViewHolder, FarmerRecord invitee) {
        this.adapter = inviteeAdapter;
        this.holder = inviteeViewHolder; this.invitee = invitee;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (holder.checkBox.isChecked()) invitee.isSelected = true;
        else invitee.isSelected = false;
        // Every toggle reports the full list, so receivers must scan it for selected entries.
        adapter.listener.onSelectionChanged(adapter.invitees);
    }
}
