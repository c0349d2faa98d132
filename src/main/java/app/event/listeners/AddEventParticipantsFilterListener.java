/*
 * Spinner listener for the participant filter screen that stores the chosen gender lookup value on
 * the activity for later filtering.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.event.activities.AddEventParticipantsFilterActivity;

public class AddEventParticipantsFilterListener implements AdapterView.OnItemSelectedListener {

    public final AddEventParticipantsFilterActivity activity;

    public AddEventParticipantsFilterListener(AddEventParticipantsFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        LookupValues gender = (LookupValues) adapterView.getItemAtPosition(position);
        // A null value or the placeholder "select" row is ignored, so picking the placeholder
        // keeps any gender chosen earlier instead of clearing it.
        if (gender.getValues() != null && !gender.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {
            activity.selectedGender = gender;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
