package app.event.listeners;

import android.widget.CompoundButton;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.AddInviteesActivity;

import app.farmer.data.FarmerRecord;

/**
 * Select-all checkbox for the add-invitees screen. It sets or clears every farmer's selection,
 * rebuilds the list adapter and turns the save button on or off.
 */
public class SelectAllCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final AddInviteesActivity activity;

    public SelectAllCheckChangeListener(AddInviteesActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any non-null tag on the checkbox turns this handler into a no-op. The checkbox can then
        // change state without changing the farmers' selection.
        if (activity.allFarmersCheckBox.getTag() != null) {
            return;
        }
        // Checking selects every farmer and makes the activity the save button's click handler,
        // with a green background. Unchecking clears every selection and removes the click
        // handler. With an empty farmer list, only the button changes.
        if (isChecked) {
            if (!activity.farmers.isEmpty()) {
                for (FarmerRecord farmer : activity.farmers) {
                    farmer.isSelected = true;
                }
                activity.setupFarmersAdapter();
            }
            activity.saveButton.setOnClickListener(activity);
            activity.saveButton.setBackgroundColor(activity.getResources().getColor(R.color.trueGreen));
        } else {
            if (!activity.farmers.isEmpty()) {
                for (FarmerRecord farmerRecord : activity.farmers) {
                    farmerRecord.isSelected = false;
                }
                activity.setupFarmersAdapter();
            }
            activity.saveButton.setOnClickListener(null);
            activity.saveButton.setBackgroundColor(activity.getResources().getColor(R.color.trueText));
        }
    }
}
