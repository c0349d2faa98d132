/*
 * Stores the entry chosen in a lookup spinner as the activity's selectedGender, skipping
 * placeholder entries.
 */
package app.melvelix.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.melveLix.EditProfileActivity;

/**
 * <p>
 * Implementation of the {@link android.widget.AdapterView.OnItemSelectedListener} for the lookup selected event.
 */
public class LookupItemSelectListener implements AdapterView.OnItemSelectedListener {

    public final EditProfileActivity activity;

    /**
     * Instance creation.
     *
     * @param activity activity
     */
    public LookupItemSelectListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LookupValues lookupValues = (LookupValues) parent.getItemAtPosition(position);
        // Entries with null text, or whose lower-cased text contains the select-label string, are
        // placeholders; choosing one leaves selectedGender at its previous value rather than
        // clearing it.
        if (lookupValues.getValues() != null &&
                !lookupValues.getValues().toLowerCase().contains(activity.getString(R.string.selectLabel))) {
            // The item is read again from the same position, so it is the same entry checked
            // above.
            activity.selectedGender = (LookupValues) parent.getItemAtPosition(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
