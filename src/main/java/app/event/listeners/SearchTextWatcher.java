/*
 * Hides the village section, the farmer list and the all-farmers checkbox whenever the location
 * input becomes blank.
 */
package app.event.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lanterel.smartfarm.modules.event.activities.AddInviteesActivity;

public class SearchTextWatcher implements TextWatcher {
    public final AddInviteesActivity activity;

    public SearchTextWatcher(AddInviteesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The activity's location input is read, not the text passed in. Whitespace-only text
        // counts as blank, and non-blank text does not show the views again here.
        if (activity.locationInput.getText().toString().trim().equals("")) {
            activity.villageLayout.setVisibility(View.GONE);
            activity.farmersList.setVisibility(View.GONE);
            activity.allFarmersCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
